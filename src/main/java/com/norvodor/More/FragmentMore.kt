/*
 * Renders the More tab, whose two icons open the contact and the legal notice activities. A small
 * factory turns each target class into a click listener, which builds an explicit Intent and
 * starts it through the hosting activity. Each time the fragment resumes, it asks MainActivity to
 * highlight this tab's bottom navigation entry.
 */
package com.norvodor.More

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.norvodor.Main.MainActivity
import com.norvodor.R

class FragmentMore : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonContact = view.findViewById<ImageView>(R.id.fragmentMoreContact)
        val buttonLegalNotice = view.findViewById<ImageView>(R.id.fragmentMoreLegalNotice)
        val clickListenerContact = onClickListener(ActivityContact::class.java)
        val clickListenerLegalNotice = onClickListener(ActivityLegalNotice::class.java)
        buttonContact.setOnClickListener(clickListenerContact)
        buttonLegalNotice.setOnClickListener(clickListenerLegalNotice)
    }

    /**
     * One listener is built per target class, so both buttons share the same launch path.
     */
    private fun onClickListener(cl: Class<*>): View.OnClickListener {
        return View.OnClickListener { view -> openActivity(cl) }
    }

    private fun openActivity(cl: Class<*>) {
        val intent = Intent(activity, cl)
        activity?.startActivity(intent)
    }

    //Icon Auswählen für BottomBar
    private fun updateBottomNavIcons() {
        MainActivity.setBottomNavigationImage(R.id.menu_More)
    }

    /**
     * Runs on every return to this tab, including after the contact or legal notice screen closes,
     * so the More icon is marked again.
     */
    override fun onResume() {
        //Highlight bei Auswählen des Tabs
        updateBottomNavIcons()
        super.onResume()
    }
}
