/*
 * Static helpers for an Android app. They swap fragments into the R.id.frame container, start
 * browser, dialer and email intents, show yes/no and information dialogs, and keep a few values in
 * the default SharedPreferences. Every fragment switch goes through getFragmentTransaction, which
 * locks portrait orientation, decides whether the fragment joins the back stack, and clears the
 * stored last page. The information popups run on the main looper and close the results progress
 * dialog. They keep the dialog in the static alertDialog field and, on OK or cancel, show a given
 * fragment through ActivityDetails or through setFragment.
 */
package com.norvodor.Util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.norvodor.Categories.FragmentCategories;
import com.norvodor.Details.ActivityDetails;
import com.norvodor.Details.DetailsItem;
import com.norvodor.R;
import com.norvodor.SearchResults.FragmentResults;

public class Utility {
    /**
     * Only showPopup assigns this field, so it holds the most recent information popup. The other
     * dialog methods build their own local dialog that shadows it and never store it here.
     */
    private static AlertDialog alertDialog;
    private static final String DETAILS_ITEM = "DetailsItem";
    private static final String LAST_PAGE = "LastPage";
    private static final String LINK_ID = "LinkID";

    /**
     * Returns null until showPopup's posted task has run at least once on the main thread.
     */
    public static AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * Replaces whatever is in R.id.frame with no tag and default animations. Any exception is
     * printed and swallowed, so a failed switch leaves the current fragment on screen.
     */
    public static void setFragment(FragmentActivity fragmentActivity, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = getFragmentTransaction(fragmentActivity, fragment);
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an uncommitted transaction, and the caller still has to add the replace and commit
     * it. FragmentResults and FragmentCategories are never put on the back stack and have
     * reordering disabled. Every other fragment is added under the name fragment.toString(), so
     * Back returns to the previous screen.
     */
    public static FragmentTransaction getFragmentTransaction(FragmentActivity fragmentActivity, Fragment fragment) {
        fragmentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        if ((fragment instanceof FragmentResults)
                || (fragment instanceof FragmentCategories)) {
            fragmentTransaction.setReorderingAllowed(false);
        } else {
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.addToBackStack(fragment.toString());
        }
        // Writing the empty string here matches the default of getLastPage. After any fragment
        // switch, a reader cannot tell a cleared page from one that was never set.
        clearLastPage(fragmentActivity);
        return fragmentTransaction;
    }

    /**
     * The tag idString is what findFragmentByTag can later use to locate this fragment. Any
     * animationType other than the two handled values, including null, keeps the default
     * transition.
     */
    public static void setFragment(FragmentActivity fragmentActivity, Fragment fragment, AnimationType animationType, String idString) {
        try {
            FragmentTransaction fragmentTransaction = getFragmentTransaction(fragmentActivity, fragment);
            // The animations are set before replace so that the replace uses them. The second pair
            // is the pop animation, which plays when this entry is popped off the back stack.
            if (animationType == AnimationType.fragment_Animation_LeftToRight) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            } else if (animationType == AnimationType.fragment_Animation_RightToLeft) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
            }
            fragmentTransaction.replace(R.id.frame, fragment, idString);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * System.gc only asks the runtime to collect garbage, and the runtime may ignore the request.
     * Nothing is freed here directly.
     */
    public static void clearCache() {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearLastPage(Activity activity) {
        setLastPage(activity.getApplicationContext(), "");
    }

    /**
     * There is no try block here, unlike the other intent helpers. If no app can handle the URL,
     * startActivity throws to the caller.
     */
    public static void openInBrowser(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Builds a fresh, unshown dialog with the app name as title and the app icon. It is distinct
     * from the public no-argument getter, which returns the static field.
     */
    private static AlertDialog getAlertDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(getString(context, R.string.app_name));
        alertDialog.setIcon(R.drawable.icon_klein);
        return alertDialog;
    }

    /**
     * The context is used only to build the dialog, and the activity starts the dialer when Yes is
     * pressed. No leaves the dialog to dismiss itself.
     */
    public static void composeCallWithPopup(Context context, Activity activity, String telNr) {
        AlertDialog alertDialog = getAlertDialog(context);
        alertDialog.setMessage(getString(context, R.string.anrufen));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(context, R.string.text_ja),
                (dialog, which) -> composeCall(activity, telNr));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(context, R.string.text_nein),
                (dialog, which) -> { });
        alertDialog.show();
    }

    /**
     * Pressing Yes deletes all ImageDatabase data first and then ends the process with
     * System.exit(0).
     */
    public static void closeAppPopup(Context context) {
        AlertDialog alertDialog = getAlertDialog(context);
        alertDialog.setMessage(getString(context, R.string.closeApp));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(context, R.string.text_ja),
                (dialog, which) -> {
                    new ImageDatabase(context).deleteAllData();
                    System.exit(0);
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(context, R.string.text_nein),
                (dialog, which) -> { });
        alertDialog.show();
    }

