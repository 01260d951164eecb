/*
 * Drives the app's screens as Android would, using the Screens helpers: open runs an activity
 * through its full lifecycle, follow opens the screen another one started, and started only checks
 * which screen was started. The path runs from the launcher through the second splash and the
 * start screen to the main menu, and from start through back to the exit screen. The second splash
 * grid and the exit screen list are fed from a stored "more apps" list; without one the grid has
 * no adapter and the exit list is hidden.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.follow;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.open;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.started;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.storeMoreApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch, the second splash, the start and exit screens, and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Two entries, so clicking position 1 reaches a different package than position 0.
     */
    private static final String MORE_APPS = "[{\"name\":\"Chess\",\"logo\":\"\",\"package_name\":\"com.example.chess\"},"
            + "{\"name\":\"Cards\",\"logo\":\"\",\"package_name\":\"com.example.cards\"}]";

    @Test
    public void launchLeadsThroughTheSplashesAndStartToTheMenu() {
        // The launcher finishes itself during setup, after starting the second splash.
        splash launcher = open(splash.class);
        assertTrue(launcher.isFinishing());
        splah_second second = follow(launcher, splah_second.class);
        // With no stored list, the grid is left without an adapter.
        assertNull(((GridView) second.findViewById(R.id.rvApplist)).getAdapter());
        second.findViewById(R.id.ll_getstart).performClick();
        start start = follow(second, start.class);
        start.findViewById(R.id.btn_start).performClick();
        MainScreen_Activity menu = follow(start, MainScreen_Activity.class);

        menu.findViewById(R.id.textViewvip).performClick();
        // Each started check consumes the intent from the click just before it, so the three menu
        // buttons are checked separately.
        started(menu, vip_caller_list.class);
        menu.findViewById(R.id.textViewmycaller).performClick();
        started(menu, History_Activity.class);
        menu.findViewById(R.id.addnewcallerid).performClick();
        started(menu, MainScreenScheduleCallActivity.class);
    }

    @Test
    public void secondSplashTileOpensThatAppsStorePage() {
        storeMoreApps(MORE_APPS);
        splah_second second = open(splah_second.class);
        GridView grid = second.findViewById(R.id.rvApplist);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 builds the tile for the second entry, Cards.
        View tile = grid.getAdapter().getView(1, null, grid);
        assertEquals("Cards", ((TextView) tile.findViewById(R.id.txtName)).getText().toString());
        grid.performItemClick(tile, 1, 1);
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.cards", store.getDataString());
    }

    @Test
    public void backOnStartOpensTheExitScreen() {
        start start = open(start.class);
        start.onBackPressed();
        adsshowfull exit = follow(start, adsshowfull.class);
        // With no stored list, the exit screen hides its app layout.
        assertEquals(View.GONE, exit.findViewById(R.id.layout).getVisibility());

        exit.onBackPressed();
        // Back on the exit screen does not close it; only its buttons do.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(exit.isFinishing());
        // Closing the exit screen leaves the start screen open.
        assertFalse(start.isFinishing());

        // A new exit screen is opened because the first one is already finishing.
        adsshowfull again = open(adsshowfull.class);
        again.findViewById(R.id.tv_yes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitScreenRowOpensThatAppsStorePage() {
        storeMoreApps(MORE_APPS);
        adsshowfull exit = open(adsshowfull.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.layout).getVisibility());
        RecyclerView list = exit.findViewById(R.id.DataBind);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the first row shown, holding the first entry, Chess.
        View row = list.getChildAt(0);
        assertEquals("Chess", ((TextView) row.findViewById(R.id.tv_appname)).getText().toString());
        row.performClick();
        assertEquals("market://details?id=com.example.chess", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void plainVideoScreenShowsItsLayout() {
        PlayVideoActivity screen = open(PlayVideoActivity.class);
        // The content frame holds exactly one child, the layout the screen set.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
