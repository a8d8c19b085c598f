/*
 * Binds SearchTextPhraseActivity's search box, result list and content layout into its fields, and
 * routes taps on the header close button and the search_click view to the activity's handlers. The
 * constructor runs every lookup once. unbind may then be called once to clear the fields and
 * detach both listeners; a second call throws IllegalStateException.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class SearchTextPhraseActivity_ViewBinding implements Unbinder {
    private SearchTextPhraseActivity target;

    /**
     * Kept only so unbind can detach the click listeners, since the activity has no field for
     * either of these two views.
     */
    private View closeButtonView;
    private View searchClickView;
    @UiThread
    public SearchTextPhraseActivity_ViewBinding(SearchTextPhraseActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTextPhraseActivity_ViewBinding(final SearchTextPhraseActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.contentsMain = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentsMain'", ConstraintLayout.class);
       // Throws an exception naming onCloseButtonClicked if the layout lacks this id. The
       // debouncing listener turns a quick double tap into a single call.
       closeButtonView = Utils.findRequiredView(source, R.id.btn_header_close, "method 'onCloseButtonClicked'");
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
         searchClickView = Utils.findRequiredView(source, R.id.search_click, "method 'onSearchClick'");
        searchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTextPhraseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later call fail at the check above.
        this.target = null;

        target.searchView = null;
        target.listView = null;
        target.contentsMain = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView=null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
