/*
 * Gives typed access to the views of the fragment_details layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the view tree and passes it to bind, which finds
 * six required children by id and hands them, with the root, to the private constructor. bind can
 * also be called on a tree that is already inflated. All fields are final and set once, so one
 * binding always refers to one fixed view tree.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvodor.R;

public final class FragmentDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ImageButton detailsItemBackButton;

    @NonNull
    public final LinearLayout detailsItemToolbar;

    @NonNull
    public final ImageView detailsItemToolbarCenterText;

    @NonNull
    public final ImageView detailsItemToolbarMovePhoneIcon;

    @NonNull
    public final RecyclerView fragmentDetailsRecyclerView;

    private FragmentDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull ImageButton detailsItemBackButton, @NonNull LinearLayout detailsItemToolbar,
            @NonNull ImageView detailsItemToolbarCenterText,
            @NonNull ImageView detailsItemToolbarMovePhoneIcon,
            @NonNull RecyclerView fragmentDetailsRecyclerView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.detailsItemBackButton = detailsItemBackButton;
        this.detailsItemToolbar = detailsItemToolbar;
        this.detailsItemToolbarCenterText = detailsItemToolbarCenterText;
        this.detailsItemToolbarMovePhoneIcon = detailsItemToolbarMovePhoneIcon;
        this.fragmentDetailsRecyclerView = fragmentDetailsRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToParent is forced to false here, so the inflater can
        // build layout parameters from the parent without adding the view. The addView below does
        // the attaching, and it throws NullPointerException if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // id is set before each lookup, so after any break it still holds the id that failed.
        // Example: the bottom navigation view is found, then id becomes
        // R.id.detailsItemBackButton, that lookup returns null, the block is left, and the message
        // names detailsItemBackButton.
        missingId: {
            id = R.id.bottomNavigationView;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // yields null when no view has the id.
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.detailsItemBackButton;
            ImageButton detailsItemBackButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemBackButton == null) {
                break missingId;
            }

            id = R.id.detailsItemToolbar;
            LinearLayout detailsItemToolbar = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemToolbar == null) {
                break missingId;
            }

            id = R.id.detailsItemToolbarCenterText;
            ImageView detailsItemToolbarCenterText = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemToolbarCenterText == null) {
                break missingId;
            }

            id = R.id.detailsItemToolbarMovePhoneIcon;
            ImageView detailsItemToolbarMovePhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailsItemToolbarMovePhoneIcon == null) {
                break missingId;
            }

            id = R.id.fragmentDetailsRecyclerView;
            RecyclerView fragmentDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentDetailsRecyclerView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views. The cast throws ClassCastException
            // if the given root is not a RelativeLayout.
            return new FragmentDetailsBinding((RelativeLayout) rootView, bottomNavigationView,
                    detailsItemBackButton, detailsItemToolbar, detailsItemToolbarCenterText,
                    detailsItemToolbarMovePhoneIcon, fragmentDetailsRecyclerView);
        }
        // Turns the numeric id into its full resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
