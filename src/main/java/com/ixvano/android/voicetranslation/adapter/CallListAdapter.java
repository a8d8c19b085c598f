/*
 * An ArrayAdapter for call-list rows that shows an icon, a name or number, and a time. Each row's
 * child views are found once, kept in a ViewHolder stored as the view's tag, and reused when the
 * ListView passes the row back as convertView. Data is read straight from the list given to the
 * constructor.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ListArrayItem;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CallListAdapter extends ArrayAdapter<ListArrayItem> {
    /**
     * The row layout passed to the constructor, which getView inflates for new rows.
     */
    private int layoutID = 0;
    /**
     * The same list given to super, read by index in getView.
     */
    private List<ListArrayItem> items = null;
    private LayoutInflater inflater = null;

    /**
     * Caches the child views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView icon;
        TextView nameNumber;
        TextView time;

    }

    public CallListAdapter(Context context, int resource, List<ListArrayItem> objects) {
        super(context, resource, objects);

        layoutID = resource;
        items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view always came from the else branch below, so its tag holds a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(layoutID, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.nameNumber = (TextView) convertView.findViewById(R.id.nameNumber);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        }
        ListArrayItem item = items.get(position);

        // An icon id of 0 means no icon is set; the row then shows no image.
        if (item.getIconId() != 0) {
            holder.icon.setImageResource(item.getIconId());
        } else {
            holder.icon.setImageDrawable(null);
        }
        // A blank text (null, empty or only whitespace) falls back to the dial string, so the row
        // shows the number when there is no name.
        if (StringUtils.isBlank(item.getText())){
            holder.nameNumber.setText(item.getDial());
        } else {
            holder.nameNumber.setText(item.getText());
        }
        holder.time.setText(item.getDate());

        return convertView;
    }
}
