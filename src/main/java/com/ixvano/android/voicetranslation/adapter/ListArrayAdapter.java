/*
 * Builds phone book rows from ListArrayItem, choosing one of two layouts per item. A non-empty
 * dial string gives a contact row with text and dial labels, and an empty one gives a separator
 * row with only a text label. The returned row is inflated fresh on each call rather than taken
 * from convertView. Labels are found by the view tags "text" and "dial".
 */
package com.ixvano.android.voicetranslation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ListArrayItem;

import java.util.List;

/**
 * @brief   電話帳画面アダプター
 */
public class ListArrayAdapter extends ArrayAdapter<ListArrayItem> {

    private final int separetorResourceId;
    private final int layoutID;
    private final List<ListArrayItem> items;
    private final LayoutInflater inflater;

    public ListArrayAdapter(Context context, int textViewResourceId,
            List<ListArrayItem> arrayItems) {

        super(context, textViewResourceId, arrayItems);

        // The separator layout is fixed, while the contact row layout comes from the constructor's
        // textViewResourceId.
        separetorResourceId = R.layout.phonebook_contact_sep;
        this.layoutID = textViewResourceId;
        this.items = arrayItems;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("InflateParams") @SuppressWarnings("unused")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            View view = this.inflater.inflate(this.layoutID, null);
        }

        ListArrayItem item = items.get(position);

        View v;
        TextView text;
        TextView dial;
        // For example, a dial of "" gives a separator row, and a dial of "0312" gives a contact
        // row.
        if (!item.getDial().equals("")) {
            v = this.inflater.inflate(this.layoutID, null);
            // Null or empty text leaves the label as the layout defines it.
            if (!(item.getText() == null || item.getText().equals(""))) {
                text = (TextView) v.findViewWithTag("text");
                text.setText(item.getText());
            }

            if (!(item.getDial() == null || item.getDial().equals(""))) {
                dial = (TextView) v.findViewWithTag("dial");
                dial.setText(item.getDial());
            }
        } else {
            // The separator layout must contain a view tagged "text" for the lookup below.
            v = this.inflater.inflate(separetorResourceId, null);

            if (!(item.getText() == null || item.getText().equals(""))) {
                text = (TextView) v.findViewWithTag("text");
                text.setText(item.getText());
            }
        }
        return v;
    }
}
