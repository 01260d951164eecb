package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video that the user picked for a new caller, whose path Model_data holds.
 */
public class Watch_User_Selected_Video extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_user_selected_video);
        VideoView video = (VideoView) findViewById(R.id.video);
        // The path comes from Model_data, not from the intent, so it has to be set before this
        // screen starts.
        video.setVideoPath(Model_data.getdata().get_watch_video());
        video.start();
    }
}
