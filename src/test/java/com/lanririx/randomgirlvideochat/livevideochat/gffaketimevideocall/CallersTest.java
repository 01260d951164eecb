/*
 * Robolectric tests that drive the add-caller screen, the saved-callers list and the tap into
 * scheduling, through real clicks and picker results. Before each test PickedFiles is registered,
 * and its item builds the data Uri returned as each picker's answer. The static helpers open
 * screens with Screens.open and follow, answer pickers, type into fields and read the toast that a
 * save shows. CallsTest reuses savedCallerSchedule and text. Pictures and videos are real files in
 * a per-test temporary folder, so the paths saved point at files that exist.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.follow;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.open;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

/** Adding a caller, and the saved callers' list. */
@RunWith(RobolectricTestRunner.class)
public class CallersTest {
    /**
     * Each test gets a fresh folder, so files from one test never leak into another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        PickedFiles.register();
    }

    /** The add-caller screen, opened from the main menu. */
    static MainScreenScheduleCallActivity addCallerScreen() {
        MainScreen_Activity menu = open(MainScreen_Activity.class);
        menu.findViewById(R.id.addnewcallerid).performClick();
        return follow(menu, MainScreenScheduleCallActivity.class);
    }

    /** Taps a control that starts a picker, and answers the picker with that item. */
    static void pick(Activity screen, int control, String... item) {
        screen.findViewById(control).performClick();
        // The click must have started an activity for result; its intent is handed back to
        // receiveResult so the answer reaches the screen that asked.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The item varargs are column-name and value pairs, such as "_data" and a path; with no
        // pairs the picked item has no file path, which the screen treats as nothing picked.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.item(item)));
    }

