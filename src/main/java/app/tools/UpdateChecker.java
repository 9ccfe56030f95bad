/*
 * Compares the installed versionCode with a latest code and a force code passed in by the caller.
 * The result goes into static flags shared by every instance. On MainActivity, a newer version
 * shows the update card, and a forced one also shows a dialog that cannot be cancelled. That
 * dialog's button goes through UpdateOrDeleteAllListener.UPDATE back to openMarket, which opens
 * the store page. The static custom text fields replace the dialog's resource strings when
 * useCustomText is set.
 */
package app.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

public final class UpdateChecker
{
    public static String packageOverride = "";
    public static boolean useCustomText = false;
    public static String customTitle = "";
    public static String customMessage = "";
    public static String customButton = "";
    public static boolean forceUpdate = false;
    public static boolean showAllFullAds = true;
    public static boolean showFullAdOnResult = true;
    public static boolean updateAvailable = false;
    public static boolean versionChecked = false;

    public static int resultCount;
    public final Activity activity;
    public final AppPrefs prefs;

    public UpdateChecker(Activity activity)
    {
        this.activity = activity;
        // Reads the activity's default preferences through AppPrefs.
        this.prefs = new AppPrefs(activity);
    }

    public void checkVersion(int latestCode, int forceCode)
    {
        Activity activity = this.activity;
        try
        {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int currentCode = pInfo.versionCode;
            // With installed code 10 and latest 12, an update is available; a force code of 10
            // also forces it (10 >= 10), while 9 only shows the card. With latest 10, both flags
            // are cleared.
            if (latestCode > currentCode)
            {
                updateAvailable = true;
                // Update card_update_app
                if (activity instanceof MainActivity)
                {
                    // The card is looked up only on MainActivity, whose layout this id is expected
                    // in.
                    View card = activity.findViewById(R.id.card_update_app);
                    card.setVisibility(View.VISIBLE);
                }
                // The force check runs only inside the newer-version branch, so a force code alone
                // never forces an update.
                if (forceCode >= currentCode)
                {
                    forceUpdate = true;
                    if (activity instanceof MainActivity)
                        showUpdateDialog();
                }
            }
            else
            {
                forceUpdate = false;
                updateAvailable = false;
            }
        }
        catch (Exception e)
        {
            // Any exception above is only printed, and flags already set stay as they were.
            e.printStackTrace();
        }
    }

    public void showUpdateDialog()
    {
        Context context = this.activity;

        final String dialogTitle = context.getString(R.string.update_app);
        final String dialogText = context.getString(R.string.msg_force_to_update);
        final String btnText = context.getString(R.string.update_now);

        String finalTitle;
        String finalText;
        String finalBtnText;
        // All three custom strings are used together, or all three resource strings.
        if (useCustomText)
        {
            finalTitle = customTitle;
            finalText = customMessage;
            finalBtnText = customButton;
        } else
        {
            finalTitle = dialogTitle;
            finalText = dialogText;
            finalBtnText = btnText;
        }

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // Title, message and button are written straight into the builder's params instead of
        // through its setter methods.
        builder.P.mTitle = finalTitle;
        builder.P.mMessage = finalText;

        builder.P.mPositiveButtonText = finalBtnText;
        // The button opens the store listing through UpdateOrDeleteAllListener.UPDATE.
        final DialogInterface.OnClickListener updateListener = new UpdateOrDeleteAllListener(UpdateOrDeleteAllListener.UPDATE, this);
        builder.P.mPositiveButtonListener = updateListener;

        final Dialog alert = builder.create();
        // Back presses and outside taps do not close the dialog, so its single button is the only
        // action.
        alert.setCancelable(false);
        alert.show();
    }

    public void openMarket(final String appID)
    {
        Activity a = this.activity;
        try
        {
            // The market scheme is handled by an installed store app.
            Uri uri = Uri.parse("market://details?id=" + appID);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the page as a separate task entry, and no history keeps it out of the back
            // stack once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // With no app to handle the market scheme, this throws, and the catch opens the web
            // store page for the same appID.
            a.startActivity(goToMarket);
        }
        catch (Exception e)
        {
            // The web fallback opens the same appID's page.
            a.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
            e.printStackTrace();
        }
    }
}
