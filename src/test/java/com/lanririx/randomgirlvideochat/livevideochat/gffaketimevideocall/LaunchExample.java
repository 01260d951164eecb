/*
 * Runs splash through its full lifecycle, prints its view tree, then takes the intent splash
 * recorded as started and opens splah_second with that same intent. The test makes no assertions
 * and only writes to standard output. The two print methods work together: the Activity overload
 * writes a header and hands the content frame to the View overload, which recurses depth first
 * through child views.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the manifest's launcher activity under Robolectric, the app's host,
 * follows the screen it opens, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() {
        Activity launcher = Robolectric.buildActivity(splash.class).setup().get();
        print(launcher);
        // The shadow returns the intent splash passed to startActivity and removes it from the
        // queue; if splash started nothing this is null and the next line throws.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("splash opens " + next.getComponent().getShortClassName());
        // Passing the started intent hands splah_second any extras splash put on it, as a real
        // launch would.
        print(Robolectric.buildActivity(splah_second.class, next).setup().get());
    }

    private static void print(Activity activity) {
        // Reports whether the screen called finish during setup, which a splash that forwards at
        // once would do.
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        // android.R.id.content is the frame that holds the layout given to setContentView, so the
        // dump starts at the screen's own views and skips window decoration.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // NO_ID is checked first because such a view has no resource entry to look up; a Button
        // with id btn_start prints as "Button #btn_start".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Any TextView subclass, such as a Button, also gets its text printed in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so content prints at two spaces, its children at
                // four and their children at six.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
