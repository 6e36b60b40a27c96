package com.norvodor.VideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.VideoView;

import com.norvodor.Main.MainActivity;
import com.norvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Home's video button plays the shipped video in landscape. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayVideoTest {

    @Test
    public void homeVideoButtonPlaysTruckVideoInLandscape() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragmentMainPlayVideo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPlayVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.raw.truck2000, intent.getIntExtra("resID", 0));

        Activity player = Robolectric.buildActivity(ActivityPlayVideo.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoPlayer);
        assertEquals("android.resource://com.norvodor/" + R.raw.truck2000, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
