/*
 * Renders the history selection choices and dims or partly colours each one according to
 * SubscriptionUtils checks, where only a result of 1 counts as allowed. The first entry holds two
 * labels separated by " / ", and each label depends on its own checks. The second and third
 * entries each depend on one condition, and later positions are not checked. Alpha is reset to
 * full on every bind because views are recycled.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectItem;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import java.util.List;

public class HistorySelectAdapter extends ArrayAdapter<HistorySelectItem> {

    private List<HistorySelectItem> items;
    private LayoutInflater inflater;

    public HistorySelectAdapter(Context context, List<HistorySelectItem> items) {
        super(context, R.layout.parts_history_select_list_item, items);
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.parts_history_select_list_item, null);
        }
        HistorySelectItem item = items.get(position);
        // The view id is used exactly as spelled in the layout.
        AppCompatTextView textView = (AppCompatTextView) convertView.findViewById(R.id.histiry_select_textview);

        textView.setText(item.getText());
        if (SCNCommonUtil.isTablet(getContext())) {
            textView.setTextSize(22);
        }
        // This reset is needed because a recycled view that was dimmed to 0.3 would otherwise stay
        // dimmed.
        textView.setAlpha(1.0f);

        // 課金チェック
        switch (position) {
        case 0:
            // The first item's text is expected in the form "left / right", giving parts 0 and 1.
            String[] prepareModels = item.getText().split(" / ");
            // && binds tighter than ||, so this reads as (image translation and image history both
            // 1) or facing history 1.
            if (SubscriptionUtils.checkUseImageTranslation(getContext()) == 1
                    && SubscriptionUtils.checkUseHistoryImage(getContext()) == 1
                    || SubscriptionUtils.checkUseHistoryFacing(getContext()) == 1) {

                // When facing history is not allowed, only the left part is tinted #C8CAD0; when
                // image use is not allowed, only the right part is. When everything is allowed,
                // the plain text set above stays.
                if (SubscriptionUtils.checkUseHistoryFacing(getContext()) != 1) {
                    textView.setText(Html.fromHtml("<font color=\"#C8CAD0\">"
                            + prepareModels[0] + " / " + "</font>"
                            + prepareModels[1]));
                } else if (SubscriptionUtils.checkUseImageTranslation(getContext()) != 1
                    || SubscriptionUtils.checkUseHistoryImage(getContext()) != 1){
                    textView.setText(Html.fromHtml(prepareModels[0] + "<font color=\"#C8CAD0\">"
                            + " / " + prepareModels[1] + "</font>"));
                }

            } else {
                // Neither side is allowed, so the whole row drops to 30% opacity.
                textView.setAlpha(0.3f);
            }
            break;
        case 1:
            if (SubscriptionUtils.checkUseHistoryContinuous(getContext()) != 1) {
                textView.setAlpha(0.3f);
            }
            break;
        case 2:
            // Phone history needs both phone translation and phone history to return 1; failing
            // either one dims the row.
            if (! (SubscriptionUtils.checkUsePhoneTranslation(getContext()) == 1
                    && SubscriptionUtils.checkUseHistoryPhone(getContext()) == 1)) {
                textView.setAlpha(0.3f);
            }
            break;
        default:
            break;
        }
        return convertView;
    }
}
