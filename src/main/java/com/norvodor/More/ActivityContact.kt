/*
 * Shows a contact screen that slides in from the bottom when opened and slides back out when
 * closed, locked to portrait. A back icon darkens while pressed and closes the screen on click,
 * while two text views pass string resources for a call and for a mail with a subject to Utility
 * helpers. The back icon and the back key both end in finish(), which is where the closing
 * animation is set.
 */
package com.norvodor.More

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norvodor.R
import com.norvodor.Util.Utility

class ActivityContact : Activity() {
    /**
     * Application context captured in onCreate; it is null before that, and only this class can
     * assign it.
     */
    var context: Context? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in)
        setContentView(R.layout.activity_contact)
        context = applicationContext
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val backButton = findViewById<ImageView>(R.id.activityContactBackButton)
        backButton.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                backButton.setColorFilter(Color.argb(136, 0, 0, 0))
            } else if (event.action == MotionEvent.ACTION_UP) {
                backButton.clearColorFilter()
            }
            // Returning false leaves the touch unconsumed, so the click listener below still
            // receives the tap.
            false
        })
        backButton.setOnClickListener(View.OnClickListener { view -> goBack() })
        val telButton = findViewById<TextView>(R.id.activityContactCall)
        telButton.setOnClickListener(View.OnClickListener { view ->
            Utility.composeCallWithPopup(view.context, this@ActivityContact, Utility.getString(view.context, R.string.inhalt_tel_ohne))
        })
        val mailButton = findViewById<TextView>(R.id.activityContactMail)
        mailButton.setOnClickListener(View.OnClickListener { view ->
            Utility.composeEmail(
                view.context,
                Utility.getString(view.context, R.string.inhalt_mail_ohne),
                Utility.getString(view.context, R.string.allg_anfrage)
            )
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goBack()
    }

    private fun goBack() {
        finish()
    }

    override fun finish() {
        // overridePendingTransition has to follow super.finish() directly to replace the default
        // exit, which is why it lives here, where the back key and the back icon both end up.
        super.finish()
        //Animation, wenn zurück in App
        overridePendingTransition(R.anim.warten_in, R.anim.top_to_bottom)
    }
}
