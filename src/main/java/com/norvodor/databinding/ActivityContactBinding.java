/*
 * View binding for the activity_contact layout. It holds the LinearLayout root, the back button,
 * the call and mail text views, the toolbar and the toolbar title. Both inflate methods build the
 * layout without attaching it, add it to the parent only when asked, and pass the root to bind.
 * bind looks up each required child by ID and builds the object only when all of them exist.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

/**
 * Instances come only from bind, because the constructor is private, and every view field is set
 * once and final.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityContactBackButton;

    @NonNull
    public final TextView activityContactCall;

    @NonNull
    public final TextView activityContactMail;

    @NonNull
    public final RelativeLayout activityContactToolbar;

    @NonNull
    public final TextView activityContactToolbarTextView;

    private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityContactBackButton, @NonNull TextView activityContactCall, @NonNull TextView activityContactMail, @NonNull RelativeLayout activityContactToolbar, @NonNull TextView activityContactToolbarTextView) {
        this.rootView = rootView;
        this.activityContactBackButton = activityContactBackButton;
        this.activityContactCall = activityContactCall;
        this.activityContactMail = activityContactMail;
        this.activityContactToolbar = activityContactToolbar;
        this.activityContactToolbarTextView = activityContactToolbarTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.activityContactBackButton;
            ImageView activityContactBackButton = ViewBindings.findChildViewById(rootView, id);
            if (activityContactBackButton == null) {
                break missingId;
            }

            id = R.id.activityContactCall;
            TextView activityContactCall = ViewBindings.findChildViewById(rootView, id);
            if (activityContactCall == null) {
                break missingId;
            }

            id = R.id.activityContactMail;
            TextView activityContactMail = ViewBindings.findChildViewById(rootView, id);
            if (activityContactMail == null) {
                break missingId;
            }

            id = R.id.activityContactToolbar;
            RelativeLayout activityContactToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityContactToolbar == null) {
                break missingId;
            }

            id = R.id.activityContactToolbarTextView;
            TextView activityContactToolbarTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityContactToolbarTextView == null) {
                break missingId;
            }

            return new ActivityContactBinding((LinearLayout) rootView, activityContactBackButton,
                    activityContactCall, activityContactMail, activityContactToolbar,
                    activityContactToolbarTextView);
        }
        // getResourceName turns the numeric ID into a readable name, such as
        // com.norvodor:id/activityContactMail, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
