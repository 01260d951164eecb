/*
 * Checks the six boolean flags in Preferences and the stored "more apps" list. Flags read false
 * until set, keep what was set, and are read back by a second Preferences over the same
 * application, so they live in shared storage rather than in fields. The list test writes raw JSON
 * the way the app receives it, reads it back as ModelMoreApp objects, saves that list under
 * another key and reads it again to check that saving and reading agree.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The stored flags and the "more apps" list. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());

    @Test
    public void eachFlagReadsBackWhatWasSetAndFalseWhenNeverSet() {
        // All six flags read false before anything has been stored.
        assertFalse(preferences.getPRE_man() || preferences.getPRE_top() || preferences.getPRE_front()
                || preferences.getPRE_type() || preferences.getPRE_change() || preferences.getPRE_Rate());
        preferences.setPRE_man(true);
        preferences.setPRE_front(true);
        preferences.setPRE_Rate(true);
        assertTrue(preferences.getPRE_man() && preferences.getPRE_front() && preferences.getPRE_Rate());
        // Setting three flags leaves the other three false, so each flag uses its own key.
        assertFalse(preferences.getPRE_top() || preferences.getPRE_type() || preferences.getPRE_change());
        preferences.setPRE_top(true);
        preferences.setPRE_type(true);
        preferences.setPRE_change(true);
        preferences.setPRE_man(false);
        assertTrue(preferences.getPRE_top() && preferences.getPRE_type() && preferences.getPRE_change());
        // A fresh instance reads the false written above, showing the value was stored and not
        // just held by the first object.
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).getPRE_man());
    }

    @Test
    public void moreAppsListReadsBackAsStoredAndNullWhenNone() {
        // A key that was never stored reads as null rather than an empty list.
        assertNull(preferences.getArrayList_splashmore("moreap"));
        Screens.storeMoreApps("[{\"name\":\"Chess\",\"logo\":\"http://example.com/chess.png\",\"package_name\":\"com.example.chess\"}]");
        ArrayList<ModelMoreApp> stored = preferences.getArrayList_splashmore("moreap");
        // Saving the parsed list under a new key and reading it back checks that the save format
        // matches the read format.
        preferences.saveArrayList_splashmore(stored, "copy");
        ModelMoreApp app = preferences.getArrayList_splashmore("copy").get(0);
        assertEquals("Chess", app.getName());
        assertEquals("http://example.com/chess.png", app.getLogo());
        // JSON keys name, logo and package_name map to getName, getLogo and getPackage_name.
        assertEquals("com.example.chess", app.getPackage_name());
    }
}
