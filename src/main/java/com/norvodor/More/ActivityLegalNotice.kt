/*
 * Presents the legal notice screen with the same opening and closing slide animations, portrait
 * lock and back icon behaviour as the contact screen. The icon gets a translucent black tint on
 * press through a when over the touch action, and a click closes the screen. The phone and mail
 * text views pass their own string resources, plus a shared subject resource for the mail, to
 * Utility helpers. Closing through the back icon or the back key runs through the overridden
 * finish, so the slide-down exit is applied.
 */
package com.norvodor.More

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norvodor.R
import com.norvodor.Util.Utility

class ActivityLegalNotice : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Animation, wenn App aufgerufen wird
        overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in)
        setContentView(R.layout.activity_legalnotice)
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val backButton = findViewById<ImageView>(R.id.activityLegalNoticeBackButton)
        backButton.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> backButton.setColorFilter(Color.argb(136, 0, 0, 0))
                MotionEvent.ACTION_UP -> backButton.clearColorFilter()
            }
            // Returning false keeps the event unconsumed, so the OnClickListener set next still
            // fires.
            false
        })
        backButton.setOnClickListener(View.OnClickListener { view -> goBack() })
        val telButton = findViewById<TextView>(R.id.activityLegalNoticeTelButton)
        telButton.setOnClickListener(View.OnClickListener { v ->
            Utility.composeCallWithPopup(v.context, this@ActivityLegalNotice, Utility.getString(v.context, R.string.text_twosBlankTele))
        })
        val mailButton = findViewById<TextView>(R.id.activityLegalNoticeMailButton)
        mailButton.setOnClickListener(View.OnClickListener { v ->
            Utility.composeEmail(
                v.context,
                Utility.getString(v.context, R.string.inhalt_twos_mail),
                Utility.getString(v.context, R.string.allg_anfrage)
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
        // As on the contact screen, the transition override must come straight after
        // super.finish() to take effect.
        super.finish()
        //Animation, wenn zurück in App
        overridePendingTransition(R.anim.warten_in, R.anim.top_to_bottom)
    }
}
