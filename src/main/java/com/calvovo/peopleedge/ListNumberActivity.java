/*
 * Lists the entries passed in the "extras_contact_data" extra for one action, titled by
 * ContactUtils.actionNames at the action index. The same loading runs in onCreate and onNewIntent,
 * so a reused instance shows the latest data.
 */
package com.calvovo.peopleedge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import java.util.ArrayList;

public class ListNumberActivity extends Activity {
	int actionType;
	ArrayList contactData;
	private ListView listView;
	String currentAddress;

	private void loadIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			actionType = intent.getIntExtra("extras_contact_action", -1);
			contactData = intent.getParcelableArrayListExtra("extras_contact_data");
			currentAddress = intent.getStringExtra("extra_current_address");
			// Without a data list, the list view and title stay unset.
			if (contactData != null) {
				listView = (ListView) findViewById(R.id.list_view);
				listView.setAdapter(new NumberListAdapter(this, this, contactData));
				listView.setOnItemClickListener(new ListItemClickListener(this));
				((TextView) findViewById(R.id.contact_name_txt)).setText(ContactUtils.actionNames[actionType]);
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_number); 

		loadIntentData();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes loadIntentData read the new extras.
		setIntent(intent);
		loadIntentData();
	}
}
