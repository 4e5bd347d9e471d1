/*
 * Lets the user assign an app to each of five colored slots and shows them. Each slot's package
 * name lives in AppSettings under its index. refreshSlot resolves that name through PackageManager
 * and clears it if the package is gone. It then shows either the app label with a circular icon or
 * an "Add application" placeholder. A picker result with request code 1002 is written to the slot
 * named by currentIndex, that slot is redrawn, and SystemOverlayService is asked to refresh when
 * the feature is enabled.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

public class AppActivity extends Activity {
	private PackageManager packageManager;
	/**
	 * Slot index that the next picker result is stored into; it is saved under "current_index" and
	 * restored in onCreate.
	 */
	int currentIndex;
	/**
	 * One listener instance serves all five delete buttons, and the pick listener below serves all
	 * five item buttons.
	 */
	private final View.OnClickListener deleteClickListener = new DeleteSlotClickListener(this);

    private final View.OnClickListener itemClickListener = new AppPickClickListener(this);
	/**
	 * All four view arrays hold five entries in blue, green, yellow, orange, violet order, and an
	 * array index equals the AppSettings slot index.
	 */
	private ImageView[] itemImages;
	private TextView[] nameTexts;
	ImageButton[] deleteButtons;
	ImageButton[] itemButtons;

	/**
	 * Returns null when PackageManager has no package by that name, which refreshSlot treats as an
	 * empty slot.
	 */
	private AppInfo loadAppInfo(String packageName) {
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
			String label = (String) packageManager.getApplicationLabel(applicationInfo);
			Drawable iconDrawable = packageManager.getApplicationIcon(applicationInfo);
			return new AppInfo(packageName, label, iconDrawable);
		} catch (PackageManager.NameNotFoundException exception) {
			return null;
		}
	}

	private void refreshSlots() {
		int count = 0;
		while (count < 5) {
			refreshSlot(count);
			deleteButtons[count].setOnClickListener(deleteClickListener);
			itemButtons[count].setOnClickListener(itemClickListener);
			count++;
		}
	}

	void refreshSlot(int index) {
		AppInfo appInfo = loadAppInfo(AppSettings.getAppName(index));
		// A stored package that is no longer installed is erased, so the slot shows as empty now
		// and on later loads.
		if (appInfo == null) {
			AppSettings.setAppName(index, "");
		}

		// The name is read again so that a slot just cleared above also takes the placeholder
		// branch.
		if (AppSettings.getAppName(index).equals("")) {
			nameTexts[index].setText("Add application");
			itemImages[index].setImageBitmap(null);
			itemImages[index].setSelected(false);
			deleteButtons[index].setVisibility(View.GONE);
		} else {
			nameTexts[index].setText(appInfo.getLabel());
			// With a null icon the image view keeps whatever bitmap it held before.
			if (appInfo.getIcon() != null) {
				itemImages[index].setImageBitmap(ContactUtils.getCircleBitmap(ContactUtils.drawableToBitmap(appInfo.getIcon())));
			}
			itemImages[index].setSelected(true);
			deleteButtons[index].setVisibility(View.VISIBLE);
		}
	}

	final void notifyOverlayRefresh() {
		if (AppSettings.isEnabled()) {
			Intent intent = new Intent(this, SystemOverlayService.class);
			// SystemOverlayService reads both extras; nothing is sent while AppSettings reports
			// the feature disabled.
			intent.putExtra("extra_refresh_data", -1);
			intent.putExtra("action", 2);
			startService(intent); 
		}
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent intent) {
		super.onActivityResult(reqCode, resultCode, intent);
		switch (reqCode) {
			case 1002: 
				if (resultCode == RESULT_OK) {
					String string = intent.getStringExtra("extra_result");
					// The result is stored in whichever slot currentIndex names when the result
					// arrives; onSaveInstanceState keeps it if the screen is made again meanwhile.
					AppSettings.setAppName(currentIndex, string);
					refreshSlot(currentIndex);
					notifyOverlayRefresh();
				}
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("current_index", currentIndex);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt("current_index");
		}
		setContentView(R.layout.activity_app);
		packageManager = getPackageManager();
		itemImages = new ImageView[] { 
			(ImageView) findViewById(R.id.item_img_blue), (ImageView) findViewById(R.id.item_img_green), 
			(ImageView) findViewById(R.id.item_img_yellow), (ImageView) findViewById(R.id.item_img_orange), 
			(ImageView) findViewById(R.id.item_img_violet) 
		};
		deleteButtons = new ImageButton[] { 
			(ImageButton) findViewById(R.id.delete_btn_blue), (ImageButton) findViewById(R.id.delete_btn_green), 
			(ImageButton) findViewById(R.id.delete_btn_yellow), (ImageButton) findViewById(R.id.delete_btn_orange), 
			(ImageButton) findViewById(R.id.delete_btn_violet) 
		};
		nameTexts = new TextView[] { 
			(TextView) findViewById(R.id.item_name_txt_blue), (TextView) findViewById(R.id.item_name_txt_green), 
			(TextView) findViewById(R.id.item_name_txt_yellow), (TextView) findViewById(R.id.item_name_txt_orange), 
			(TextView) findViewById(R.id.item_name_txt_violet) 
		};
		itemButtons = new ImageButton[] {
			(ImageButton) findViewById(R.id.item_btn_blue), (ImageButton) findViewById(R.id.item_btn_green), 
			(ImageButton) findViewById(R.id.item_btn_yellow), (ImageButton) findViewById(R.id.item_btn_orange), 
			(ImageButton) findViewById(R.id.item_btn_violet) 
		};
		// Runs after every array is filled, since each slot refresh touches all four arrays.
		refreshSlots();
	}
}
