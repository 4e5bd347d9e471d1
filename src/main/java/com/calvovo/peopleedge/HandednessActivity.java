/*
 * Edits the edge handle's side, opacity and size and the foreground switch, with a preview handle
 * drawn in the layout. onCreate seeds the controls and the preview from AppSettings. Listener
 * objects built with this activity react to radio, seek-bar, touch, save and cancel events. On
 * resume the overlay service is sent an extra_hide_handle intent, and on pause it is sent a
 * refresh with action 1.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import very.important.AdConfig;

public class HandednessActivity extends Activity {
	private RadioGroup handednessGroup;
	private RadioButton leftRadio;
	private RadioButton rightRadio;
	private Button cancelButton;
	private Button saveButton;
	private SeekBar opacitySeekBar;
	private SeekBar sizeSeekBar;
	TextView opacityText;
	TextView sizeText;
	private RelativeLayout rootLayout;
	SwitchCompat foregroundSwitch; 
	/**
	 * Both in pixels: the display height and the system status bar height, used to turn the stored
	 * fractional position into a top margin.
	 */
	int screenHeight;
	float opacityRatio;
	float sizeRatio;
	boolean rightHanded;
	int statusBarHeight;
	View handleView;
	RelativeLayout handleLayout;
	float touchOffsetY;
	RelativeLayout.LayoutParams handleParams;
	RelativeLayout.LayoutParams handleViewParams;
	private final View.OnTouchListener handleTouchListener = new HandleDragListener(this);

	private final SeekBar.OnSeekBarChangeListener sizeChangeListener = new HandleSizeSeekListener(this);
	private final SeekBar.OnSeekBarChangeListener opacityChangeListener = new HandleAlphaSeekListener(this);
	private final RadioGroup.OnCheckedChangeListener handednessChangeListener = new HandednessCheckListener(this);
	private final View.OnClickListener saveClickListener = new SaveClickListener(this);

	private final View.OnClickListener cancelClickListener = new CancelClickListener(this);

	/**
	 * Reads the framework's status_bar_height dimension and returns 0 when the resource is not
	 * found.
	 */
	public int getStatusBarHeight() {
		int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (identifier > 0) {
			return getResources().getDimensionPixelSize(identifier);
		}
		return 0;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdConfig.loadAds("save_setting_Click", this);
		setContentView(R.layout.activity_handle);
		handednessGroup = (RadioGroup) findViewById(R.id.handedness_radio_group);
		leftRadio = (RadioButton) findViewById(R.id.left_radio);
		rightRadio = (RadioButton) findViewById(R.id.right_radio);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		saveButton = (Button) findViewById(R.id.save_btn);
		opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seekbar);
		sizeSeekBar = (SeekBar) findViewById(R.id.size_seekbar);
		opacityText = (TextView) findViewById(R.id.opacity_text);
		sizeText = (TextView) findViewById(R.id.size_text);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		foregroundSwitch = (SwitchCompat) findViewById(R.id.foreground_switch);
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		statusBarHeight = getStatusBarHeight();
		opacityRatio = AppSettings.getHandleAlpha();
		sizeRatio = AppSettings.getHandleHeight();
		rightHanded = AppSettings.isRightHand();
		// Opacity shows as the ratio times 100, so 0.6 gives progress 60 and "60%".
		opacitySeekBar.setProgress((int)(opacityRatio * 100.0F));
		opacityText.setText((int)(opacityRatio * 100.0F) + "%");
		// Size progress is the ratio times 200, and its label adds 100, so a ratio of 0.25 gives
		// progress 50 and "150%".
		sizeSeekBar.setProgress((int)(sizeRatio * 200.0F));
		
		sizeText.setText((int)(100.0F + sizeRatio * 200.0F) + "%");
		rightRadio.setChecked(rightHanded);
		leftRadio.setChecked(!rightHanded);
		foregroundSwitch.setChecked(AppSettings.isForeground());
		handednessGroup.setOnCheckedChangeListener(handednessChangeListener);
		cancelButton.setOnClickListener(cancelClickListener);
		saveButton.setOnClickListener(saveClickListener);
		opacitySeekBar.setOnSeekBarChangeListener(opacityChangeListener);
		sizeSeekBar.setOnSeekBarChangeListener(sizeChangeListener);
		handleView = new View(this);
		// The preview bar is 8 by 82 dp. Equal top and bottom margins of 82 dp times the size
		// ratio grow the layout around it, so a ratio of 0.25 adds 20.5 dp on each side.
		handleViewParams = new RelativeLayout.LayoutParams(ContactUtils.dpToPx(8F), ContactUtils.dpToPx(82F));
		
		int margin = ContactUtils.dpToPx(82F * AppSettings.getHandleHeight());
		handleViewParams.topMargin = margin;
		handleViewParams.bottomMargin = margin;
		handleView.setLayoutParams(handleViewParams);
		handleView.setAlpha(AppSettings.getHandleAlpha());
		handleLayout = new RelativeLayout(this);
		handleLayout.setBackgroundResource(R.drawable.handle_boundary);
		handleLayout.addView(handleView);
		handleLayout.setOnTouchListener(handleTouchListener);
		handleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The side picks the alignment, drawable and gravity, and puts an 8 dp gap on the inner
		// side of the bar.
		if (AppSettings.isRightHand()) {
			handleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			handleView.setBackgroundResource(R.drawable.edge_handle);
			handleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			handleViewParams.leftMargin = ContactUtils.dpToPx(8F);
		} else {
			handleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			handleView.setBackgroundResource(R.drawable.edge_handle_left);
			handleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			handleView.setPadding(0, ContactUtils.dpToPx(8F), 0, 0);
			handleViewParams.rightMargin = ContactUtils.dpToPx(8F);
		}
		// Clamp the saved handle position so the handle stays on screen
		int i = (int)(screenHeight * AppSettings.getHandlePos() - statusBarHeight);
		// The highest allowed margin leaves room for the full handle height of 82 + 2 * 82 * ratio
		// dp, which is 123 dp at ratio 0.25. With screen height 1920, status bar 72 and stored
		// position 0.9, the start value is 1656, and it is cut to j when j is smaller.
		int j = screenHeight - ContactUtils.dpToPx(82F + 82F * sizeRatio * 2.0F) - statusBarHeight;
		if (i > j) {
			i = j;
		}
		// A stored position of 0 gives exactly -statusBarHeight, the lowest margin kept.
		if (i < -statusBarHeight) {
			i = -statusBarHeight;
		}
		
		handleParams.topMargin = i;
		rootLayout.addView(handleLayout, handleParams);
	}

	protected void onPause() {
		super.onPause();
		if (AppSettings.isEnabled()) {
			Intent intent = new Intent(this, SystemOverlayService.class);
			// Sent only while the feature is enabled; SystemOverlayService reads both extras.
			intent.putExtra("extra_refresh_data", -1);
			intent.putExtra("action", 1);
			startService(intent);
		}
	}

	protected void onResume() {
		super.onResume();
		if (AppSettings.isEnabled()) {
			Intent intent = new Intent(this, SystemOverlayService.class);
			intent.putExtra("extra_hide_handle", -1);
			startService(intent);
		}
	}
}
