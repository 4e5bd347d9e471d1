/*
 * Shows an app list in a ListView, starts LoadAppsTask with this activity, and filters through
 * appListAdapter as the user types in the action-bar SearchView. appListAdapter starts null, and
 * filtering is skipped until it is set. searchView exists only once the options menu has been
 * created.
 */
package com.calvovo.peopleedge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import com.edgescreen.calvovo.R;

import java.util.Collections;
import java.util.List;

public class AppListActivity extends Activity implements SearchView.OnQueryTextListener {
	AppListAdapter appListAdapter;
	List appList;
	ListView listView;
	private MenuItem searchMenuItem;
	SearchView searchView;
	private final AdapterView.OnItemClickListener itemClickListener = new AppListItemClickListener(this);

	/**
	 * Sorts the given list in place with AppNameComparator; it is static and needs no activity
	 * instance.
	 */
	public static void sortList(List list) {
		Collections.sort(list, new AppNameComparator());
	}

	@SuppressLint({"InlinedApi", "NewApi"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applist);

		// setStatusBarColor exists from API 21 and takes effect only with
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.ColorPrimaryDark));
		}
		listView = (ListView) findViewById(R.id.list_apps);
		listView.setOnItemClickListener(itemClickListener);

		new LoadAppsTask(this).execute();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setting, menu);
		searchMenuItem = menu.findItem(R.id.action_search);
		searchView = (SearchView) searchMenuItem.getActionView();
		searchView.setOnQueryTextListener(this);

		searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this));
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onQueryTextChange(String query) {
		if (appListAdapter != null) {
			appListAdapter.filter(query);
		}
		// Returning false leaves the SearchView's own handling in place after filtering.
		return false;
	}

	public boolean onQueryTextSubmit(String query) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// toggleSoftInput flips the keyboard's current state rather than only hiding it.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		return false;
	}
}
