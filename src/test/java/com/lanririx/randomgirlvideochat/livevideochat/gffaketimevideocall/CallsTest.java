/*
 * Robolectric tests that follow a call from the schedule screen through the alarm, the ringing
 * screen, the video call and the cancel services, for both VIP and saved callers. The device setup
 * gives every media source a duration of 1000 ms and no prepare delay, and it registers one back
 * and one front camera for the call screens' preview; one test swaps these for a single camera.
 * The helpers reach a VIP caller's schedule from the main menu, read the alarm that the schedule
 * set and the intent it would deliver, and fire the camera surface callback before the video state
 * is read.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.CallersTest.savedCallerSchedule;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.CallersTest.text;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.follow;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.open;
import static com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;

/** Scheduling a call, the incoming-call screens, the video call and the alarm-cancel services. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void device() {
        PickedFiles.register();
        // A 1000 ms duration lets completion be driven by hand later, through the view's
        // completion listener.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Two cameras, with ids 0 and 1, where each facing value equals its id.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = id; // 0 back, 1 front
            ShadowCamera.addCameraInfo(id, camera);
        }
    }

    private static ShadowAlarmManager alarms() {
        // The application's alarm service, seen through its shadow, so scheduled alarms can be
        // inspected without ever firing.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The schedule screen of VIP caller {@code index}, reached from the main menu. */
    private static Schedule_Video_Activity vipSchedule(int index) {
        MainScreen_Activity menu = open(MainScreen_Activity.class);
        menu.findViewById(R.id.textViewvip).performClick();
        vip_caller_list vip = follow(menu, vip_caller_list.class);
        ListView list = vip.findViewById(R.id.vip_list);
        list.performItemClick(list.getChildAt(index), index, index);
        return follow(vip, Schedule_Video_Activity.class);
    }

    /** The alarm that the schedule screen set, fired: the screen it opens. */
    private static Intent firedAlarm() {
        // The PendingIntent is never sent; its saved intent shows which screen and extras a firing
        // would deliver.
        return shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
    }

    private static int resourceShown(Activity screen, int id) {
        // Works only when the view's drawable was set from a resource; that resource id is what
        // gets compared.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** What the screen's video view was given to play, once the camera surface is ready. */
    private static ShadowVideoView playing(Activity call) {
        // Fires surfaceChanged on the fake holder with format 0 and a size of 100 by 140 before
        // the video view is inspected.
        shadowOf((SurfaceView) call.findViewById(R.id.surfaceView1)).getFakeSurfaceHolder().emitSurfaceChanged(0, 100, 140);
        return shadowOf((VideoView) call.findViewById(R.id.video));
    }

    @Test
    public void eachVipCallerOpensTheScheduleWithItsNameNumberAndPicture() {
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.vip_names);
        String[] numbers = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.vip_numbers);
        // Index 1 checks a middle row and index 5 the last of the six pictures.
        for (int index : new int[]{1, 5}) {
            Schedule_Video_Activity schedule = vipSchedule(index);
            assertEquals(names[index], text(schedule.getWindow().getDecorView(), R.id.name));
            assertEquals(numbers[index], text(schedule.getWindow().getDecorView(), R.id.number));
            // The schedule shows pictures[index], so the position passed from the list must match
            // the row that was tapped.
            assertEquals(vip_caller_list.pictures[index], resourceShown(schedule, R.id.select_image));
        }
    }

    @Test
    public void chosenTimeTurnsGreenAndTheCallIsScheduledForThatDelay() {
        Schedule_Video_Activity schedule = vipSchedule(2);
        schedule.findViewById(R.id.min_5).performClick();
        schedule.findViewById(R.id.sec_30).performClick();
        // Choosing 5 minutes and then 30 seconds leaves only the latest choice green, and the
        // earlier one goes back to white.
        assertEquals(R.drawable.circle_shape_green_color, shadowOf(schedule.findViewById(R.id.sec_30).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_shape_white, shadowOf(schedule.findViewById(R.id.min_5).getBackground()).getCreatedFromResId());

        long before = System.currentTimeMillis();
        schedule.findViewById(R.id.btn_video_call).performClick();
        long at = alarms().peekNextScheduledAlarm().triggerAtTime;
        // The alarm should fire 30000 ms after the tap; the window allows for the time between
        // reading the clock and the click.
        assertTrue(at >= before + 29000 && at <= System.currentTimeMillis() + 30000);
        Intent call = firedAlarm();
        assertEquals(Accept_Reject_Video_CallActivity.class.getName(), call.getComponent().getClassName());
        // VIP row 2 yields a drawable extra of 2, passed through to the screen that will ring.
        assertEquals(2, call.getIntExtra("drawable", -1));
        // Once the looper idles, the countdown row is visible and shows the 30 seconds as
        // 00:00:30.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.count_down_layout).getVisibility());
        assertEquals("00:00:30", text(schedule.getWindow().getDecorView(), R.id.countdown_text));
    }

    @Test
    public void clockTimeShowsItsHoursAndMinutesAndSetsTheDelay() {
        Schedule_Video_Activity schedule = vipSchedule(0);
        schedule.findViewById(R.id.clock).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        ShadowTimePickerDialog opened = shadowOf(picker);
        // If the dialog opens at 10:00, minutes is 555; adding 1440 gives 1995, so the picker is
        // set to 9:15, which is 23 h 15 min ahead. Adding 1440 keeps the value positive when the
        // dialog opens before 00:45.
        int minutes = opened.getHourOfDay() * 60 + opened.getMinute() - 45; // 23h15 ahead, across midnight
        picker.updateTime((minutes + 1440) / 60 % 24, (minutes + 1440) % 60);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label shows the delay, not the clock time that was picked.
        assertEquals("23hr15min", text(schedule.getWindow().getDecorView(), R.id.selected_time));
        assertEquals(R.drawable.circle_shape_green_color, shadowOf(schedule.findViewById(R.id.clock).getBackground()).getCreatedFromResId());

        long before = System.currentTimeMillis();
        schedule.findViewById(R.id.btn_video_call).performClick();
        long at = alarms().peekNextScheduledAlarm().triggerAtTime;
        // 23 h 15 min is 83700000 ms; the minute of slack below covers the seconds already gone in
        // the current minute, since the picked time has none.
        assertTrue(at >= before + 83700000L - 60000 && at <= System.currentTimeMillis() + 83700000L);
    }

    @Test
    public void vipCallRingsShowsTheCallerAndAcceptPlaysItsVideoBesideTheCamera() {
        Schedule_Video_Activity schedule = vipSchedule(3);
        schedule.findViewById(R.id.btn_video_call).performClick();
        // Opens the ringing screen with exactly the intent the alarm would have delivered.
        Accept_Reject_Video_CallActivity incoming = open(Accept_Reject_Video_CallActivity.class, firedAlarm());
        assertTrue(incoming.mediaplayer.isPlaying());
        assertEquals(schedule.name, text(incoming.getWindow().getDecorView(), R.id.textView1));
        assertEquals(schedule.number, text(incoming.getWindow().getDecorView(), R.id.textView2));
        assertEquals(vip_caller_list.pictures[3], resourceShown(incoming, R.id.ImageView02));

        // Accepting moves from the ringing screen to the VIP video call.
        incoming.accept_call(incoming.findViewById(R.id.textView1));
        Play_Video_Call_Activity call = follow(incoming, Play_Video_Call_Activity.class);
        ShadowVideoView video = playing(call);
        // Row 3 plays raw video4, and row 0 plays video1 further down, so row i maps to video i+1.
        assertEquals("android.resource://" + call.getPackageName() + "/" + R.raw.video4, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The camera preview runs alongside the caller's video.
        assertTrue(shadowOf(call.camera).isPreviewing());

        call.onBackPressed();
        // Back alone leaves the call running; only end_call finishes it.
        assertFalse(call.isFinishing());
        call.end_call(null);
        assertTrue(call.isFinishing());

        Play_Video_Call_Activity another = open(Play_Video_Call_Activity.class, new Intent().putExtra("drawable", 0));
        // When the video ends, the call finishes by itself and shows the Call ended... toast.
        playing(another).getOnCompletionListener().onCompletion(null);
        assertTrue(another.isFinishing());
        assertEquals("Call ended...", toast());
    }

    @Test
    public void callPlaysOnAPhoneWhoseOnlyCameraIsTheFrontOneOrTheBackOne() {
        // Each pass leaves one camera at id 0, first facing front, then facing back.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_BACK}) {
            ShadowCamera.clearCameraInfo();
            Camera.CameraInfo only = new Camera.CameraInfo();
            only.facing = facing;
            ShadowCamera.addCameraInfo(0, only);
            Play_Video_Call_Activity vip = open(Play_Video_Call_Activity.class, new Intent().putExtra("drawable", 0));
            assertEquals("android.resource://" + vip.getPackageName() + "/" + R.raw.video1, playing(vip).getVideoURIString());
            Play_Video_Call_Activity2 saved = open(Play_Video_Call_Activity2.class);
            assertEquals(ShadowVideoView.START, playing(saved).getCurrentVideoState());
            boolean front = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // The preview runs only when a front camera exists; with only a back camera there is
            // no previewing camera, yet the video plays in both screens either way.
            assertEquals(front, vip.camera != null && shadowOf(vip.camera).isPreviewing());
            assertEquals(front, saved.camera != null && shadowOf(saved.camera).isPreviewing());
        }
    }

    @Test
    public void closedCallScreensReleaseTheToneAndTheCamera() {
        // setup runs the activity up to resume, so the tone exists before destroy.
        ActivityController<Accept_Reject_Video_Call2> ringing = Robolectric.buildActivity(Accept_Reject_Video_Call2.class).setup();
        MediaPlayer tone = ringing.get().mediaplayer;
        ringing.destroy();
        // END means the tone's MediaPlayer was released when the screen was destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tone).getState());

        ActivityController<Play_Video_Call_Activity> vip = Robolectric.buildActivity(Play_Video_Call_Activity.class, new Intent().putExtra("drawable", 0)).setup();
        Camera camera = vip.get().camera;
        vip.destroy();
        // Both call screens release their camera when they are destroyed.
        assertTrue(shadowOf(camera).isReleased());
        ActivityController<Play_Video_Call_Activity2> saved = Robolectric.buildActivity(Play_Video_Call_Activity2.class).setup();
        camera = saved.get().camera;
        saved.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void rejectAndDoubleBackDeclineTheCall() {
        Intent ring = new Intent().putExtra("name", "Mia").putExtra("number", "1").putExtra("drawable", 0);
        Accept_Reject_Video_CallActivity rejected = open(Accept_Reject_Video_CallActivity.class, ring);
        // Rejecting shows Call rejected, finishes the screen and stops the tone.
        rejected.reject_call(null);
        assertEquals("Call rejected", toast());
        assertTrue(rejected.isFinishing());
        assertFalse(rejected.mediaplayer.isPlaying());

        Accept_Reject_Video_CallActivity ignored = open(Accept_Reject_Video_CallActivity.class, ring);
        // The first back only warns; the second back finishes the ringing screen.
        ignored.onBackPressed();
        assertEquals("Call will decline if you press again", toast());
        assertFalse(ignored.isFinishing());
        ignored.onBackPressed();
        assertTrue(ignored.isFinishing());
    }

    @Test
    public void savedCallerCallShowsItFromTheDatabaseAndPlaysItsVideoFile() throws Exception {
        // A saved caller is scheduled through the same button, but the alarm opens
        // Accept_Reject_Video_Call2.
        savedCallerSchedule(storage, "Dana", "555 0104").findViewById(R.id.btn_video_call).performClick();
        Intent fired = firedAlarm();
        assertEquals(Accept_Reject_Video_Call2.class.getName(), fired.getComponent().getClassName());
        Accept_Reject_Video_Call2 incoming = open(Accept_Reject_Video_Call2.class, fired);
        assertTrue(incoming.mediaplayer.isPlaying());
        // The name and number are read back for the saved caller, Dana.
        assertEquals("Dana", text(incoming.getWindow().getDecorView(), R.id.textView1));
        assertEquals("555 0104", text(incoming.getWindow().getDecorView(), R.id.textView2));

        incoming.accept_call(null);
        Play_Video_Call_Activity2 call = follow(incoming, Play_Video_Call_Activity2.class);
        File video = new File(storage.getRoot(), "Dana.mp4");
        // The saved video is played through its file URI.
        assertEquals("file://" + video.getPath(), playing(call).getVideoURIString());

        // With the video file gone, the call falls back to a bundled raw video; the URI ends in
        // the resource number that the next line asserts is R.raw.video1.
        video.delete();
        Play_Video_Call_Activity2 fallback = open(Play_Video_Call_Activity2.class);
        assertEquals("android.resource://" + call.getPackageName() + "/2131623937", playing(fallback).getVideoURIString());
        assertEquals(2131623937, R.raw.video1);
    }

    @Test
    public void secondStartOfEachAlarmServiceCancelsTheScheduledCall() throws Exception {
        // The same check runs for both cancel services.
        for (Class<? extends Service> cancel : List.of(StartAlarmServices.class, StartAlarmServices2.class)) {
            vipSchedule(0).findViewById(R.id.btn_video_call).performClick();
            // The first start command, with id 1, leaves the scheduled alarm in place.
            ServiceController<? extends Service> started = Robolectric.buildService(cancel).create().startCommand(0, 1);
            assertEquals(1, alarms().getScheduledAlarms().size());
            // A second start, with id 2, cancels the alarm, and the service then stops itself.
            started.startCommand(0, 2);
            assertTrue(alarms().getScheduledAlarms().isEmpty());
            assertTrue(shadowOf(started.get()).isStoppedBySelf());
        }
    }
}
