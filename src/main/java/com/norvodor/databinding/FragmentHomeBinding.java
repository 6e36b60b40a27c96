/*
 * Binds the fragment_home layout, whose root must be a LinearLayout, to ten typed fields.
 * Inflation creates the view tree and always goes through bind. bind resolves each child by id
 * beneath the root and builds the binding only when every one exists. Otherwise it throws
 * NullPointerException carrying the resource name of the first id it could not find. The public
 * fields are final and never reassigned, so callers can hold them for as long as they hold the
 * binding.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fragmentHomeAddress;

    /**
     * All six fields whose names contain RelativeLayout are declared as LinearLayout. The layout
     * must give these ids to a LinearLayout or a subclass, or bind fails with ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutContact;

    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutLeft;

    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutMiddle;

    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutMovie;

    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutRight;

    @NonNull
    public final LinearLayout fragmentHomeRelativeLayoutTop;

    @NonNull
    public final ImageView fragmentMainBackground;

    @NonNull
    public final TextView fragmentMainPlayVideo;

    @NonNull
    public final TextView fragmentMainTelephone;

    /**
     * Only bind calls this, after checking each view for null. The argument order must match the
     * call in bind, because many parameters share a type and a swapped pair would still compile.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentHomeAddress,
            @NonNull LinearLayout fragmentHomeRelativeLayoutContact,
            @NonNull LinearLayout fragmentHomeRelativeLayoutLeft,
            @NonNull LinearLayout fragmentHomeRelativeLayoutMiddle,
            @NonNull LinearLayout fragmentHomeRelativeLayoutMovie,
            @NonNull LinearLayout fragmentHomeRelativeLayoutRight,
            @NonNull LinearLayout fragmentHomeRelativeLayoutTop,
            @NonNull ImageView fragmentMainBackground, @NonNull TextView fragmentMainPlayVideo,
            @NonNull TextView fragmentMainTelephone) {
        this.rootView = rootView;
        this.fragmentHomeAddress = fragmentHomeAddress;
        this.fragmentHomeRelativeLayoutContact = fragmentHomeRelativeLayoutContact;
        this.fragmentHomeRelativeLayoutLeft = fragmentHomeRelativeLayoutLeft;
        this.fragmentHomeRelativeLayoutMiddle = fragmentHomeRelativeLayoutMiddle;
        this.fragmentHomeRelativeLayoutMovie = fragmentHomeRelativeLayoutMovie;
        this.fragmentHomeRelativeLayoutRight = fragmentHomeRelativeLayoutRight;
        this.fragmentHomeRelativeLayoutTop = fragmentHomeRelativeLayoutTop;
        this.fragmentMainBackground = fragmentMainBackground;
        this.fragmentMainPlayVideo = fragmentMainPlayVideo;
        this.fragmentMainTelephone = fragmentMainTelephone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root with its concrete LinearLayout type, which narrows the View that the
        // ViewBinding contract declares.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience for callers with no container: no layout parameters are derived and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the inflater never attaches the view itself.
        // Supplying parent still lets it size the root's layout parameters for that container.
        // Attaching, when asked for, is done explicitly next, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. id
        // always holds the last id tried. Example: if the first four lookups succeed and
        // R.id.fragmentHomeRelativeLayoutMovie is absent, id holds that value at the break, and
        // the message names fragmentHomeRelativeLayoutMovie. Later ids such as
        // fragmentMainTelephone are never looked up.
        missingId: {
            id = R.id.fragmentHomeAddress;
            TextView fragmentHomeAddress = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeAddress == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutContact;
            // The generic lookup returns whatever view has this id, and the assignment casts it to
            // LinearLayout. A view of another type here throws ClassCastException instead of
            // returning null.
            LinearLayout fragmentHomeRelativeLayoutContact = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutContact == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutLeft;
            LinearLayout fragmentHomeRelativeLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutLeft == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutMiddle;
            LinearLayout fragmentHomeRelativeLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutMiddle == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutMovie;
            LinearLayout fragmentHomeRelativeLayoutMovie = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutMovie == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutRight;
            LinearLayout fragmentHomeRelativeLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutRight == null) {
                break missingId;
            }

            id = R.id.fragmentHomeRelativeLayoutTop;
            LinearLayout fragmentHomeRelativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeRelativeLayoutTop == null) {
                break missingId;
            }

            id = R.id.fragmentMainBackground;
            ImageView fragmentMainBackground = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMainBackground == null) {
                break missingId;
            }

            id = R.id.fragmentMainPlayVideo;
            TextView fragmentMainPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMainPlayVideo == null) {
                break missingId;
            }

            id = R.id.fragmentMainTelephone;
            TextView fragmentMainTelephone = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMainTelephone == null) {
                break missingId;
            }

            // Only reached once all ten lookups are non-null. The cast requires the root passed to
            // bind to be a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, fragmentHomeAddress,
                    fragmentHomeRelativeLayoutContact, fragmentHomeRelativeLayoutLeft,
                    fragmentHomeRelativeLayoutMiddle, fragmentHomeRelativeLayoutMovie,
                    fragmentHomeRelativeLayoutRight, fragmentHomeRelativeLayoutTop,
                    fragmentMainBackground, fragmentMainPlayVideo, fragmentMainTelephone);
        }
        // Converts the id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
