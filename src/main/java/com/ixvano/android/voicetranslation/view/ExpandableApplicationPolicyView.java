/*
 * Builds a scrollable list of collapsible policy sections from numbered string resources, choosing
 * the set by the default locale. initialize inflates the container layout. It then looks up each
 * section's title and body strings by a composed name and passes them to addSectionItem, which
 * inflates one collapsible row and appends it to the given list. Under the Japan locale only the
 * application policy sections are shown and the foreign area is hidden. Otherwise the foreign area
 * is shown and a second list is filled with GDPR sections.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.listener.MutableLinkMovementMethod;

import java.util.Locale;

public class ExpandableApplicationPolicyView extends LinearLayout {

    /**
     * These counts bound the resource loops. Each index from 1 to the count needs both a _title
     * and a _body string, because getIdentifier returns 0 for a missing name and getString(0)
     * throws Resources.NotFoundException.
     */
    private static final int POLICY_COUNT_JAPAN = 7;  // Number of application policy sections (Japan).

    private static final int POLICY_COUNT_FOREIGN = 8;  // Number of application policy sections (foreign).

    private static final int POLICY_COUNT_GDPR = 6;  // Number of GDPR policy sections.

    public ExpandableApplicationPolicyView(Context context) {
        super(context);
        initialize(context);
    }

    public ExpandableApplicationPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ExpandableApplicationPolicyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public ExpandableApplicationPolicyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating with this as root attaches the layout directly and returns this, so the
        // lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.policy_expandable_view, this);
        View foreignArea = view.findViewById(R.id.policy_foreign_area);
        LinearLayout policyList = view.findViewById(R.id.policy_list);
        Resources resources = getResources();
        String pkgName = context.getPackageName();
        // Only an exact match of the full locale string counts as Japan: ja_JP takes this branch,
        // while plain ja or ja_US go to the foreign branch.
        if (Locale.getDefault().toString().equals(Locale.JAPAN.toString())) {
            // Japan
            foreignArea.setVisibility(GONE);
            for (int i = 1; i <= POLICY_COUNT_JAPAN; i++) {
                int titleId = resources.getIdentifier("policy_section" + i + "_title", "string", pkgName);
                int contentId = resources.getIdentifier("policy_section" + i + "_body", "string", pkgName);
                addSectionItem(context, policyList, resources.getString(titleId), resources.getString(contentId));
            }
        } else {
            // Foreign
            foreignArea.setVisibility(VISIBLE);
            // Uses the same section-name pattern as the Japan branch but one more index, so
            // sections 1 to 8 are read.
            for (int i = 1; i <= POLICY_COUNT_FOREIGN; i++) {
                int titleId = resources.getIdentifier("policy_section" + i + "_title", "string", pkgName);
                int contentId = resources.getIdentifier("policy_section" + i + "_body", "string", pkgName);
                addSectionItem(context, policyList, resources.getString(titleId), resources.getString(contentId));
            }
            LinearLayout gdprList = view.findViewById(R.id.gdpr_policy_list);
            // GDPR sections use their own name prefix and fill gdprList, which is only populated
            // in the foreign branch.
            for (int i = 1; i <= POLICY_COUNT_GDPR; i++) {
                int titleId = resources.getIdentifier("policy_gdpr_section" + i + "_title", "string", pkgName);
                int contentId = resources.getIdentifier("policy_gdpr_section" + i + "_body", "string", pkgName);
                addSectionItem(context, gdprList, resources.getString(titleId), resources.getString(contentId));
            }
        }
    }

    /**
     * Inflates one row without a parent and sets the title as plain text and the body as parsed
     * HTML. It wires the header to toggle the body, then appends the row to layout. Each row's
     * toggle works only on the views captured for that row.
     */
    private void addSectionItem(Context context, LinearLayout layout, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.term_policy_expandable_item, null);
        View section = view.findViewById(R.id.section);
        AppCompatTextView sectionTitle = view.findViewById(R.id.section_title);
        AppCompatTextView sectionMessage = view.findViewById(R.id.message);
        ImageView arrow = view.findViewById(R.id.section_arrow);
        sectionTitle.setText(title);
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older versions use the
        // single-argument fromHtml.
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            sectionMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            sectionMessage.setText(Html.fromHtml(message));
        }
        sectionMessage.setMovementMethod(new MutableLinkMovementMethod());
        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body's visibility is the only toggle state. A visible body collapses and
                // shows the open arrow, and any other state expands it and shows the close arrow.
                // The starting state comes from the item layout.
                if (sectionMessage.getVisibility() == View.VISIBLE) {
                    arrow.setImageResource(R.drawable.ic_bar_open);
                    sectionMessage.setVisibility(View.GONE);
                } else {
                    arrow.setImageResource(R.drawable.ic_bar_close);
                    sectionMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        layout.addView(view);
    }
}
