/*
 * Lists help topic strings and greys out and disables the face-to-face translation topic when the
 * isBilling flag given at construction is false. getView and isEnabled both call isGray, so a
 * row's colour and whether it can be clicked always agree. Rows are recycled through a ViewHolder
 * tag that also keeps the layout's original text colours so they can be restored.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;

/**
 * ヘルプリスト用Adapter
 *
 */
public class HelpListAdapter extends ArrayAdapter<String> {

    /** ヘルプトピック */
    private final String[] mHelpTopics;

    /** レイアウトインフレータ */
    private final LayoutInflater mInflater;

    /** コンテキスト */
    private final Context cont;

    /**
     * This is fixed at construction, and false is the only case that greys the face-to-face topic.
     */
    private boolean isBilling = false;

    /* (非 Javadoc)
     * @see android.widget.ArrayAdapter#ArrayAdapter(android.content.Context, int, java.lang.Object[])
     */
    public HelpListAdapter(Context context, int textViewResourceId,
            String[] helpTopics, boolean isBilling) {
        super(context, textViewResourceId, helpTopics);
        mHelpTopics = helpTopics;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isBilling = isBilling;
        cont = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.help_row, null);
            holder = new ViewHolder();
            holder.helpTopic = (TextView) convertView.findViewById(R.id.help_row_title);
            // Colours are captured from the freshly inflated layout before any grey is applied, so
            // they are the layout defaults.
            holder.defaultColors = holder.helpTopic.getTextColors();
            convertView.setTag(holder);
        }

        String topic = mHelpTopics[position];
        holder.helpTopic.setText(topic);
        // Both branches set the colour, because a recycled row that was grey would otherwise stay
        // grey.
        if (isGray(topic)) {
            holder.helpTopic.setTextColor(cont.getResources().getColor(R.color.step4_color05));
        } else {
            holder.helpTopic.setTextColor(holder.defaultColors);
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isGray(mHelpTopics[position]);
    }

    private boolean isGray(String topic) {
        // The match is exact equality with the resource text; for example, that topic with billing
        // false is grey and disabled, and with billing true no topic is ever grey.
        return cont.getString(R.string.using_face_to_face_translation)
                .equals(topic) && !isBilling;
    }

    private static final class ViewHolder {
        /** ヘルプトピック */
        TextView helpTopic;

        /** レイアウト既定の文字色 */
        ColorStateList defaultColors;
    }
}