    static String save(Activity screen) {
        // btn_video_call acts as the save button here, and the toast it shows is returned as the
        // outcome.
        screen.findViewById(R.id.btn_video_call).performClick();
        return toast();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Saves a caller from the add-caller screen with a picture and a video that exist. */
    static void saveCaller(TemporaryFolder storage, String name, String number) throws Exception {
        MainScreenScheduleCallActivity screen = addCallerScreen();
        // File names are built from the caller's name, so each saved caller has its own picture
        // and video, and deleting one caller's file affects only that caller.
        pick(screen, R.id.select_image, "_data", storage.newFile(name + ".png").getPath());
        pick(screen, R.id.add_video_imagview, "_data", storage.newFile(name + ".mp4").getPath());
        type(screen, R.id.editText1, name);
        type(screen, R.id.editText2, number);
        // Checking the toast here stops the calling test at once when a save fails, instead of at
        // a later, less clear assertion.
        assertEquals("Saved Successfully", save(screen));
    }

    /** Saves a caller, then taps it in my callers: the schedule screen that opens. */
    static Schedule_Video_Activity savedCallerSchedule(TemporaryFolder storage, String name, String number) throws Exception {
        saveCaller(storage, name, number);
        History_Activity history = open(History_Activity.class);
        ListView list = history.findViewById(R.id.listView1);
        // Taps row 0, so the caller just saved must be the first one in the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return follow(history, Schedule_Video_Activity.class);
    }

    @Test
    public void saveAsksForEachMissingFieldInOrderThenStoresTheCaller() throws Exception {
        String picture = storage.newFile("anna.png").getPath();
        String video = storage.newFile("anna.mp4").getPath();
        MainScreenScheduleCallActivity screen = addCallerScreen();
        // Save checks the fields in a fixed order: picture, video, name, number; each missing one
        // gives its own toast and the save goes no further.
        assertEquals("Please select image", save(screen));
        pick(screen, R.id.select_image, "_data", picture);
        assertEquals("Please select video", save(screen));
        pick(screen, R.id.add_video_imagview, "_data", video);
        // Picking a video makes the watch row visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.watch_layout).getVisibility());
        assertEquals("Please Enter Name", save(screen));
        type(screen, R.id.editText1, "Anna");
        assertEquals("Please Enter Number", save(screen));
        type(screen, R.id.editText2, "555 0199");
        assertEquals("Saved Successfully", save(screen));

        // A fresh helper on the same database sees what the screen stored.
        DataBase_helper database = new DataBase_helper(screen);
        // The id is made by the screen, not typed, so it is read back as the first entry of the id
        // list.
        String id = database.get_id_list().get(0);
        assertEquals(Arrays.asList("Anna", "555 0199", picture, video), Arrays.asList(database.get_name_display(id),
                database.get_number_display(id), database.get_image_display(id), database.get_video_display(id)));
        // A successful save also writes one row to the last-caller table.
        assertEquals(1, database.get_last_caller_count());
        // After a save the form is reset: both fields are emptied, the watch row is hidden, and
        // the picture is forgotten, so the next save asks for a picture again.
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.editText1));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.editText2));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.watch_layout).getVisibility());
        assertEquals("Please select image", save(screen));
    }

    @Test
    public void pickedPictureOrVideoWithoutAFilePathIsAskedForAgain() throws Exception {
        MainScreenScheduleCallActivity screen = addCallerScreen();
        // No column pairs means the result has no file path, so the picture still counts as
        // missing.
        pick(screen, R.id.select_image);
        assertEquals("Please select image", save(screen));
        pick(screen, R.id.select_image, "_data", storage.newFile("eve.png").getPath());
        pick(screen, R.id.add_video_imagview);
        assertEquals("Please select video", save(screen));
    }

    @Test
    public void pickedContactFillsNameAndNumber() {
        MainScreenScheduleCallActivity screen = addCallerScreen();
        // In a contact answer, display_name fills the name field and data1 fills the number field.
        pick(screen, R.id.select_contact, "display_name", "Bea", "data1", "555 0142");
        assertEquals("Bea", text(screen.getWindow().getDecorView(), R.id.editText1));
        assertEquals("555 0142", text(screen.getWindow().getDecorView(), R.id.editText2));
    }

    @Test
    public void watchButtonPlaysThePickedVideo() throws Exception {
        String video = storage.newFile("demo.mp4").getPath();
        MainScreenScheduleCallActivity screen = addCallerScreen();
        screen.findViewById(R.id.watch).performClick();
        // Before any video is picked, the watch control starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        pick(screen, R.id.add_video_imagview, "_data", video);
        // Once a video is picked, tapping the watch row opens the player with that same path and
        // starts it.
        screen.findViewById(R.id.watch_layout).performClick();
        Watch_User_Selected_Video player = follow(screen, Watch_User_Selected_Video.class);
        ShadowVideoView shown = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(video, shown.getVideoPath());
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());
    }

    @Test
    public void myCallersListsSavedCallersAndDeletesOneOnlyWhenConfirmed() throws Exception {
        saveCaller(storage, "Anna", "555 0101");
        Thread.sleep(1000); // callers are keyed by their save time, to the second
        saveCaller(storage, "Bea", "555 0102");
        // With Bea's picture file removed, her row shows the new_user drawable, as checked below.
        new File(storage.getRoot(), "Bea.png").delete();

        History_Activity history = open(History_Activity.class);
        ListView list = history.findViewById(R.id.listView1);
        // Rows follow save order: Anna first, then Bea.
        assertEquals(2, list.getChildCount());
        assertEquals("Anna", text(list.getChildAt(0), R.id.name));
        assertEquals("555 0102", text(list.getChildAt(1), R.id.number));
        assertEquals(R.drawable.new_user, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.img)).getDrawable()).getCreatedFromResId());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping TextView01 in the dialog keeps both callers; textView1, tapped below, is the
        // control that deletes.
        dialog.findViewById(R.id.TextView01).performClick();
        assertEquals(2, new DataBase_helper(history).get_id_list().size());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        // Idling the main looper lets the list refresh after the delete, before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Bea", text(list.getChildAt(0), R.id.name));
        assertEquals(Arrays.asList("Bea"), new DataBase_helper(history).get_name_list());
    }

    @Test
    public void tappingASavedCallerOpensItsSchedule() throws Exception {
        // The saved caller's name and number reach the schedule screen through the list tap.
        Schedule_Video_Activity schedule = savedCallerSchedule(storage, "Cara", "555 0103");
        assertEquals("Cara", text(schedule.getWindow().getDecorView(), R.id.name));
        assertEquals("555 0103", text(schedule.getWindow().getDecorView(), R.id.number));
    }
}
