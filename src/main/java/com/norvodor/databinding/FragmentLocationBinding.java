/*
 * Holds typed references to the twenty required child views of the fragment_location layout, plus
 * its RelativeLayout root. Control always ends in bind, whether it starts from an inflate overload
 * or from a view the caller inflated. bind looks the children up by id, in a fixed order, beneath
 * the root. It stops at the first id with no matching view and throws NullPointerException naming
 * it. If every lookup succeeds, it passes the views in one long positional call to the private
 * constructor, which stores each in a final public field.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Seven of the bound views are RelativeLayouts, twelve are TextViews and one is an ImageView.
     * Each lookup casts to the declared type, so the layout must match these types or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout fragmentLocationBottomCenterRelativeLayout;

    @NonNull
    public final RelativeLayout fragmentLocationBottomLeftRelativeLayout;

    @NonNull
    public final RelativeLayout fragmentLocationBottomRightRelativeLayout;

    /**
     * Bound as a TextView even though the name says button. Any TextView subclass with this id
     * satisfies the lookup, and callers get only the TextView type.
     */
    @NonNull
    public final TextView fragmentLocationCallButton;

    @NonNull
    public final RelativeLayout fragmentLocationContactDetails;

    /**
     * The field name drops the underscore in its id, fragmentLocationContact_Fax. Search layouts
     * and R by the underscored form; the same holds for the other fragmentLocationContact_ fields.
     */
    @NonNull
    public final TextView fragmentLocationContactFax;

    @NonNull
    public final TextView fragmentLocationContactMail;

    @NonNull
    public final RelativeLayout fragmentLocationContactOpening;

    /**
     * Three separate ids back the opening-hours text: fragmentLocationContact_OpeningHours,
     * _OpeningHours_End and _OpeningHours_Week. Each is looked up and required on its own.
     */
    @NonNull
    public final TextView fragmentLocationContactOpeningHours;

    @NonNull
    public final TextView fragmentLocationContactOpeningHoursEnd;

    @NonNull
    public final TextView fragmentLocationContactOpeningHoursWeek;

    /**
     * Named as it stands; it maps to the id fragmentLocationContact_Steed.
     */
    @NonNull
    public final TextView fragmentLocationContactSteed;

    @NonNull
    public final TextView fragmentLocationContactTel;

    @NonNull
    public final TextView fragmentLocationContactTitle;

    @NonNull
    public final TextView fragmentLocationContactZIP;

    /**
     * The only ImageView in this binding. It is bound separately from
     * fragmentLocationImageRelativeLayout, which has its own id.
     */
    @NonNull
    public final ImageView fragmentLocationImage;

    @NonNull
    public final RelativeLayout fragmentLocationImageRelativeLayout;

    @NonNull
    public final TextView fragmentLocationMailButton;

    @NonNull
    public final TextView fragmentLocationMapsButton;

    @NonNull
    public final RelativeLayout fragmentLocationToolbar;

    /**
     * Takes twenty-one views, the root first, and is reached only from bind. Because up to twelve
     * parameters share the TextView type, the order in the call from bind is the only thing that
     * pairs each view with its field. A swapped pair would compile but wire the wrong views.
     */
    private FragmentLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentLocationBottomCenterRelativeLayout,
            @NonNull RelativeLayout fragmentLocationBottomLeftRelativeLayout,
            @NonNull RelativeLayout fragmentLocationBottomRightRelativeLayout,
            @NonNull TextView fragmentLocationCallButton,
            @NonNull RelativeLayout fragmentLocationContactDetails,
            @NonNull TextView fragmentLocationContactFax,
            @NonNull TextView fragmentLocationContactMail,
            @NonNull RelativeLayout fragmentLocationContactOpening,
            @NonNull TextView fragmentLocationContactOpeningHours,
            @NonNull TextView fragmentLocationContactOpeningHoursEnd,
            @NonNull TextView fragmentLocationContactOpeningHoursWeek,
            @NonNull TextView fragmentLocationContactSteed,
            @NonNull TextView fragmentLocationContactTel,
            @NonNull TextView fragmentLocationContactTitle,
            @NonNull TextView fragmentLocationContactZIP,
            @NonNull ImageView fragmentLocationImage,
            @NonNull RelativeLayout fragmentLocationImageRelativeLayout,
            @NonNull TextView fragmentLocationMailButton,
            @NonNull TextView fragmentLocationMapsButton,
            @NonNull RelativeLayout fragmentLocationToolbar) {
        this.rootView = rootView;
        this.fragmentLocationBottomCenterRelativeLayout = fragmentLocationBottomCenterRelativeLayout;
        this.fragmentLocationBottomLeftRelativeLayout = fragmentLocationBottomLeftRelativeLayout;
        this.fragmentLocationBottomRightRelativeLayout = fragmentLocationBottomRightRelativeLayout;
        this.fragmentLocationCallButton = fragmentLocationCallButton;
        this.fragmentLocationContactDetails = fragmentLocationContactDetails;
        this.fragmentLocationContactFax = fragmentLocationContactFax;
        this.fragmentLocationContactMail = fragmentLocationContactMail;
        this.fragmentLocationContactOpening = fragmentLocationContactOpening;
        this.fragmentLocationContactOpeningHours = fragmentLocationContactOpeningHours;
        this.fragmentLocationContactOpeningHoursEnd = fragmentLocationContactOpeningHoursEnd;
        this.fragmentLocationContactOpeningHoursWeek = fragmentLocationContactOpeningHoursWeek;
        this.fragmentLocationContactSteed = fragmentLocationContactSteed;
        this.fragmentLocationContactTel = fragmentLocationContactTel;
        this.fragmentLocationContactTitle = fragmentLocationContactTitle;
        this.fragmentLocationContactZIP = fragmentLocationContactZIP;
        this.fragmentLocationImage = fragmentLocationImage;
        this.fragmentLocationImageRelativeLayout = fragmentLocationImageRelativeLayout;
        this.fragmentLocationMailButton = fragmentLocationMailButton;
        this.fragmentLocationMapsButton = fragmentLocationMapsButton;
        this.fragmentLocationToolbar = fragmentLocationToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding root type to RelativeLayout, the type bind requires of the root.
        return rootView;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so no layout parameters come from a parent and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, yet the parent still shapes the root's
        // layout parameters. Attaching happens below only on request, and parent must then be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Before each of the twenty lookups, id is overwritten, so at a break it identifies the
        // failing view. Example: if the first twelve views resolve and nothing has
        // R.id.fragmentLocationContact_Tel, the thirteenth lookup returns null and the loop breaks
        // with id equal to that value. The message then names fragmentLocationContact_Tel in its
        // underscored form, and the remaining seven ids are not searched.
        missingId: {
            id = R.id.fragmentLocationBottomCenterRelativeLayout;
            // Only views beneath rootView are searched; the root itself is never matched.
            RelativeLayout fragmentLocationBottomCenterRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationBottomCenterRelativeLayout == null) {
                break missingId;
            }

            id = R.id.fragmentLocationBottomLeftRelativeLayout;
            RelativeLayout fragmentLocationBottomLeftRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationBottomLeftRelativeLayout == null) {
                break missingId;
            }

            id = R.id.fragmentLocationBottomRightRelativeLayout;
            RelativeLayout fragmentLocationBottomRightRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationBottomRightRelativeLayout == null) {
                break missingId;
            }

            id = R.id.fragmentLocationCallButton;
            TextView fragmentLocationCallButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationCallButton == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContactDetails;
            RelativeLayout fragmentLocationContactDetails = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactDetails == null) {
                break missingId;
            }

            // Ten lookups from here to fragmentLocationContact_ZIP use underscored ids, while the
            // fields they fill do not.
            id = R.id.fragmentLocationContact_Fax;
            TextView fragmentLocationContactFax = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactFax == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_Mail;
            TextView fragmentLocationContactMail = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactMail == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_Opening;
            RelativeLayout fragmentLocationContactOpening = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactOpening == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_OpeningHours;
            TextView fragmentLocationContactOpeningHours = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactOpeningHours == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_OpeningHours_End;
            TextView fragmentLocationContactOpeningHoursEnd = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactOpeningHoursEnd == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_OpeningHours_Week;
            TextView fragmentLocationContactOpeningHoursWeek = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactOpeningHoursWeek == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_Steed;
            TextView fragmentLocationContactSteed = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactSteed == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_Tel;
            TextView fragmentLocationContactTel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactTel == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_Title;
            TextView fragmentLocationContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactTitle == null) {
                break missingId;
            }

            id = R.id.fragmentLocationContact_ZIP;
            TextView fragmentLocationContactZIP = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationContactZIP == null) {
                break missingId;
            }

            id = R.id.fragmentLocationImage;
            ImageView fragmentLocationImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationImage == null) {
                break missingId;
            }

            id = R.id.fragmentLocationImageRelativeLayout;
            RelativeLayout fragmentLocationImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationImageRelativeLayout == null) {
                break missingId;
            }

            id = R.id.fragmentLocationMailButton;
            TextView fragmentLocationMailButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationMailButton == null) {
                break missingId;
            }

            id = R.id.fragmentLocationMapsButton;
            TextView fragmentLocationMapsButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationMapsButton == null) {
                break missingId;
            }

            id = R.id.fragmentLocationToolbar;
            RelativeLayout fragmentLocationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLocationToolbar == null) {
                break missingId;
            }

            // Reached only if none of the twenty lookups returned null. The root cast throws
            // ClassCastException for a non-RelativeLayout root. The argument sequence must stay
            // aligned with the constructor's parameter list.
            return new FragmentLocationBinding((RelativeLayout) rootView,
                    fragmentLocationBottomCenterRelativeLayout,
                    fragmentLocationBottomLeftRelativeLayout,
                    fragmentLocationBottomRightRelativeLayout, fragmentLocationCallButton,
                    fragmentLocationContactDetails, fragmentLocationContactFax,
                    fragmentLocationContactMail, fragmentLocationContactOpening,
                    fragmentLocationContactOpeningHours, fragmentLocationContactOpeningHoursEnd,
                    fragmentLocationContactOpeningHoursWeek, fragmentLocationContactSteed,
                    fragmentLocationContactTel, fragmentLocationContactTitle,
                    fragmentLocationContactZIP, fragmentLocationImage,
                    fragmentLocationImageRelativeLayout, fragmentLocationMailButton,
                    fragmentLocationMapsButton, fragmentLocationToolbar);
        }
        // getResourceName gives the id's full resource name, so the message shows the entry name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
