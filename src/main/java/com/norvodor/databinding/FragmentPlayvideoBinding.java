/*
 * Wraps the fragment_playvideo layout, whose single required child is a VideoView under a
 * RelativeLayout root. inflate builds the tree, and bind returns the binding only if videoPlayer
 * is present.
 */
package com.norvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvodor.R;

public final class FragmentPlayvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView videoPlayer;

  private FragmentPlayvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_playvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayvideoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can report as missing is videoPlayer.
    missingId: {
      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new FragmentPlayvideoBinding((RelativeLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
