/*
 * Fills a list with collapsible terms-of-service sections read from string resources term_section1
 * to term_section27. For each index it looks up the title and body by composed name and inflates a
 * row. Only when both strings are non-empty does it set the title, render the body as HTML, wire
 * the header to toggle the body and add the row. Empty sections are skipped, so fewer rows than
 * TERM_COUNT can appear.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.listener.MutableLinkMovementMethod;

public class ExpandableTermView extends LinearLayout {

    /**
     * Upper bound of the lookup loop. Every index from 1 to this value needs both strings to
     * exist, since getString on the 0 id returned for a missing name throws.
     */
    private static final int TERM_COUNT =  27;  // number of the terms of service.

    public ExpandableTermView(Context context) {
        super(context);
        initialize(context);
    }

    public ExpandableTermView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ExpandableTermView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public ExpandableTermView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.term_expandable_view, this);
        LinearLayout layout =  view.findViewById(R.id.term_list);
        Resources resources = getResources();
        String pkgName = context.getPackageName();
        for (int i = 1; i <= TERM_COUNT; i++) {
            int titleId = resources.getIdentifier("term_section" + i + "_title", "string", pkgName);
            int contentId = resources.getIdentifier("term_section" + i + "_body", "string", pkgName);
            // The row is inflated for every index, even one skipped below; only rows that pass the
            // emptiness check are attached.
            View view2 = LayoutInflater.from(context).inflate(R.layout.term_policy_expandable_item, null);
            View section = view2.findViewById(R.id.section);
            AppCompatTextView sectionTitle = view2.findViewById(R.id.section_title);
            AppCompatTextView sectionMessage = view2.findViewById(R.id.message);
            ImageView arrow = view2.findViewById(R.id.section_arrow);
            // A section is shown only if both its title and body are non-empty; for example, if
            // section 27 has an empty body, only 26 rows appear.
            if (!TextUtils.isEmpty(getContext().getString(titleId)) &&
                !TextUtils.isEmpty(getContext().getString(contentId))) {
                // setText with a resource id resolves the string itself, whereas the body is read
                // as a string and parsed as HTML.
                sectionTitle.setText(titleId);
                // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older versions use the
                // single-argument fromHtml.
                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                    sectionMessage.setText(Html.fromHtml(resources.getString(contentId), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    sectionMessage.setText(Html.fromHtml(resources.getString(contentId)));
                }
                sectionMessage.setMovementMethod(new MutableLinkMovementMethod());
                section.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Body visibility is the toggle state: a visible body collapses with the
                        // open arrow, otherwise it expands with the close arrow.
                        if(sectionMessage.getVisibility() == View.VISIBLE) {
                            arrow.setImageResource(R.drawable.ic_bar_open);
                            sectionMessage.setVisibility(View.GONE);
                        } else {
                            arrow.setImageResource(R.drawable.ic_bar_close);
                            sectionMessage.setVisibility(View.VISIBLE);
                        }
                    }
                });
                layout.addView(view2);
            }
        }
    }
}
