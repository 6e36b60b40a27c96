/*
 * View binding for the activity_legalnotice layout. It exposes the LinearLayout root together with
 * the back button, the mail and telephone text views, the toolbar and its title. inflate creates
 * the view tree, optionally attaches it to a parent, and delegates to bind. bind resolves the five
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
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
 * The private constructor means a binding exists only after bind has found all five children, so
 * none of the public fields is ever null.
 */
public final class ActivityLegalnoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityLegalNoticeBackButton;

    @NonNull
    public final TextView activityLegalNoticeMailButton;

    @NonNull
    public final TextView activityLegalNoticeTelButton;

    @NonNull
    public final RelativeLayout activityLegalNoticeToolbar;

    @NonNull
    public final TextView activityLegalNoticeToolbarTextView;

    private ActivityLegalnoticeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView activityLegalNoticeBackButton,
            @NonNull TextView activityLegalNoticeMailButton,
            @NonNull TextView activityLegalNoticeTelButton,
            @NonNull RelativeLayout activityLegalNoticeToolbar,
            @NonNull TextView activityLegalNoticeToolbarTextView) {
        this.rootView = rootView;
        this.activityLegalNoticeBackButton = activityLegalNoticeBackButton;
        this.activityLegalNoticeMailButton = activityLegalNoticeMailButton;
        this.activityLegalNoticeTelButton = activityLegalNoticeTelButton;
        this.activityLegalNoticeToolbar = activityLegalNoticeToolbar;
        this.activityLegalNoticeToolbarTextView = activityLegalNoticeToolbarTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalnoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalnoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_legalnotice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLegalnoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.activityLegalNoticeBackButton;
            ImageView activityLegalNoticeBackButton = ViewBindings.findChildViewById(rootView, id);
            if (activityLegalNoticeBackButton == null) {
                break missingId;
            }

            id = R.id.activityLegalNoticeMailButton;
            TextView activityLegalNoticeMailButton = ViewBindings.findChildViewById(rootView, id);
            if (activityLegalNoticeMailButton == null) {
                break missingId;
            }

            id = R.id.activityLegalNoticeTelButton;
            TextView activityLegalNoticeTelButton = ViewBindings.findChildViewById(rootView, id);
            if (activityLegalNoticeTelButton == null) {
                break missingId;
            }

            id = R.id.activityLegalNoticeToolbar;
            RelativeLayout activityLegalNoticeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityLegalNoticeToolbar == null) {
                break missingId;
            }

            id = R.id.activityLegalNoticeToolbarTextView;
            TextView activityLegalNoticeToolbarTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityLegalNoticeToolbarTextView == null) {
                break missingId;
            }

            return new ActivityLegalnoticeBinding((LinearLayout) rootView,
                    activityLegalNoticeBackButton, activityLegalNoticeMailButton,
                    activityLegalNoticeTelButton, activityLegalNoticeToolbar,
                    activityLegalNoticeToolbarTextView);
        }
        // If, for example, the mail button were absent, the name would read
        // com.norvodor:id/activityLegalNoticeMailButton, and it is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
