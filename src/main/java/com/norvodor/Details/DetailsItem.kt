/*
 * Holds the full vehicle details behind one search result, together with its dealer location and
 * the ResultsItem it came from. Two constructor values are reshaped: the permissible total weight
 * is formatted each time it is read, and the equipment JSON array is flattened once, in init, into
 * a bulleted text.
 */
package com.norvodor.Details

import com.norvodor.SearchResults.ResultsItem
import java.text.NumberFormat
import java.util.Locale
import org.json.JSONArray

class DetailsItem(
    val fzgNr: String,
    val fahrzeugArt: String,
    val karosserie: String,
    val vorbesitzer: String,
    val hauAu: String,
    val getriebe: String,
    val hubraum: String,
    val sitze: String,
    val tueren: String,
    val polster: String,
    dbZulGesamtgewicht: String,
    val baujahr: String,
    val betriebsstunden: String,
    val verbrauchInner: String,
    val verbrauchAusser: String,
    val co2Effizienzklasse: String,
    val sbSchadstoffklasseID: String,
    val mwst: String,
    val mwstSatz: String,
    val anzBilder: String,
    ausstattungen: JSONArray,
    val detailsLocation: DetailsLocation,
    val resultsItem: ResultsItem
) {
    /**
     * The getter parses the raw string as an Int and formats it with German grouping, so "12000"
     * reads back as "12.000"; a value that does not parse, such as "12,5" or an empty string, is
     * returned unchanged.
     */
    var dbZulGesamtgewicht = dbZulGesamtgewicht
        get() {
            return try {
                val nf = NumberFormat.getInstance(Locale.GERMAN)
                nf.format(field.toInt())
            } catch (ex: java.lang.Exception) {
                field
            }
        }

    /**
     * Shadows the constructor parameter of the same name: inside init the bare name is the
     * JSONArray, and this.ausstattungen is this text field.
     */
    @JvmField
    var ausstattungen = ""

    init {
        //ausstattung
        val sb = StringBuilder()
        try {
            val len = ausstattungen.length()
            for (i in 0 until len) {
                val ausAuswahl = ausstattungen.getString(i)
                // Empty entries are skipped, so an array of "ABS", "" and "ESP" gives "- ABS\n-
                // ESP\n".
                if (ausAuswahl.isNotEmpty())
                    sb.append("- $ausAuswahl\n")
            }
            this.ausstattungen = sb.toString()
        } catch (e: Exception) {
            // If reading the array fails part way, the partial text is dropped and the field stays
            // empty.
            this.ausstattungen = ""
            e.printStackTrace()
        }
    }
}
