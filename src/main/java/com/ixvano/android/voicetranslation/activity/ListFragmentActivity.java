package com.ixvano.android.voicetranslation.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A list screen with fragment support: the content view holds a ListView with the id
 * android.R.id.list, whose row taps arrive at onListItemClick.
 */
public class ListFragmentActivity extends AppCompatActivity {

	/**
	 * Called when a row of the list is tapped.
	 *
	 * @param listView the list
	 * @param view     the tapped row
	 * @param position its position in the adapter
	 * @param id       its row id
	 */
	protected void onListItemClick(final ListView listView, final View view, final int position, final long id) {
	}

	/**
	 * Sets the list's adapter and routes its row taps to onListItemClick.
	 *
	 * @param adapter the adapter
	 */
	public void setListAdapter(final ListAdapter adapter) {
		final ListView listView = getListView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				onListItemClick((ListView) parent, view, position, id);
			}
		});
	}

	/**
	 * @return the ListView of the content view
	 */
	public ListView getListView() {
		return (ListView) findViewById(android.R.id.list);
	}
}
