/*
 * Shows one contact slot, chosen by the "contact_index" extra, and lets the user pick which of
 * seven contact actions fill its four action buttons. On every resume refreshContact reloads the
 * contact, binds its name, photo or initial and slot color, and asks ContactUtils for each
 * action's address. Actions with no app or no address are unchecked and dropped from
 * selectedActions, which is saved back through AppSettings. refreshActionChecks then mirrors
 * selectedActions onto the buttons and check boxes, and a result with request code 1002 stores a
 * chosen address for an action.
 */
package com.calvovo.peopleedge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import java.util.ArrayList;

public class ContactDetailActivity extends Activity {
	private static final int sdkInt = Build.VERSION.SDK_INT;
	private View previewLayout;
	private TextView nameText;
	private TextView iconText;
	/**
	 * The four buttons show the selected actions in list order, while actionTexts and actionChecks
	 * have seven entries indexed by action number.
	 */
	private ImageButton[] actionButtons;
	TextView[] actionTexts;
	AppCompatCheckBox[] actionChecks;
	private ImageButton editButton;
	ImageButton skypeDoneButton;
	ImageButton emailDoneButton;
	EditText skypeEdit;
	EditText emailEdit;
	View rootView;

	int contactIndex;
	ContactData contact;
	/**
	 * Integer action indexes in display order, loaded from and saved to AppSettings for
	 * contactIndex.
	 */
	ArrayList selectedActions;
	/**
	 * When true, Back closes the inline email and Skype editors instead of leaving the screen.
	 */
	boolean editing = false;
	private final View.OnClickListener editClickListener = new EditContactClickListener(this);

	/**
	 * Removes entries equal to index, then saves the list for contactIndex even when nothing
	 * matched; for example [0, 2, 5] with index 2 becomes [0, 5].
	 */
	final void removeSelectedAction(int index) {
		int i = 0;
		while (i < selectedActions.size()) {
			if (((Integer) selectedActions.get(i)).intValue() == index) {
				selectedActions.remove(i);
			}
			i++;
		}
		AppSettings.saveItems(contactIndex, selectedActions);
	}
	private final CompoundButton.OnCheckedChangeListener actionCheckListener = new ActionCheckListener(this);
	private final View.OnClickListener addSkypeListener = new AddSkypeClickListener(this);
	private final View.OnClickListener addEmailListener = new AddEmailClickListener(this);
	private final View.OnClickListener skypeDoneListener = new SkypeDoneClickListener(this);
	private final View.OnClickListener emailDoneListener = new EmailDoneClickListener(this);
	private final View.OnClickListener actionClickListener = new OpenListClickListener(this);

	/**
	 * Buttons past the end of selectedActions get the placeholder icon. Each selected box has its
	 * listener detached while it is checked and reattached afterwards, so syncing the view does
	 * not reach ActionCheckListener.
	 */
	final void refreshActionChecks() {
		for (int i = 0; i < 4; i++) {
			if (i >= selectedActions.size()) {
				actionButtons[i].setImageResource(R.drawable.small_black_selected);
			}
			else
			{
				actionButtons[i].setImageResource(ContactUtils.actionIcons[((Integer) selectedActions.get(i)).intValue()]);
				actionChecks[((Integer) selectedActions.get(i)).intValue()].setOnCheckedChangeListener(null);
				actionChecks[((Integer) selectedActions.get(i)).intValue()].setChecked(true);
				actionChecks[((Integer) selectedActions.get(i)).intValue()].setOnCheckedChangeListener(actionCheckListener);
			}
		}
		// With exactly four selections every unchecked box is disabled so no fifth can be picked;
		// any other count enables them again. Checked boxes are left as they are.
		if (selectedActions.size() == 4) {
			for (int i = 0; i < 7; i++) {
				if (!actionChecks[i].isChecked()) {
					actionChecks[i].setEnabled(false);
				}
			}
		} else {
			for (int i = 0; i < 7; i++) {
				if (!actionChecks[i].isChecked()) {
					actionChecks[i].setEnabled(true);
				}
			}
		}
	}

