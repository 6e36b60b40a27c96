/*
 * Plays a video bundled as an app resource in landscape with standard media controls. The
 * launching intent's "resID" extra holds the resource id, which is turned into an android.resource
 * URI. Setup failures are only logged and leave the activity open.
 */
package com.norvodor.VideoPlayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import android.net.Uri
import com.norvodor.R

class ActivityPlayVideo : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            this.setContentView(R.layout.activity_video)
            val videoView = findViewById<VideoView>(R.id.videoPlayer)
            // A missing extra yields 0, giving a URI ending in "/0", which no resource id uses.
            val video = intent.getIntExtra("resID", 0)
            val uri =
                Uri.parse("android.resource://" + this.getPackageName() + "/" + video)
            videoView.setVideoURI(uri)

            val mediaController = MediaController(this)
            mediaController.setAnchorView(videoView)
            videoView.setMediaController(mediaController)
            videoView.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
