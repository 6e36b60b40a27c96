/*
 * View binding for the details_description layout. It holds the RelativeLayout root, a description
 * text, a title text and the RelativeLayout around the title. inflate builds the layout, adds it
 * to a parent only on request, and calls bind. bind looks up the three children in order and
 * either returns a complete binding or throws, naming the first missing ID.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

/**
 * Every view field is final and non-null, because the only constructor is called after all lookups
 * have succeeded.
 */
public final class DetailsDescriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView detailsDescriptionTextView;

    @NonNull
    public final TextView detailsDescriptionTitle;

    @NonNull
    public final RelativeLayout detailsDescriptionTitleRelativeLayout;

    private DetailsDescriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView detailsDescriptionTextView, @NonNull TextView detailsDescriptionTitle,
            @NonNull RelativeLayout detailsDescriptionTitleRelativeLayout) {
        this.rootView = rootView;
        this.detailsDescriptionTextView = detailsDescriptionTextView;
        this.detailsDescriptionTitle = detailsDescriptionTitle;
        this.detailsDescriptionTitleRelativeLayout = detailsDescriptionTitleRelativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsDescriptionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.detailsDescriptionTextView;
            TextView detailsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailsDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.detailsDescriptionTitle;
            TextView detailsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailsDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.detailsDescriptionTitleRelativeLayout;
            RelativeLayout detailsDescriptionTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsDescriptionTitleRelativeLayout == null) {
                break missingId;
            }

            return new DetailsDescriptionBinding((RelativeLayout) rootView,
                    detailsDescriptionTextView, detailsDescriptionTitle,
                    detailsDescriptionTitleRelativeLayout);
        }
        // If, say, the title were missing, id still holds R.id.detailsDescriptionTitle here, and
        // the message ends with com.norvodor:id/detailsDescriptionTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
