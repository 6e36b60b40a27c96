/*
 * Builds the fixed list of vehicle categories for the category screen, pairing each drawable with
 * a localized label and a numeric link ID. The list is rebuilt on every call, and each label is
 * looked up through a private helper that hands the work to Utility.
 */
package com.norvodor.Categories

import android.content.Context
import com.norvodor.R
import com.norvodor.Util.Utility

object CategoryData {
    /**
     * Returns a new mutable list on each call, so a caller can change it without affecting later
     * calls; the list order is the display order, while linkID is a separate number, not the
     * position.
     */
    fun getCategoryItems(context: Context): ArrayList<CategoryItem> {
        // The linkIDs run from 1 to 19 with no repeats, but not in list order: the bus entry
        // carries 19 and sits between 15 and 16, so the item at index 15 has linkID 19, and code
        // must read linkID rather than derive it from an index.
        return arrayListOf(
            CategoryItem(
                R.drawable.kranfahrzeuge,
                getString(
                    context,
                    R.string.text_kranfahrzeuge
                ), 1
            ),
            CategoryItem(R.drawable.kipper, getString(context, R.string.text_kipper), 2),
            CategoryItem(
                R.drawable.absetzkipper,
                getString(
                    context,
                    R.string.text_absetzkipper
                ), 3
            ),
            CategoryItem(
                R.drawable.betonmischer,
                getString(
                    context,
                    R.string.text_betonmischer
                ), 4
            ),
            CategoryItem(R.drawable.tankwagen, getString(context, R.string.text_tankwagen), 5),
            CategoryItem(
                R.drawable.muellwagen,
                getString(
                    context,
                    R.string.text_muellwagen
                ), 6
            ),
            CategoryItem(
                R.drawable.sonderfahrzeuge,
                getString(
                    context,
                    R.string.text_sonderfahrzeuge
                ), 7
            ),
            CategoryItem(R.drawable.fahrgestell, getString(context, R.string.text_fahrgestell), 8),
            CategoryItem(R.drawable.koffer, getString(context, R.string.text_koffer), 9),
            CategoryItem(R.drawable.pritsche, getString(context, R.string.text_pritsche), 10),
            CategoryItem(
                R.drawable.spezialfahrzeuge,
                getString(
                    context,
                    R.string.text_spezialfahrzeuge
                ), 11
            ),
            CategoryItem(R.drawable.szm, getString(context, R.string.text_szm), 12),
            CategoryItem(R.drawable.auflieger, getString(context, R.string.text_auflieger), 13),
            CategoryItem(R.drawable.anhaenger, getString(context, R.string.text_anhaenger), 14),
            CategoryItem(
                R.drawable.icon_transporter,
                getString(
                    context,
                    R.string.text_transporter
                ), 15
            ),
            CategoryItem(R.drawable.busse, getString(context, R.string.text_busse), 19),
            CategoryItem(
                R.drawable.baumaschinen,
                getString(
                    context,
                    R.string.text_baumaschinen
                ), 16
            ),
            CategoryItem(R.drawable.zubehoer, getString(context, R.string.text_zubehoer), 17),
            CategoryItem(R.drawable.pkw, getString(context, R.string.text_pkw), 18)
        )
    }

    /**
     * Routes every label lookup through Utility.getString with the caller's context, so all labels
     * here are resolved the same way.
     */
    private fun getString(context: Context, id: Int): String {
        return Utility.getString(context, id)
    }
}
