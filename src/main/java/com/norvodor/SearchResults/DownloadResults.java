/*
 * Fetches the vehicle list for one category from the server and fills the results screen with it.
 * The constructor starts a background task at once. doInBackground posts a multipart form carrying
 * the category id and returns the raw reply text, or null when offline or on any error.
 * onPostExecute turns that reply into ResultsItem rows for the adapter. The loading and alert
 * dialogs are read through the static getters of FragmentResults, so that fragment sets them up
 * before the reply arrives. The context is held weakly, so getContext may return null once the
 * caller is gone.
 */
package com.norvodor.SearchResults;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvodor.Categories.FragmentCategories;
import com.norvodor.Kotlin.CoroutineAsyncTask;
import com.norvodor.R;
import com.norvodor.Util.Utility;
import com.norvodor.extensions.EthernetExtensionKt;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadResults {

    /**
     * Weak so the pending task does not keep the screen's context alive; every string lookup and
     * popup goes through getContext.
     */
    private final WeakReference<Context> context;

    /**
     * All work starts here, and the caller keeps no handle to the task. linkID is sent as the
     * category and is also stored on every row. The two views are shown only when at least one row
     * arrives.
     */
    public DownloadResults(Context context, int linkID,ResultsAdapter resultsAdapter, TextView resultsTextView, RelativeLayout relativeLayoutWhite) {
        this.context = new WeakReference<>(context);
        @SuppressLint("StaticFieldLeak")
        CoroutineAsyncTask<Void,Void,String> asyncTask = new CoroutineAsyncTask<Void, Void, String>(){
            @Override
            public String doInBackground(Void... voids) {
                try{
                    // When offline, nothing is sent and null is returned, which onPostExecute
                    // handles like an empty reply by showing the no-results popup.
                    if(EthernetExtensionKt.isConnected(getContext())){

                        String server = getString(R.string.server);

                        // Built from the app name and the current time in milliseconds, so each
                        // request carries a different boundary text in its Content-Type header.
                        String boundary = getString(R.string.app_name)+" POST PARAMS" + System.currentTimeMillis();

                        // A new client per request, with 20 seconds allowed for each of
                        // connecting, sending and reading; a timeout throws, is caught below and
                        // yields null.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(20, TimeUnit.SECONDS)
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .build();

                        // Form fields for the list request: aktion is fixed, i_homepage_kategorie
                        // carries linkID as text (7 becomes "7"), and hash, m_id and version come
                        // from string resources.
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("aktion", "fahrzeugliste")
                                .addFormDataPart("hash", getString(R.string.hash))
                                .addFormDataPart("m_id", getString(R.string.m_id))
                                .addFormDataPart("version", getString(R.string.version))
                                .addFormDataPart("i_homepage_kategorie", "" + linkID)
                                .build();

                        Request request = new Request.Builder()
                                .url(server)
                                .post(requestBody)
                                .addHeader("RequestProperty", "close")
                                .addHeader("Content-Type", StandardCharsets.UTF_8 + ";multipart/form-data;boundary=" + boundary)
                                .build();

                        // execute blocks this background thread until the reply arrives. A
                        // non-success HTTP status does not throw, so an error page's text is
                        // returned and later fails JSON parsing in onPostExecute.
                        Response response = client.newCall(request).execute();
                        String resultString = response.body().string();
                        // string() has already read the whole body, so the pooled connections and
                        // dispatcher threads of this one-off client can be released before
                        // returning.
                        client.connectionPool().evictAll();
                        response.body().close();
                        client.dispatcher().executorService().shutdown();
                        client.connectionPool().evictAll();
                        return resultString;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {

                try{
                    List<ResultsItem> resultsItems = new ArrayList<>();
                    if (result != null && !result.equals("[]") && !result.equals("[\"Parameter inkorrekt\"]")) {
                        Log.i("Download Results", result);
                        // The reply is one object of parallel arrays keyed by field name, and
                        // index i in every array belongs to the same vehicle. A missing key
                        // throws, which skips everything below; the catch then shows the
                        // no-results popup, which closes the loading dialog.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray id = jsonObject.getJSONArray("id");
                        JSONArray marke = jsonObject.getJSONArray("marke");
                        JSONArray modell = jsonObject.getJSONArray("modell");
                        JSONArray modell_variante = jsonObject.getJSONArray("modell_variante");
                        JSONArray typ = jsonObject.getJSONArray("typ");
                        JSONArray karosserie = jsonObject.getJSONArray("karosserie");
                        JSONArray km = jsonObject.getJSONArray("km");
                        JSONArray ez = jsonObject.getJSONArray("ez");
                        JSONArray kraftstoff = jsonObject.getJSONArray("kraftstoff");
                        JSONArray kw = jsonObject.getJSONArray("kw");
                        JSONArray farbe = jsonObject.getJSONArray("farbe");
                        JSONArray preis = jsonObject.getJSONArray("preis");
                        JSONArray preis_netto = jsonObject.getJSONArray("preis_netto");
                        JSONArray mwst = jsonObject.getJSONArray("mwst");
                        JSONArray mwst_satz = jsonObject.getJSONArray("mwst_satz");
                        JSONArray baujahr = jsonObject.getJSONArray("baujahr");
                        JSONArray betriebsstunden = jsonObject.getJSONArray("betriebsstunden");
                        JSONArray verbrauch = jsonObject.getJSONArray("verbrauch");
                        JSONArray emission = jsonObject.getJSONArray("emission");
                        JSONArray co2_effizienzklasse = jsonObject.getJSONArray("co2_effizienzklasse");
                        JSONArray anz_bilder = jsonObject.getJSONArray("anz_bilder");

                        // The id array sets the row count. A column shorter than id makes
                        // getString throw, and setItems is then never reached, so no rows are
                        // shown and the catch shows the no-results popup.
                        for (int i = 0; i < id.length(); i++) {
                            String CId = id.getString(i);
                            String CMark = marke.getString(i);
                            String CModell= modell.getString(i);
                            String CModell_Variante= modell_variante.getString(i);
                            String CTyp= typ.getString(i);
                            String CKarosserie = karosserie.getString(i);
                            String CKm= km.getString(i);
                            String CEz = ez.getString(i);
                            String CKraftstoff = kraftstoff.getString(i);
                            String CKw = kw.getString(i);
                            String CFarbe = farbe.getString(i);
                            String CPreis = preis.getString(i);
                            String CPreisNetto = preis_netto.getString(i);
                            String CMwst = mwst.getString(i);
                            String CMwst_satz = mwst_satz.getString(i);
                            String CBaujahr = baujahr.getString(i);
                            String CBetriebsstunden = betriebsstunden.getString(i);
                            String CVerbrauch = verbrauch.getString(i);
                            String CEmission = emission.getString(i);
                            String CCo2 = co2_effizienzklasse.getString(i);
                            // Every entry of anz_bilder must convert to an int; otherwise getInt
                            // throws, the whole list is dropped and the no-results popup shows.
                            int CAnzBilder = anz_bilder.getInt(i);

                            ResultsItem resultsItem = new ResultsItem(
                                    CId, CMark, CModell, CModell_Variante, CTyp, CKarosserie, CKm, CEz, CKraftstoff, CKw, CFarbe,
                                    CPreis, CPreisNetto, CMwst, CMwst_satz, linkID, CBaujahr,
                                    CBetriebsstunden, CVerbrauch, CEmission, CCo2, CAnzBilder);

                            resultsItems.add(resultsItem);
                        }

                        // Rows reach the adapter before any dialog is closed. If id is an empty
                        // array, the list is empty here: the dialogs still close, but the count
                        // text and white panel stay hidden and no popup appears.
                        resultsAdapter.setItems(resultsItems);

                        ProgressDialog progressDialog = FragmentResults.getProgressDialog();
                        AlertDialog alertDialog = FragmentResults.getAlertDialog();

                        // Both dialogs are static on FragmentResults and are null if that screen
                        // never created them, hence the checks.
                        if(progressDialog != null){
                            progressDialog.dismiss();
                        }

                        if(alertDialog != null){
                            alertDialog.dismiss();
                        }

                        // Worked example: three ids give cars = 3, so the text reads "3 Treffer"
                        // and the panel gets the sharp background and becomes visible;
                        // FragmentResults hides the panel when its view is created.
                        int cars = resultsItems.size();
                        if(cars > 0){
                            resultsTextView.setText(cars + " Treffer");
                            resultsTextView.setVisibility(View.VISIBLE);

                            resultsAdapter.setItems(resultsItems);

                            relativeLayoutWhite.setBackgroundResource(R.drawable.sharp);
                            relativeLayoutWhite.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Any exception from showing the popup is ignored, so onPostExecute still
                        // reaches super.onPostExecute.
                        try{
                            Utility.showNoResultsFoundPopup(getContext(), new FragmentCategories());
                        }catch(Exception ignored){}
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    try{
                        Utility.showNoResultsFoundPopup(getContext(), new FragmentCategories());
                    }catch(Exception ignored){}
                }
                super.onPostExecute(result);
            }
        };

        asyncTask.execute();
    }

    /**
     * Returns null once the context has been collected; getString passes that value on without
     * checking.
     */
    public Context getContext(){
        return context.get();
    }

    /**
     * Resolves a string resource through Utility with the weakly held context.
     */
    private String getString(int id){
        return Utility.getString(getContext(), id);
    }
}
