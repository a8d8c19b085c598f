/*
 * Binds the base_contact layout into a single object with one final field per view. Its
 * RelativeLayout root holds a run of buttons, a LinearLayout named language, a nested
 * RelativeLayout and a list. inflate creates the tree and passes its root to bind. bind looks up
 * all fifteen required views in a fixed order and constructs the binding only when every one is
 * present. The list is looked up under the platform ID android.R.id.list rather than an app ID,
 * the same ID the log and notification layouts use for their lists.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("ALL")
public final class BaseContactBinding implements ViewBinding {
    /**
     * This is the view getRoot returns. bind casts the passed view to RelativeLayout, so the root
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button A;

    @NonNull
    public final Button a;

    /**
     * Found by R.id.base_contact and held separately from rootView. Because findViewById also
     * matches the view it is called on, both fields point to the same object if the root carries
     * that ID.
     */
    @NonNull
    public final RelativeLayout baseContact;

    @NonNull
    public final Button etc;

    @NonNull
    public final Button ha;

    @NonNull
    public final Button ka;

    @NonNull
    public final LinearLayout language;

    /**
     * Looked up under android.R.id.list, the framework ID, so the layout must declare its list
     * with that ID rather than an app one.
     */
    @NonNull
    public final ListView list;

    @NonNull
    public final Button ma;

    @NonNull
    public final Button na;

    @NonNull
    public final Button ra;

    @NonNull
    public final Button sa;

    @NonNull
    public final Button ta;

    @NonNull
    public final Button wa;

    @NonNull
    public final Button ya;

    private BaseContactBinding(@NonNull RelativeLayout rootView, @NonNull Button A, @NonNull Button a,
            @NonNull RelativeLayout baseContact, @NonNull Button etc, @NonNull Button ha,
            @NonNull Button ka, @NonNull LinearLayout language, @NonNull ListView list,
            @NonNull Button ma, @NonNull Button na, @NonNull Button ra, @NonNull Button sa,
            @NonNull Button ta, @NonNull Button wa, @NonNull Button ya) {
        this.rootView = rootView;
        this.A = A;
        this.a = a;
        this.baseContact = baseContact;
        this.etc = etc;
        this.ha = ha;
        this.ka = ka;
        this.language = language;
        this.list = list;
        this.ma = ma;
        this.na = na;
        this.ra = ra;
        this.sa = sa;
        this.ta = ta;
        this.wa = wa;
        this.ya = ya;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps root equal to
        // the inflated layout, since inflate with attach set to true would return the parent
        // instead. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.base_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseContactBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        String missingId;
        // The checks run in the order A, a, baseContact, etc, ha, ka, language, list, ma, na, ra,
        // sa, ta, wa, ya, and the first null ends the block. If both etc and ya are absent, the
        // message names only etc.
        missingId: {
            missingId = "A";
            Button A = rootView.findViewById(R.id.A);
            if (A == null) {
                break missingId;
            }

            missingId = "a";
            Button a = rootView.findViewById(R.id.a);
            if (a == null) {
                break missingId;
            }

            missingId = "baseContact";
            RelativeLayout baseContact = rootView.findViewById(R.id.base_contact);
            if (baseContact == null) {
                break missingId;
            }

            missingId = "etc";
            Button etc = rootView.findViewById(R.id.etc);
            if (etc == null) {
                break missingId;
            }

            missingId = "ha";
            Button ha = rootView.findViewById(R.id.ha);
            if (ha == null) {
                break missingId;
            }

            missingId = "ka";
            Button ka = rootView.findViewById(R.id.ka);
            if (ka == null) {
                break missingId;
            }

            missingId = "language";
            LinearLayout language = rootView.findViewById(R.id.language);
            if (language == null) {
                break missingId;
            }

            missingId = "list";
            ListView list = rootView.findViewById(android.R.id.list);
            if (list == null) {
                break missingId;
            }

            missingId = "ma";
            Button ma = rootView.findViewById(R.id.ma);
            if (ma == null) {
                break missingId;
            }

            missingId = "na";
            Button na = rootView.findViewById(R.id.na);
            if (na == null) {
                break missingId;
            }

            missingId = "ra";
            Button ra = rootView.findViewById(R.id.ra);
            if (ra == null) {
                break missingId;
            }

            missingId = "sa";
            Button sa = rootView.findViewById(R.id.sa);
            if (sa == null) {
                break missingId;
            }

            missingId = "ta";
            Button ta = rootView.findViewById(R.id.ta);
            if (ta == null) {
                break missingId;
            }

            missingId = "wa";
            Button wa = rootView.findViewById(R.id.wa);
            if (wa == null) {
                break missingId;
            }

            missingId = "ya";
            Button ya = rootView.findViewById(R.id.ya);
            if (ya == null) {
                break missingId;
            }

            // Every argument is non-null here, because each lookup above either succeeded or left
            // the block before this point.
            return new BaseContactBinding((RelativeLayout) rootView, A, a, baseContact, etc, ha,
                    ka, language, list, ma, na, ra, sa, ta, wa, ya);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