    public static void composeEmail(Context context, String mailAddr, String subject) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with an empty mailto: URI limits the chooser to email apps. The
            // recipient is passed separately as a one-element EXTRA_EMAIL array.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailAddr});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(Intent.createChooser(emailIntent, getString(context, R.string.mail_senden_mit)));
        } catch (Exception e) {
            Log.e("Utility", "composeEmail");
            e.printStackTrace();
        }
    }

    public static void composeCall(Context context, String telNumber) {
        try {
            // Adds the scheme only when it is missing, for example 0123 becomes tel:0123 and
            // tel:0123 is left as is. A null number throws here and is caught and logged below.
            if (!telNumber.startsWith("tel:")) {
                telNumber = "tel:" + telNumber;
            }
            // ACTION_DIAL only fills in the dialer, so the user still has to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(telNumber));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("Utility", "call");
            e.printStackTrace();
        }
    }

    public static void showNoResultsFoundPopup(Context context, Fragment fragment) {
        // The title is a fixed literal, while the message comes from resources.
        Utility.showPopup(context, fragment,
                "Fahrzeugsuche",
                getString(context, R.string.text_keine_fahrzeuge_gefunden));
    }

    public static void showNoConnectionPopup(Context context, Fragment fragment) {
        Utility.showPopup(context, fragment,
                getString(context, R.string.verbindungsfehler),
                getString(context, R.string.text_keine_internetverbindung));
    }

    /**
     * Posting to the main looper lets callers use this from any thread, since dialogs must be
     * built on the UI thread. The title passed in replaces the app name set by the builder.
     */
    private static void showPopup(Context context, Fragment fragment, String title, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Closes the search progress dialog first so the loading indicator does not stay
                // up behind the popup.
                ProgressDialog progressDialog = FragmentResults.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // This is null when context is not a FragmentActivity. The later setFragment call
                // then fails inside its own try block and shows nothing.
                FragmentActivity fragmentActivity = Utility.getFragmentActivity(context);
                alertDialog = getAlertDialog(context);
                alertDialog.setTitle(title);
                // Touches outside the dialog are ignored, but Back still cancels it. Cancelling
                // shows the same fragment under the tag fragment_categories, while OK uses the tag
                // back.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) ->
                        showPopupFragment(fragmentActivity, fragment, "back"));
                alertDialog.setOnCancelListener(dialog ->
                        showPopupFragment(fragmentActivity, fragment, "fragment_categories"));
                alertDialog.show();
            } catch (Exception e) {
            }
        });
    }

    /**
     * The details screen has no R.id.frame, so it hands the fragment over to MainActivity.
     */
    private static void showPopupFragment(FragmentActivity fragmentActivity, Fragment fragment, String idString) {
        if (fragmentActivity instanceof ActivityDetails) {
            ((ActivityDetails) fragmentActivity).setFragment(fragment);
        } else {
            // Outside the details screen, the fragment slides in right-to-left and gets idString
            // as its tag.
            Utility.setFragment(fragmentActivity, fragment,
                    AnimationType.fragment_Animation_RightToLeft, idString);
        }
    }

    /**
     * Every stored value below is kept in the context's default SharedPreferences.
     */
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences.Editor editor(Context context) {
        // Each setter gets a new editor and calls apply(). The value can be read back at once, and
        // the disk write happens asynchronously.
        return prefs(context).edit();
    }

    public static void setDetailsItem(Context context, DetailsItem detailsItem) {
        // The item is stored as a Gson JSON string under DETAILS_ITEM and read back by
        // getDetailsItem.
        editor(context).putString(DETAILS_ITEM, new Gson().toJson(detailsItem)).apply();
    }

    public static DetailsItem getDetailsItem(Context context) {
        DetailsItem detailsItem = null;
        try {
            // When nothing was stored, the string is null and Gson returns null. A parse error is
            // printed and also yields null, so callers must handle null.
            String detailsString = prefs(context).getString(DETAILS_ITEM, null);
            detailsItem = new Gson().fromJson(detailsString, DetailsItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailsItem;
    }

    public static void setResultsLinkID(Context context, int linkID) {
        editor(context).putInt(LINK_ID, linkID).apply();
    }

    public static int getResultsLinkID(Context context) {
        // Returns -1 when no link ID has been stored.
        return prefs(context).getInt(LINK_ID, -1);
    }

    public static void setLastPage(Context context, String str) {
        editor(context).putString(LAST_PAGE, str).apply();
    }

    public static String getLastPage(Context context) {
        // Returns the empty string both when nothing was stored and after a fragment switch has
        // cleared it.
        return prefs(context).getString(LAST_PAGE, "");
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        FragmentActivity fragmentActivity = null;
        try {
            // The cast throws ClassCastException for contexts that are not a FragmentActivity,
            // such as the application context. That exception is swallowed, and the method returns
            // null. A null context also yields null.
            fragmentActivity = (FragmentActivity) context;
        } catch (Exception ignored) {
        }
        return fragmentActivity;
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}
