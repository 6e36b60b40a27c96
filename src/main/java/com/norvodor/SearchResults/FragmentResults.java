/*
 * Shows the vehicle results for one category and drives their loading. onViewCreated prepares the
 * screen, shows a progress dialog, creates the adapter and starts DownloadResults, which later
 * fills the adapter and closes the dialogs. The progress dialog, alert dialog, adapter and click
 * map are static. DownloadResults and ResultsAdapter reach them through the static getters, and
 * each new instance replaces what the previous one left. onPause and onResume close the dialogs so
 * that none stays open across screen changes.
 */
package com.norvodor.SearchResults;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvodor.Categories.FragmentCategories;
import com.norvodor.Main.MainActivity;
import com.norvodor.R;
import com.norvodor.Util.AnimationType;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;
import com.norvodor.extensions.EthernetExtensionKt;

import java.util.HashMap;

public class FragmentResults extends Fragment {

    /**
     * Category id; restored from the arguments in onCreateView, so it survives recreation through
     * the no-arg constructor.
     */
    private int linkID;
    /**
     * Set on the first back tap so that repeated taps replace the fragment only once; cleared
     * again in onResume.
     */
    private boolean clicked = false;
    private RelativeLayout relativeLayoutWhite;

    private static ResultsAdapter resultsAdapter;
    private static ProgressDialog progressDialog;
    private static AlertDialog alertDialog;
    /**
     * Maps a car id to the elapsedRealtime of its last tap; ResultsAdapter reads and writes it to
     * drop repeated taps, and it is cleared whenever a results view is created.
     */
    private static final HashMap<Integer, Long> clickedList = new HashMap<>();

    /**
     * Used when the system recreates the fragment; linkID then comes back from the arguments.
     */
    public FragmentResults(){}

    public FragmentResults(int linkID) {
        this.linkID = linkID;
        Bundle arguments = new Bundle();
        arguments.putInt("linkID", linkID);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) linkID = getArguments().getInt("linkID");
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{
            clickedList.clear(); //Lösche alle angeklickte Items
            // Takes over the alert dialog Utility last opened, so it can be closed here, in
            // DownloadResults, in onResume and in onPause.
            alertDialog = Utility.getAlertDialog();

            if(alertDialog != null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }

            Utility.setResultsLinkID(getContext(), linkID); //Speichere Link ID global

            ImageButton backButton = view.findViewById(R.id.fragmentResultsItemBackButton);
            backButton.setOnClickListener(v -> {
                if(!clicked){
                    clicked = true;
                    Utility.setFragment(getActivity(), new FragmentCategories(), AnimationType.fragment_Animation_RightToLeft, "fragment_category");
                }
            });

            relativeLayoutWhite = view.findViewById(R.id.fragmentResultsRelativeLayoutWhite);
            relativeLayoutWhite.setVisibility(View.GONE);

            // When offline, the popup replaces the loading path: no progress dialog, adapter or
            // download is created.
            if (!EthernetExtensionKt.isConnected(getContext())) {
                Utility.showNoConnectionPopup(getContext(), new FragmentCategories());
                return;
            }

            // Closes any dialog a previous instance left open before the static field is
            // overwritten and its reference is lost.
            if(progressDialog != null) progressDialog.dismiss();
            progressDialog = ProgressDialog.show(getContext(), "Bitte Warten...", "Daten werden geladen...", true);

            ImageDatabase imageDatabase = new ImageDatabase(getContext());

            resultsAdapter = new ResultsAdapter();
            resultsAdapter.setImageDatabase(imageDatabase);

            TextView resultsTextView = view.findViewById(R.id.fragmentResultsSearchResultsTextView);
            resultsTextView.setText("");
            System.out.println("test");

            new DownloadResults(getContext(), getLinkID(), resultsAdapter, resultsTextView, relativeLayoutWhite);

            RecyclerView resultsRecyclerView = view.findViewById(R.id.fragmentResultsRecyclerView);
            resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            resultsRecyclerView.setHasFixedSize(true);
            resultsRecyclerView.setAdapter(resultsAdapter);

        }catch(Exception e){
            e.printStackTrace();
            // A failure during setup would otherwise leave the indeterminate dialog showing.
            if(progressDialog != null) progressDialog.dismiss();
        }
    }

    private void updateBottomNavIcons(){
        MainActivity.setBottomNavigationImage(R.id.menu_Categories);
    }

    public static AlertDialog getAlertDialog(){
        return alertDialog;
    }

    @Override
    public void onResume() {
        clicked = false;
        if(alertDialog != null) alertDialog.dismiss();
        new ImageDatabase(getContext()).deleteGalleryImages(); //Lösche Gallerie Bilder
        updateBottomNavIcons();
        super.onResume();
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static HashMap<Integer, Long> getClickedList(){
        return clickedList;
    }

    @Override
    public void onPause() {
        if(progressDialog != null)progressDialog.dismiss();
        if(alertDialog != null)alertDialog.dismiss();
        super.onPause();
    }

    private int getLinkID(){
        return linkID;
    }
}
