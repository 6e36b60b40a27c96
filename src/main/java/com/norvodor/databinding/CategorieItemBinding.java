/*
 * View binding for the categorie_item layout, whose root is a CardView holding an image button, a
 * LinearLayout, an image and a name text. inflate creates and optionally attaches the item, then
 * calls bind. bind resolves four children by ID and reuses the root itself as categoryCardView,
 * throwing with the resource name of the first missing child.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

/**
 * categoryCardView and getRoot() return the same CardView object, because both are filled from the
 * root.
 */
public final class CategorieItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton categoryButton;

    @NonNull
    public final CardView categoryCardView;

    @NonNull
    public final LinearLayout categoryCardViewRelativeLayout;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryName;

    private CategorieItemBinding(@NonNull CardView rootView, @NonNull ImageButton categoryButton,
            @NonNull CardView categoryCardView,
            @NonNull LinearLayout categoryCardViewRelativeLayout, @NonNull ImageView categoryImage,
            @NonNull TextView categoryName) {
        this.rootView = rootView;
        this.categoryButton = categoryButton;
        this.categoryCardView = categoryCardView;
        this.categoryCardViewRelativeLayout = categoryCardViewRelativeLayout;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CategorieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategorieItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.categorie_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategorieItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.categoryButton;
            ImageButton categoryButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }

            // The card view is the root itself, so it needs no lookup and cannot be reported
            // missing. The cast fails with a ClassCastException if the layout root is not a
            // CardView.
            CardView categoryCardView = (CardView) rootView;

            id = R.id.categoryCardViewRelativeLayout;
            LinearLayout categoryCardViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryCardViewRelativeLayout == null) {
                break missingId;
            }

            id = R.id.categoryImage;
            ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            return new CategorieItemBinding((CardView) rootView, categoryButton, categoryCardView,
                    categoryCardViewRelativeLayout, categoryImage, categoryName);
        }
        // The numeric ID of the first missing child is turned into its resource name, for example
        // com.norvodor:id/categoryImage, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
