/*
 * Fetches one vehicle's details from the server and shows them in a DetailsAdapter. start posts a
 * multipart form with the vehicle id, and OkHttp's callback parses the JSON reply into a
 * DetailsItem with a nested DetailsLocation. The callback hands that item to
 * Utility.setDetailsItem and then to the adapter on the main thread. An empty or "Parameter
 * inkorrekt" reply, or a failed request, shows the no-results popup instead.
 */
package com.norvodor.Details

import android.content.Context
import com.norvodor.Categories.FragmentCategories
import com.norvodor.R
import com.norvodor.SearchResults.ResultsItem
import com.norvodor.Util.Util
import com.norvodor.Util.Utility
import com.norvodor.extensions.initialize
import com.norvodor.extensions.isConnected
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class DownloadDetails (
    context: Context,
    val id: String,
    val resultsItem: ResultsItem,
    val detailsAdapter: DetailsAdapter
) {

    /**
     * Holds the context weakly so a pending request does not keep it alive.
     */
    private val weakReferenceContext: WeakReference<Context> = WeakReference(context)

    /**
     * Throws NullPointerException once the context has been collected; inside the callbacks that
     * exception is swallowed by their catch blocks.
     */
    private val context: Context
    get() { return weakReferenceContext.get()!! }

    /**
     * Returns this right away; the result arrives later through detailsAdapter.
     */
    @Throws(InterruptedException::class)
    fun start(): DownloadDetails {

        runBlocking {
            // The job is launched in a new scope, not as a child of runBlocking, so runBlocking
            // does not wait for it and start returns without waiting for the request.
            CoroutineScope(Dispatchers.Default).launch {

                // With no connection the method ends silently: no request and no popup.
                if (!context.isConnected()) return@launch

                val client = OkHttpClient().initialize()

                // Credentials and version come from string resources, and i_id selects the
                // vehicle.
                val multipartBody: MultipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("aktion", "fahrzeugdetails")
                    .addFormDataPart("hash", getString(R.string.hash))
                    .addFormDataPart("m_id", getString(R.string.m_id))
                    .addFormDataPart("version", getString(R.string.version))
                    .addFormDataPart("i_id", id)
                    .build()

                val request = Util.getDefaultRequestWithBoundary(this@DownloadDetails.context, multipartBody, getString(R.string.server))

                // enqueue runs the request asynchronously, and its callbacks run on an OkHttp
                // background thread.
                client.newCall(request).enqueue(object: Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()

                        try {
                            // Any exception from showing the popup here is ignored.
                            Utility.showNoResultsFoundPopup(context, FragmentCategories())
                        } catch (exp: Exception) {}
                    }

                    override fun onResponse(call: Call, response: Response) {

                        // string() reads the whole body once, so every later check uses
                        // responseString.
                        val responseString: String = response.body!!.string()

                        try {

                            // Only these two exact replies count as "no data". Any other non-JSON
                            // reply fails in JSONObject and ends in the outer catch.
                            if (responseString == "[]" || responseString == "[\"Parameter inkorrekt\"]") {

                                try {
                                    // The popup is posted to the main thread; the callback returns
                                    // without waiting for it.
                                    runBlocking {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            Utility.showNoResultsFoundPopup(context, FragmentCategories())
                                        }
                                    }
                                } catch (exp: Exception) {}

                                return
                            }

                            // A missing key in any getString or getJSONObject below throws
                            // JSONException. That aborts the whole parse, so neither the stored
                            // item nor the adapter is updated.
                            val json = JSONObject(responseString)

                            val standortJson = json.getJSONObject("standort")

                            val fahrzeugNummer: String = json.getString("fzg_nr")
                            val fahrzeugart: String = json.getString("fahrzeugart")
                            val karosserie: String = json.getString("karosserie")
                            val vorBesitzer: String = json.getString("vorbesitzer")
                            val hauAu: String = json.getString("hu_au")
                            val getriebe: String = json.getString("getriebe")
                            val hubraum: String = json.getString("hubraum")
                            val sitze: String = json.getString("sitze")
                            val tueren: String = json.getString("tueren")
                            val polster: String = json.getString("polster")
                            val zulassungsGewicht: String = json.getString("db_zul_gesamtgewicht")
                            val baujahr: String = json.getString("baujahr")
                            val betriebsstunden: String = json.getString("betriebsstunden")
                            val verbrauchInner: String = json.getString("verbrauch_inner")
                            val verbrauchAusser: String = json.getString("verbrauch_ausser")
                            val co2Effizienz: String = json.getString("co2_effizienzklasse")
                            val schadstoffklasse: String = json.getString("db_schadstoffklasse_id")
                            val mwst: String = json.getString("mwst")
                            val mwstSatz: String = json.getString("mwst_satz")
                            val anzBilder: String = json.getString("anz_bilder")
                            // The equipment list sits under "dummy_val" inside "ausstattungen" and
                            // is kept as a raw JSONArray.
                            val ausstattungen: JSONArray = json.getJSONObject("ausstattungen").getJSONArray("dummy_val")

                            val titel: String = standortJson.getString("titel")
                            val strasse: String = standortJson.getString("strasse")
                            val hausnummer: String = standortJson.getString("hausnummer")
                            val postleitZahl: String = standortJson.getString("plz")
                            val ort: String = standortJson.getString("ort")
                            val telefon: String = standortJson.getString("telefon")
                            val fax: String = standortJson.getString("fax")
                            val eMail: String = standortJson.getString("email")

                            val location = DetailsLocation(titel, strasse, hausnummer, postleitZahl, ort, telefon, fax, eMail)

                            val detailsItem = DetailsItem(fahrzeugNummer, fahrzeugart, karosserie, vorBesitzer, hauAu, getriebe, hubraum, sitze, tueren, polster, zulassungsGewicht, baujahr, betriebsstunden, verbrauchInner, verbrauchAusser, co2Effizienz, schadstoffklasse, mwst, mwstSatz, anzBilder, ausstattungen, location, resultsItem)

                            // Stores the item before the adapter sees it.
                            Utility.setDetailsItem(context, detailsItem)

                            // Closing is safe here because every value has already been copied out
                            // of the response.
                            Util.close(client, response, response.body!!)

                            // Adapter updates must run on the main thread, so setItem is posted
                            // through Dispatchers.Main.
                            runBlocking {
                                CoroutineScope(Dispatchers.Main).launch {
                                    detailsAdapter.setItem(detailsItem)
                                }
                            }
                        } catch (exp: Exception) { exp.printStackTrace() }
                    }
                })

            }

        }
        return this
    }

    /**
     * Resolves resources through the weakly held context, so it throws if that context is gone.
     */
    private fun getString(id: Int): String {
        return Utility.getString(context, id)
    }
}
