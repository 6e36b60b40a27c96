/*
 * Shows the location screen and wires its three buttons to other apps through Utility: one opens a
 * maps link from a string resource in the browser, one composes an email from two string
 * resources, and one offers a call through a popup. The bottom navigation highlight is set in
 * onResume.
 */
package com.norvodor.Location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norvodor.Main.MainActivity
import com.norvodor.R
import com.norvodor.Util.Utility

class FragmentLocation : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //TEXTE
        view.findViewById<TextView>(R.id.fragmentLocationMapsButton).setOnClickListener {
            Utility.openInBrowser(view.context, Utility.getString(context, R.string.googleMapsLink))
        }

        view.findViewById<TextView>(R.id.fragmentLocationMailButton).setOnClickListener {
            Utility.composeEmail(view.context, Utility.getString(view.context, R.string.inhalt_mail_ohne), Utility.getString(view.context, R.string.allg_anfrage))
        }

        view.findViewById<TextView>(R.id.fragmentLocationCallButton).setOnClickListener { v ->
            Utility.composeCallWithPopup(v.context, activity, Utility.getString(view.context, R.string.inhalt_tel_ohne))
        }
    }

    //COMMON FRAGMENT CODE
    //BottomNavigation Icon anpassen
    private fun updateBottomNavIcons() {
        MainActivity.setBottomNavigationImage(R.id.menu_Location)
    }

    override fun onResume() {
        // Runs on every resume, so the highlight returns whenever this fragment is shown again.
        updateBottomNavIcons()
        super.onResume()
    }

}
