/*
 * Shows the details of one search result passed in as JSON, reusing a saved details item when its
 * id matches and otherwise starting a DownloadDetails that fills a DetailsAdapter. onCreate works
 * in order: parse the extra, set up the bottom bar, wire the back button, check the connection,
 * then create the progress dialog that the adapter receives and the lifecycle methods dismiss.
 * Offline, an alert leads back to the categories screen. Every exit goes through finish, and
 * setFragment relaunches MainActivity with a chosen fragment.
 */
package com.norvodor.Details;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.Location.FragmentLocation;
import com.norvodor.Main.FragmentHome;
import com.norvodor.Main.MainActivity;
import com.norvodor.More.FragmentMore;
import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;
import com.norvodor.SearchResults.ResultsItem;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;
import com.norvodor.extensions.EthernetExtensionKt;

public class ActivityDetails extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private DetailsAdapter detailsAdapter;
    private RecyclerView recyclerView;
    private ResultsItem resultsItem;
    /**
     * Time of the last accepted back-button press in elapsedRealtime milliseconds; 0 means none
     * yet.
     */
    private long clickTime = 0;
    private NavigationBarView navigationBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //show layout
        setContentView(R.layout.fragment_details);

        // All setup shares one try, so an exception at any step skips everything after it and only
        // prints the stack trace.
        try {
            final ImageDatabase imageDatabase = new ImageDatabase(this);
            Gson gson = new Gson();
            String resultItemJson = getIntent().getStringExtra("resultsItem");
            resultsItem = gson.fromJson(resultItemJson, ResultsItem.class);
            Utility.setResultsLinkID(getApplicationContext(), -1);

            //catch orientation of screen
            int orientation = getResources().getConfiguration().orientation;

            //include bottom navbar if portrait orientation
            includeBottomNavigationBar(orientation);

            ImageButton backButton = findViewById(R.id.detailsItemBackButton);
            backButton.setOnClickListener(v -> {
                //prevent the app of activating
                //this button multiple times
                //one click every second
                if (SystemClock.elapsedRealtime() - clickTime < 1000) {
                    return;
                }
                clickTime = SystemClock.elapsedRealtime();
                // Gallery images are deleted only on this button; the back key calls goBack
                // directly and skips this step.
                imageDatabase.deleteGalleryImages();
                goBack();
            });


            // This check runs before the dialog and adapter exist, so when offline no adapter is
            // created and nothing is downloaded.
            if (!EthernetExtensionKt.isConnected(this)) {
                //show no results popup
                showNoResultsPopup();
                return;
            }

            //DISMISS PROGRESS DIALOG
            if (progressDialog != null) progressDialog.dismiss();

            //INITIATE PROGRESS DIALOG
            // Indeterminate dialog, handed to the adapter. It is dismissed again in finish, onStop
            // and onDestroy.
            progressDialog = ProgressDialog.show(ActivityDetails.this, "Bitte Warten...", "Daten werden geladen...", true);


            // allow rotation to all four orientations
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

            //initiate detailsAdapter
            detailsAdapter = new DetailsAdapter(
                    orientation,
                    this,
                    imageDatabase,
                    progressDialog);

            //GET SAVEDINSTANCE
            DetailsItem detailsItemSaved = Utility.getDetailsItem(ActivityDetails.this);
            // A saved item is reused only when its results item carries the same id as the one
            // passed in; otherwise the details are fetched and delivered to the adapter.
            if (detailsItemSaved != null
                    && detailsItemSaved.getResultsItem().id.equals(resultsItem.id)) {
                detailsAdapter.setItem(detailsItemSaved);
            } else {
                //START NEW THREAD AND DOWNLOAD DETAILS FROM NETWORK
                //Initiate details download
                DownloadDetails detailsDownload = new DownloadDetails(this, resultsItem.id, resultsItem, detailsAdapter);
                detailsDownload.start();
            }

            //set adapter
            recyclerView = findViewById(R.id.fragmentDetailsRecyclerView);
            recyclerView.setAdapter(detailsAdapter);

            //item size may change with content
            recyclerView.setHasFixedSize(false);

            // Any non-portrait orientation counts here, the same case in which
            // includeBottomNavigationBar hides the bar. The list is then laid out horizontally
            // with scrolling off and every touch consumed.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                //disable over scroll
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

                //disable scrolling in all directions
                RecyclerViewLinearLayoutManager linearLayoutManager = new RecyclerViewLinearLayoutManager(
                        ActivityDetails.this,
                        RecyclerView.HORIZONTAL,
                        false);

                linearLayoutManager.setCanScroll(false);

                //present RecyclerView
                //forbid the touch events of parent
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                recyclerView.setLayoutManager(linearLayoutManager);
                //disable all touch events
                recyclerView.setOnTouchListener((v, event) -> true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses this activity's dialog and the one FragmentResults exposes, then builds the alert
     * in a task posted to the main looper. Both OK and cancelling, for example with the back key,
     * call setFragment with the FragmentCategories created here; touches outside don't close it.
     */
    private void showNoResultsPopup() {
        if (progressDialog != null) progressDialog.dismiss();

        FragmentCategories fragmentCategories = new FragmentCategories();
        //make dialog show on MainThread
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ProgressDialog progressDialog = FragmentResults.getProgressDialog();

                //dismiss progress dialog
                if (progressDialog != null) progressDialog.dismiss();
                //Show message with button
                AlertDialog alertDialog = new AlertDialog.Builder(ActivityDetails.this).create();
                alertDialog.setTitle(Utility.getString(ActivityDetails.this, R.string.verbindungsfehler));
                alertDialog.setIcon(R.drawable.icon_klein);
                alertDialog.setMessage(Utility.getString(ActivityDetails.this, R.string.text_keine_internetverbindung));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> setFragment(fragmentCategories));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setOnCancelListener(dialog -> setFragment(fragmentCategories));
                alertDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The fragment is handed to MainActivity through its static setter before the intent starts,
     * and this activity then finishes. With NO_HISTORY, that MainActivity instance is finished as
     * soon as the user leaves it.
     */
    public void setFragment(Fragment fragment) {
        Intent intent = new Intent(ActivityDetails.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        MainActivity.setNewFragment(fragment);
        startActivity(intent);
        finish();
    }

    /**
     * Stores null as the saved details item and records this page as the last one before
     * finishing; the transition override right after finish makes the screen slide out to the
     * right.
     */
    private void goBack() {
        try {
            Utility.setDetailsItem(ActivityDetails.this, null);
            Utility.setLastPage(ActivityDetails.this, "Activity_details");
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In portrait the Categories entry is selected before the listener is attached, so the
     * preselection triggers no navigation. Each item's background is set directly, with only
     * Categories using its highlighted drawable. Picking any item reopens MainActivity on the
     * matching fragment, and returning true marks it selected.
     */
    private void includeBottomNavigationBar(int orientation) {
        navigationBarView = findViewById(R.id.bottomNavigationView);

        //Menu visibility if orientation is not Portrait
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            //menu of bottom navigation bar will become invisible
            navigationBarView.setVisibility(View.GONE);
        } else {
            navigationBarView.setSelectedItemId(R.id.menu_Categories);
            BottomNavigationItemView itemHome = navigationBarView.findViewById(R.id.menu_Home);
            BottomNavigationItemView itemCategories = navigationBarView.findViewById(R.id.menu_Categories);
            BottomNavigationItemView itemLocation = navigationBarView.findViewById(R.id.menu_Location);
            BottomNavigationItemView itemMore = navigationBarView.findViewById(R.id.menu_More);

            itemHome.setBackgroundResource(R.drawable.home);
            itemCategories.setBackgroundResource(R.drawable.suche_hov);
            itemLocation.setBackgroundResource(R.drawable.standort);
            itemMore.setBackgroundResource(R.drawable.mehr);

            navigationBarView.setOnItemSelectedListener(item -> {

                switch (item.getItemId()) {
                    case R.id.menu_Home:
                        finish();
                        setFragment(new FragmentHome());
                        break;
                    case R.id.menu_Categories:
                        finish();
                        setFragment(new FragmentCategories());
                        break;
                    case R.id.menu_Location:
                        finish();
                        setFragment(new FragmentLocation());
                        break;
                    case R.id.menu_More:
                        finish();
                        setFragment(new FragmentMore());
                }
                return true;
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button, but without the one-second guard or
        // the gallery image deletion.
        goBack();
    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Dismissing here covers every exit that calls finish, including goBack and setFragment,
        // before onStop and onDestroy run.
        if (progressDialog != null) progressDialog.dismiss();
        super.finish();
    }

    @Override
    protected void onStop() {
        // A stop without finishing, for example when another activity covers this one, also
        // dismisses the dialog, and onResume does not show it again.
        super.onStop();
        if (progressDialog != null) progressDialog.dismiss();
        Utility.clearCache();
    }
}
