/*
 * Binds the six view fields of CustomListAdapter's row ViewHolder from an inflated list row, and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor uses it.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

public class FavoritesFragment$CustomListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FavoritesFragment.CustomListAdapter.ViewHolder target;

    @UiThread
    public FavoritesFragment$CustomListAdapter$ViewHolder_ViewBinding(FavoritesFragment.CustomListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the row has no view with
        // that id. The AsType variants also cast to the given widget class, and fail if the view
        // is of another type.
        target.firstLine = Utils.findRequiredViewAsType(source, R.id.parts_favorites_image_title, "field 'firstLine'", TextView.class);
        target.secondLine = Utils.findRequiredViewAsType(source, R.id.parts_favorites_recognition_date, "field 'secondLine'", TextView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.parts_favorites_list_item_bt_delete, "field 'deleteButton'", ToggleButton.class);
        target.favoritesListItemBtDel = Utils.findRequiredView(source, R.id.parts_favorites_list_item_rl_delete, "field 'favoritesListItemBtDel'");
        target.favoritesListItem = Utils.findRequiredView(source, R.id.parts_favorites_list_item_image, "field 'favoritesListItem'");
        target.favoritesListItemImage = Utils.findRequiredViewAsType(source, R.id.parts_favorites_list_item_tv_image, "field 'favoritesListItemImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then nulled, so a second unbind throws instead of silently doing
        // nothing. The holder's fields are cleared afterwards so the row views can be released.
        FavoritesFragment.CustomListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstLine = null;
        target.secondLine = null;
        target.deleteButton = null;
        target.favoritesListItemBtDel = null;
        target.favoritesListItem = null;
        target.favoritesListItemImage = null;
    }
}
