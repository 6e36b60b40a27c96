/*
 * Shows the category list and resets stored search state whenever the screen becomes active.
 * onViewCreated feeds the CategoryData list into a CategoryAdapter on the RecyclerView. onResume
 * clears the image database, the results link ID and the details item, then marks the categories
 * tab in the bottom navigation.
 */
package com.norvodor.Categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvodor.Main.MainActivity
import com.norvodor.R
import com.norvodor.Util.ImageDatabase
import com.norvodor.Util.Utility

class FragmentCategories : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 is stored while no category is chosen; onResume writes the same value again, covering
        // returns to this screen that do not pass through onViewCreated.
        Utility.setResultsLinkID(context, -1)
        val recyclerView = view.findViewById<RecyclerView>(R.id.fragmentCategoriesRecyclerView)
        // Items are not treated as fixed-size, and with clipToPadding off, rows scroll into the
        // padding area instead of being cut off at it.
        recyclerView.setHasFixedSize(false)
        recyclerView.clipToPadding = false
        val categoryData = CategoryData.getCategoryItems(view.context)
        val categoryAdapter = CategoryAdapter(categoryData)
        recyclerView.adapter = categoryAdapter
    }

    private fun updateBottomNavIcons() {
        MainActivity.setBottomNavigationImage(R.id.menu_Categories)
    }

    override fun onResume() {
        super.onResume()
        ImageDatabase(context).deleteAllData()
        Utility.setResultsLinkID(context, -1)
        Utility.setDetailsItem(context, null)
        updateBottomNavIcons()
    }
}