	@SuppressLint("InlinedApi")
	private void refreshContact() {
		// When loadContact returns null, nothing is bound and no listeners are attached.
		contact = ContactUtils.loadContact(this, contactIndex);
		if (contact != null) {
			selectedActions = AppSettings.getItems(contactIndex);
			// The status bar takes AppSettings.defaultColors for the slot, while the preview and
			// initial circle use AppSettings.getColor.
			if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.setStatusBarColor(AppSettings.defaultColors[contactIndex]);
			}
			previewLayout.setBackgroundColor(AppSettings.getColor(contactIndex));
			nameText.setText(contact.getName());
			if (contact.getPhoto() != null) {
				iconText.setBackgroundDrawable(new BitmapDrawable(getResources(), ContactUtils.getCircleBitmap(contact.getPhoto())));
				iconText.setText("");
			} else {
				// Without a photo, the upper-cased first letter of the name goes on a white circle
				// tinted with the slot color, so "anna" shows "A". A null or empty name leaves the
				// text as it was.
				Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
				 iconText.setTypeface(typeface);
				try {
					 if (contact.getName() != null && contact.getName().length() > 0)
						 iconText.setText(contact.getName().substring(0, 1).toUpperCase());
				}
				 catch (Exception exception) {
					 iconText.setText("");
				}
				Drawable drawable = getResources().getDrawable(R.drawable.shape_white_circle);
				drawable.setColorFilter(AppSettings.getColor(contactIndex), PorterDuff.Mode.SRC_ATOP);
				iconText.setBackground(drawable);
			}
			// Each action falls into one of three cases: getActionAddress returns null (not
			// installed), an empty string (no address yet), or the address itself, which is shown.
			for (int i = 0; i < 7; i++) {
				actionTexts[i].setOnClickListener(actionClickListener);
				String actionText = ContactUtils.getActionAddress(this, contact, contactIndex, i);
				if (actionText == null) {
					 actionTexts[i].setText("Not installed !");
					actionTexts[i].setEnabled(false);
					 // On later resumes the check listener from the previous pass is still
					 // attached, so these setChecked(false) calls also reach ActionCheckListener.
					 removeSelectedAction(i);
					actionChecks[i].setChecked(false);
					actionChecks[i].setVisibility(View.INVISIBLE);
				} else {
					if (actionText.equals("")) {
						if (i == 6) {
							 actionTexts[i].setText("Add a Skype address");
							  actionTexts[i].setEnabled(true);
							  actionTexts[i].setOnClickListener(addSkypeListener);
						} else if (i == 2) {
							actionTexts[i].setText("Add an Email address");
							   actionTexts[i].setEnabled(true);
							   actionTexts[i].setOnClickListener(addEmailListener);
						} else {
							 actionTexts[i].setText("Empty !");
							 actionTexts[i].setEnabled(false);
						}
						removeSelectedAction(i);
						actionChecks[i].setChecked(false);
						actionChecks[i].setVisibility(View.INVISIBLE);
					} else {
						actionTexts[i].setText(actionText);
						actionChecks[i].setVisibility(View.VISIBLE);
						// Skype stays clickable for editing. Email gets the editor only when the
						// contact has fewer than two emails and otherwise keeps the open-list
						// listener set at the top of the loop. Other actions are clickable only
						// with more than one phone number.
						if (i == 6) {
							actionTexts[i].setEnabled(true);
							actionTexts[i].setOnClickListener(addSkypeListener);
						} else if (i == 2) {
							actionTexts[i].setEnabled(true);
							if (contact.getEmails().size() < 2) {
								actionTexts[i].setOnClickListener(addEmailListener);
							}
						} else if (contact.getPhoneNumbers().size() > 1) {
							actionTexts[i].setEnabled(true);
						} else {
							actionTexts[i].setEnabled(false);
						}
					}
				}
			} 
			// Runs after the loop so the removals made above show on the buttons and check boxes.
			refreshActionChecks();
			// Attaching here, after binding, keeps the first pass's setChecked calls from reaching
			// the listener.
			for (int i = 0; i < 7; i++) {
				actionChecks[i].setOnCheckedChangeListener(actionCheckListener);
			}
			editButton.setOnClickListener(editClickListener);
			skypeDoneButton.setOnClickListener(skypeDoneListener);
			emailDoneButton.setOnClickListener(emailDoneListener);
		}
	}

	public void onActivityResult(int reqCode, int resultCode, Intent intent) {
		super.onActivityResult(reqCode, resultCode, intent);
		switch (reqCode) {
			case 1002:
				if (resultCode == RESULT_OK) {
					String address = intent.getStringExtra("extra_result_address");
					int actionIndex = intent.getIntExtra("extras_contact_action", -1);
					// The visible text is updated by a runnable posted to this thread's queue,
					// while the address is saved to AppSettings at once; a missing action extra
					// gives -1.
					new Handler().post(new FieldTextRunnable(this, actionIndex, address));
					AppSettings.setActionAddress(contactIndex, actionIndex, address);
				}
				break;
			default: 
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Restores the email and Skype text rows, hides both editors and their done buttons, and
		// hides the keyboard.
		if (editing) {
			actionTexts[2].setVisibility(View.VISIBLE);
			emailEdit.setVisibility(View.GONE);
			emailDoneButton.setVisibility(View.GONE);
			actionTexts[6].setVisibility(View.VISIBLE);
			skypeEdit.setVisibility(View.GONE);
			skypeDoneButton.setVisibility(View.GONE);
			ContactUtils.hideKeyboard(this, rootView);
			editing = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_detail);
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("contact_index")) {
			contactIndex = intent.getIntExtra("contact_index", -1);
			if (contactIndex != -1) {
				previewLayout = findViewById(R.id.preview_layout);
				nameText = (TextView) findViewById(R.id.name_text);
				iconText = (TextView) findViewById(R.id.icon_txt);
				actionButtons = new ImageButton[] { 
					(ImageButton) findViewById(R.id.action_0), (ImageButton) findViewById(R.id.action_1), 
					(ImageButton) findViewById(R.id.action_2), (ImageButton) findViewById(R.id.action_3) 
				};
				// Array order fixes the action numbers; index 2 is the email row and 6 the Skype
				// row, matching the branches in refreshContact.
				actionTexts = new TextView[] { 
					(TextView) findViewById(R.id.phone_txt), (TextView) findViewById(R.id.message_txt), (TextView) findViewById(R.id.email_txt),
					(TextView) findViewById(R.id.whatsapp_txt), (TextView) findViewById(R.id.telegram_txt),
					(TextView) findViewById(R.id.viber_txt), (TextView) findViewById(R.id.skype_txt)
				};
				actionChecks = new AppCompatCheckBox[] { 
					(AppCompatCheckBox) findViewById(R.id.phonecall_check), (AppCompatCheckBox) findViewById(R.id.message_check), 
					(AppCompatCheckBox) findViewById(R.id.email_check), (AppCompatCheckBox) findViewById(R.id.whatsapp_check), 
					(AppCompatCheckBox) findViewById(R.id.telegram_check), (AppCompatCheckBox) findViewById(R.id.viber_check), 
					(AppCompatCheckBox) findViewById(R.id.skype_check) 
				};
				editButton = (ImageButton) findViewById(R.id.edit_contact_btn);
				skypeDoneButton = (ImageButton) findViewById(R.id.skype_done_button);  	//bt skype
				emailDoneButton = (ImageButton) findViewById(R.id.email_done_button); //bt email
				skypeEdit = (EditText) findViewById(R.id.skype_edit);  //skype
				emailEdit = (EditText) findViewById(R.id.email_edit); //email
				rootView = findViewById(R.id.root);
			}
		}
	}

	protected void onResume() {
		super.onResume();
		// Rebinding on every resume picks up changes made while another screen was in front.
		refreshContact();
	}
}
