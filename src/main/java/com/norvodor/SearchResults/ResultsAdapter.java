/*
 * Binds the downloaded vehicle rows to result cards and opens the detail screen when a card is
 * tapped. Each bind picks the card's corner background by position, shows the photo from
 * ImageDatabase or starts a download, builds the registration and price lines and sets a tap
 * handler. Taps are throttled per car through the static map in FragmentResults, and each bind
 * also closes that fragment's progress dialog. The context is taken weakly from the parent in
 * onCreateViewHolder, which RecyclerView calls before it binds that holder.
 */
package com.norvodor.SearchResults;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvodor.Details.ActivityDetails;
import com.norvodor.R;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.ImageDownloader;
import com.norvodor.Util.Utility;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultsHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems hands over the downloaded list.
     */
    private List<ResultsItem> resultsItems = new ArrayList<>();
    private ImageDatabase imageDatabase;
    private WeakReference<Context> ctx;

    @NonNull
    @Override
    public ResultsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced on every holder creation with the parent's context; resource lookups and the
        // detail launch read it through getContext.
        ctx = new WeakReference<>(parent.getContext());

        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.searchresults_item, parent, false);

        return new ResultsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultsHolder holder, int position) {

        // An exception leaves the remaining fields of this card unset, while other cards still
        // bind on their own.
        try{
            long time = System.currentTimeMillis();

            ResultsItem resultsItem = resultsItems.get(position);

            String carID = resultsItem.id;

            CardView cardView = holder.cardView;

            // With three rows, row 0 gets the top corners, row 2 the bottom ones and row 1 none. A
            // single row is both first and last and gets the top style, because that test comes
            // first.
            if(position == 0){
                cardView.setBackgroundResource(R.drawable.results_rounded_corners_top_big);
            }else if(position == resultsItems.size()-1){
                cardView.setBackgroundResource(R.drawable.results_rounded_corners_bottom_big);
            }else{
                cardView.setBackgroundResource(R.drawable.results_no_rounded_corners);
            }

            // A cached photo is shown at once. Otherwise the first photo is fetched by id, so id
            // 4711 requests image_server + "4711_1.jpg", and the id and database are handed to the
            // downloader.
            if(!imageDatabase.exist(carID)){
                String url = Utility.getString(getContext(), R.string.image_server)+carID+"_1.jpg";
                ImageDownloader.get(url, holder.resultsImage)
                        .setId(carID)
                        .setImageDatabase(imageDatabase)
                        .start();
            }else{
                holder.resultsImage.setImageBitmap(imageDatabase.getImage(carID));
            }

            holder.resultsMark.setText(resultsItem.mark);
            holder.resultsType.setText(resultsItem.type);
            holder.resultsAutoBody.setText(resultsItem.autoBody);

            String km = resultsItem.getKm();

            String baujahr, registrationDate, hoursText;
            // Category 16 shows construction year and operating hours; every other category shows
            // first registration plus mileage. With ez "03/2015" and getKm returning "85000", the
            // line reads "03/2015, 85000 km"; an empty km leaves only the date.
            if(resultsItem.linkID != 16){
                if(!km.isEmpty()){
                    registrationDate = resultsItem.ez + ", " + km + " km";
                }else{
                    registrationDate = resultsItem.ez;
                }
            }else{
                baujahr = resultsItem.constructionYear;
                // A year of "0" counts as missing and shows the emptyString resource instead.
                String sBaujahr = "Baujahr: " + (isEmptyString(baujahr) ? Utility.getString(getContext(), R.string.emptyString) : baujahr);
                String sHours = resultsItem.hours;
                // Hours of "" or "0" are left out. Otherwise they are grouped in German style, so
                // "12500" becomes "12.500 Std". A non-numeric value throws, which skips the rest
                // of this bind.
                if(!sHours.isEmpty() && !isEmptyString(sHours)){
                    hoursText = NumberFormat.getInstance(Locale.GERMAN).format(Integer.valueOf(sHours)) + " Std";
                    registrationDate = sBaujahr + ", " + hoursText;
                }else {
                    registrationDate = sBaujahr;
                }
            }

            holder.resultsRegistrationDate.setText(registrationDate);
            holder.resultsPrice.setText(resultsItem.getNetCash());

            String mwst = resultsItem.vat;
            // vat "1" means a rate is shown. For rate "19", category 18 shows " inkl. 19% MwSt."
            // and replaces the net price set just above with getPreTaxPrice. Other categories keep
            // the net price with " zzgl. 19% MwSt.".
            if(mwst.equals("1")){
                String rate = resultsItem.getRate();
                int linkID = resultsItem.linkID;
                String tax;
                if(linkID == 18){
                    tax = " inkl. "+rate+"% MwSt.";
                    holder.resultsTax.setText(tax);
                    holder.resultsPrice.setText(resultsItem.getPreTaxPrice());
                }else{
                    tax = " zzgl. "+rate+"% MwSt.";
                    holder.resultsTax.setText(tax);
                }
            }else{
                String mwstNicht = Utility.getString(getContext(), R.string.mwstNicht);
                holder.resultsTax.setText(mwstNicht);
            }

            holder.cardView.setOnClickListener(v -> {

                HashMap<Integer, Long> hashMap = FragmentResults.getClickedList();
                // Default for a car with no recorded tap; the check below then compares the
                // current uptime against 1001 ms.
                long lastClickedTime = 1001;

                try{
                    if(hashMap.containsKey(Integer.parseInt(carID))){
                        lastClickedTime = hashMap.get(Integer.parseInt(carID));
                    }
                }catch(Exception ignored){}

                // Ignore repeated clicks on the same item within one second
                if((SystemClock.elapsedRealtime() - lastClickedTime < 1000)){
                    return;
                }
                // Worked example: a tap at 50 000 ms is stored. A second tap at 50 600 ms differs
                // by 600 and is ignored, while one at 51 200 ms opens the details again.
                FragmentResults.getClickedList().put(Integer.parseInt(carID), SystemClock.elapsedRealtime());

                openDetailsActivity(resultsItem);

            });

            ProgressDialog progressDialog = FragmentResults.getProgressDialog();
            if(progressDialog != null) progressDialog.dismiss();

            long newTime = System.currentTimeMillis();
            long diff = newTime - time;
            System.out.println("Adapter Time -> "+diff+"ms");
        }catch(Exception e){e.printStackTrace();}

    }

    private void openDetailsActivity(ResultsItem resultsItem){
        // Nothing happens once the context is gone. The item travels to ActivityDetails as Gson
        // JSON under the key "resultsItem", with the slide_in_right and slide_out_left animations.
        if (getContext() != null) {
            Utility.clearCache();

            Intent intent = new Intent(getContext(), ActivityDetails.class);
            intent.putExtra("resultsItem", new Gson().toJson(resultsItem));

            ActivityOptions options = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
            getContext().startActivity(intent, options.toBundle());
        }
    }

    /**
     * True only for the literal "0"; an empty string returns false and is checked separately where
     * needed.
     */
    private Boolean isEmptyString(String string){
        return string.equals("0");
    }

    @Override
    public int getItemCount() {
        return resultsItems.size();
    }

    class ResultsHolder extends RecyclerView.ViewHolder{
        private final CardView cardView;
        private final ImageView resultsImage;
        private final TextView resultsMark;
        private final TextView resultsType;
        private final TextView resultsRegistrationDate;
        private final TextView resultsPrice;
        private final ImageButton resultsButton;
        private final TextView resultsAutoBody;
        private final TextView resultsTax;

        ResultsHolder(View itemView){
            super(itemView);

            cardView = itemView.findViewById(R.id.resultsCardView);
            resultsImage = itemView.findViewById(R.id.resultsImage);
            resultsMark = itemView.findViewById(R.id.resultsMark);
            resultsType = itemView.findViewById(R.id.resultsType);
            resultsRegistrationDate = itemView.findViewById(R.id.resultsRegistrationDate);
            resultsPrice = itemView.findViewById(R.id.resultsPrice);
            resultsButton = itemView.findViewById(R.id.resultsButton);
            resultsAutoBody = itemView.findViewById(R.id.resultsAutoBody);
            resultsTax = itemView.findViewById(R.id.resultsTax);
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, so calling it again
     * with the same list just rebinds.
     */
    public void setItems(List<ResultsItem> items) {
        resultsItems = items;
        notifyDataSetChanged();
    }

    public void setImageDatabase(ImageDatabase imageDatabase) {
        this.imageDatabase = imageDatabase;
    }

    private Drawable getDrawable(int id){
        return getContext().getDrawable(id);
    }

    private Context getContext(){
        return ctx.get();
    }
}
