package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

/**
 * Shared helpers of the screens. banner_google, showNative_google and showintertial_google are
 * stand-ins for the ad network, which is not rebuilt here: they show no ad and start nothing.
 */
public class Utils {
    /** The screen to go on to, set and cleared by the screens around an interstitial. */
    public static Class ourclass;

    /** Opens the store page of that app. */
    public static void GoToApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** The folder that holds the last notification's image. */
    public static String getNotificationPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and this line then
        // throws NullPointerException.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /** Ad stand-in: shows no banner. */
    public static void banner_google(LinearLayout layout, Context context) {
    }

    /** Ad stand-in: shows no native ad. */
    public static void showNative_google(Activity activity, LinearLayout layout) {
    }

    /** Ad stand-in: shows no interstitial. */
    public static void showintertial_google(Activity activity) {
    }
}
