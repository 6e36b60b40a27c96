/*
 * Shows the home screen, where the phone number offers a call through a popup and a button opens
 * ActivityPlayVideo with a raw video resource. Each onResume marks the home entry in the bottom
 * navigation.
 */
package com.norvodor.Main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvodor.R
import com.norvodor.Util.Utility
import com.norvodor.VideoPlayer.ActivityPlayVideo

class FragmentHome : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val txtPhone = view.findViewById<TextView>(R.id.fragmentMainTelephone)
        // Reads the TextView's text at tap time, so whatever number it shows then is the one
        // passed on.
        txtPhone.setOnClickListener { v -> Utility.composeCallWithPopup(v.context, activity, txtPhone.text.toString()) }

        view.findViewById<TextView>(R.id.fragmentMainPlayVideo).setOnClickListener {
            val playVideo = Intent(activity, ActivityPlayVideo::class.java)
            // Passes the raw resource ID as an Int extra under the key "resID", not the video data
            // itself.
            playVideo.putExtra("resID", R.raw.truck2000)
            startActivity(playVideo)
        }
    }

    //COMMON FRAGMENT CODE
    //BottomNavigation Icon anpassen
    private fun updateBottomNavIcons() {
        MainActivity.setBottomNavigationImage(R.id.menu_Home)
    }

    override fun onResume() {
        updateBottomNavIcons()
        super.onResume()
    }
}
