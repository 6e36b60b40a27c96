/*
 * Hosts the app's fragments and a bottom navigation bar, and routes the user between those
 * fragments and the details activity. onCreate shows either a fragment stored earlier through
 * setNewFragment, marking the last page as the details activity, or a fresh home fragment after
 * clearing the saved details item and the stored images. Each onResume clears images again and
 * binds the four navigation item views into static fields, which setBottomNavigationImage then
 * restyles. onBackPressed and the Categories tab both choose their target from the details item,
 * last page and results link id kept by Utility.
 */
package com.norvodor.Main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.Details.ActivityDetails;
import com.norvodor.Details.DetailsItem;
import com.norvodor.Location.FragmentLocation;
import com.norvodor.More.FragmentMore;
import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;
import com.norvodor.Util.AnimationType;
import com.norvodor.Util.ImageDatabase;
import com.norvodor.Util.Utility;

public class MainActivity extends AppCompatActivity {
    /**
     * Set through setNewFragment and used once by onCreate, which shows it and resets it to null;
     * being static, it outlives any single activity instance.
     */
    private static Fragment fragment;
    /**
     * Static views filled by initBottomNavBar on each resume; setBottomNavigationImage reads them,
     * so it relies on that having run first.
     */
    private static NavigationBarView navigationBarView;
    private static BottomNavigationItemView bottomNavigationItemViewCar;
    private static BottomNavigationItemView bottomNavigationItemViewHome;
    private static BottomNavigationItemView bottomNavigationItemViewLocation;
    private static BottomNavigationItemView bottomNavigationItemViewMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        try {
            // A pending fragment is shown, then cleared so a later onCreate falls back to home,
            // and the last page is set to "Activity_details" so the back button returns to the
            // details activity.
            if (MainActivity.getFragment() != null) {
                setFragment(MainActivity.getFragment());
                fragment = null;
                Utility.setLastPage(this.getApplicationContext(),"Activity_details");

            } else {
                // Fresh start: the saved details item is forgotten and stored images are deleted
                // before home is shown.
                Utility.setDetailsItem(this.getApplicationContext(), null);
                deleteAllImages();
                setFragment(new FragmentHome());
            }
        } catch (Exception e) {
            // Failures are only printed; the content view is already set, so the activity stays
            // open even if no fragment was placed.
            e.printStackTrace();
        }
    }

    private void loadActivityDetails(DetailsItem detailsItem) {
        // A null item does nothing; otherwise only its results item is passed on, serialized to
        // JSON with Gson under the "resultsItem" extra, and the transition animation is
        // suppressed.
        if (detailsItem == null)
            return;

        Intent activityDetails = new Intent(this, ActivityDetails.class);
        activityDetails.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activityDetails.putExtra("resultsItem", new Gson().toJson(detailsItem.getResultsItem()));
        startActivity(activityDetails);
    }

    public void setFragment(Fragment frag) {
        Utility.setFragment(this,frag);
    }

    /**
     * Highlights one tab: the matching item gets its hovered background, white text and checked
     * state, the other three their plain background and grey text. The cache is cleared on every
     * call, even for an unknown id, which changes no view. Exceptions, such as those raised when
     * initBottomNavBar has not run yet, are printed and ignored.
     */
    public static void setBottomNavigationImage(int newID) {
        try {
            Utility.clearCache();
            ColorStateList colorStateListHovered = ColorStateList.valueOf(Color.parseColor("#FFFFFF"));
            ColorStateList colorStateListNormal = ColorStateList.valueOf(Color.parseColor("#828485"));
            switch (newID) {
                case R.id.menu_Home:
                    bottomNavigationItemViewHome.setBackgroundResource(R.drawable.home_hov);
                    bottomNavigationItemViewCar.setBackgroundResource(R.drawable.suche);
                    bottomNavigationItemViewLocation.setBackgroundResource(R.drawable.standort);
                    bottomNavigationItemViewMore.setBackgroundResource(R.drawable.mehr);
                    bottomNavigationItemViewHome.setTextColor(colorStateListHovered);
                    bottomNavigationItemViewCar.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewLocation.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewMore.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewHome.setChecked(true);
                    break;

                case R.id.menu_Categories:
                    bottomNavigationItemViewHome.setBackgroundResource(R.drawable.home);
                    bottomNavigationItemViewCar.setBackgroundResource(R.drawable.suche_hov);
                    bottomNavigationItemViewLocation.setBackgroundResource(R.drawable.standort);
                    bottomNavigationItemViewMore.setBackgroundResource(R.drawable.mehr);
                    bottomNavigationItemViewHome.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewCar.setTextColor(colorStateListHovered);
                    bottomNavigationItemViewLocation.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewMore.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewCar.setChecked(true);
                    break;

                case R.id.menu_Location:
                    bottomNavigationItemViewHome.setBackgroundResource(R.drawable.home);
                    bottomNavigationItemViewCar.setBackgroundResource(R.drawable.suche);
                    bottomNavigationItemViewLocation.setBackgroundResource(R.drawable.standort_hov);
                    bottomNavigationItemViewMore.setBackgroundResource(R.drawable.mehr);
                    bottomNavigationItemViewHome.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewCar.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewLocation.setTextColor(colorStateListHovered);
                    bottomNavigationItemViewMore.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewLocation.setChecked(true);
                    break;

                case R.id.menu_More:
                    bottomNavigationItemViewHome.setBackgroundResource(R.drawable.home);
                    bottomNavigationItemViewCar.setBackgroundResource(R.drawable.suche);
                    bottomNavigationItemViewLocation.setBackgroundResource(R.drawable.standort);
                    bottomNavigationItemViewMore.setBackgroundResource(R.drawable.mehr_hov);
                    bottomNavigationItemViewMore.setChecked(true);
                    bottomNavigationItemViewHome.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewCar.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewLocation.setTextColor(colorStateListNormal);
                    bottomNavigationItemViewMore.setTextColor(colorStateListHovered);
                    break;
                default:
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static Fragment getFragment() {
        return fragment;
    }

    /**
     * Stores the fragment that the next onCreate shows instead of home.
     */
    public static void setNewFragment(Fragment newFragment) {
        fragment = newFragment;
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order: a close-app popup when the fragmentMainBackground view is
        // on screen, then the return-from-details case, then the last back stack entry, then the
        // results and categories rules.
        DetailsItem detailsItem = Utility.getDetailsItem(this);
        String lastPage = Utility.getLastPage(this);
        FragmentManager fm = getSupportFragmentManager();

        if (findViewById(R.id.fragmentMainBackground) != null){
            //show app close pop up menu
            Utility.closeAppPopup(this);
        } else if (lastPage.equals("Activity_details")) {
            // With no saved item the categories fragment slides in right to left; with one, the
            // details activity reopens and the last page is cleared so the next back press takes
            // another branch.
            if (detailsItem == null) {
                //if no detailItem object exists, load categories page
                Utility.setFragment(this, new FragmentCategories(), AnimationType.fragment_Animation_RightToLeft, "fragment_categories");
            } else {
                //if detailsItem object exists, load Activity details
                loadActivityDetails(detailsItem);
                Utility.setLastPage(this, "");
            }
        } else if (fm.getBackStackEntryCount() == 1) {
            // Here the last page is anything but "Activity_details": home is shown when it is
            // non-empty or no item is saved, and details reopen only when it is empty and an item
            // exists.
            if (!lastPage.equals("") || detailsItem == null) {
                //if there is only one item left in the fragment stack, load the home page fragment
                setFragment(new FragmentHome());
            } else {
                //if detailsItem object exists, load Activity details
                loadActivityDetails(detailsItem);
            }
        } else {
            try {
                // Leaving a resumed results fragment opened for a saved link id (anything but -1)
                // shows categories, and the id is reset to -1 in every case so the Categories tab
                // stops reopening those results.
                int resultsLinkID = Utility.getResultsLinkID(this);

                Fragment shownFragment = fm.findFragmentById(R.id.frame);
                if (shownFragment instanceof FragmentResults && shownFragment.isResumed() && resultsLinkID != -1)
                    setFragment(new FragmentCategories());
                //reset the saved results link id
                Utility.setResultsLinkID(this, -1);

                // Runs even after the results check above: a top entry whose name starts with
                // "FragmentCategorie" sends the user home, and any other name pops the stack
                // through the default back behaviour.
                String fragmentTag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
                //go to the home page if the top back stack entry is a categories fragment
                if (fragmentTag.startsWith("FragmentCategorie"))
                    setFragment(new FragmentHome());
                else
                    super.onBackPressed();

            } catch (Exception e) {
                // Failures here, including a top entry with no name, are printed and the back
                // press has no further effect.
                e.printStackTrace();
            }
        }
    }

    private int getFragmentResultsLinkID() {
        return Utility.getResultsLinkID(this.getApplicationContext());
    }

    @Override
    protected void onPause() {
        // Stored images are deleted on both pause and resume, so none carry over across a pause
        // and resume cycle.
        deleteAllImages();
        super.onPause();
    }

    /**
     * Runs on every resume: rebinds the static item views to this instance's bar, resets the
     * highlight to Home whichever fragment is shown, and replaces the selection listener.
     */
    private void initBottomNavBar() {
        //init bottom navigation bar icons and touch listener
        navigationBarView = findViewById(R.id.bottomNavigationView);
        bottomNavigationItemViewHome = navigationBarView.findViewById(R.id.menu_Home);
        bottomNavigationItemViewCar = navigationBarView.findViewById(R.id.menu_Categories);
        bottomNavigationItemViewLocation = navigationBarView.findViewById(R.id.menu_Location);
        bottomNavigationItemViewMore = navigationBarView.findViewById(R.id.menu_More);

        //set home bottom navigation icon to hovered
        MainActivity.setBottomNavigationImage(R.id.menu_Home);

        //create Bottom Navigation Bar click listener
        navigationBarView.setOnItemSelectedListener(item -> {
            // Returning true after every id makes the bar accept the selection as the checked
            // item.
            switch (item.getItemId()) {
                case R.id.menu_Home:
                    setFragment(new FragmentHome());
                    break;
                case R.id.menu_Categories:
                    DetailsItem detailsItem = Utility.getDetailsItem(getApplicationContext());
                    int resultsLinkID = getFragmentResultsLinkID();

                    // Targets are tried in order: categories when the results item back button is
                    // on screen, then the results for a saved link id when no item is saved, then
                    // the details activity for a saved item, otherwise categories.
                    if (findViewById(R.id.fragmentResultsItemBackButton) != null)
                        setFragment(new FragmentCategories());
                    else if (resultsLinkID != -1 && detailsItem == null)
                        //load fragment results for the saved results link
                        setFragment(new FragmentResults(resultsLinkID));
                    else if (detailsItem != null)
                        loadActivityDetails(detailsItem);
                    else
                        setFragment(new FragmentCategories());

                    break;
                case R.id.menu_Location:
                    setFragment(new FragmentLocation());
                    break;
                case R.id.menu_More:
                    setFragment(new FragmentMore());
                    break;
            }
            return true;
        });
    }

    private void deleteAllImages() {
        //create image data object and delete old images
        ImageDatabase imageDatabase = new ImageDatabase(this);
        // A new ImageDatabase is opened on each call, all its rows are deleted, and the Utility
        // cache is cleared afterwards.
        imageDatabase.deleteAllData();
        Utility.clearCache();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so a fresh launch deletes images twice before the
        // navigation bar is built.
        deleteAllImages();
        initBottomNavBar();
        super.onResume();
    }
}
