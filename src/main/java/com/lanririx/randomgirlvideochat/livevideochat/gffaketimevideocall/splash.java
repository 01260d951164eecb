package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher, which notification taps open too: it goes on to splah_second.
 */
public class splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, splah_second.class));
        // Finishing keeps the launcher off the back stack, so back from splah_second does not
        // return here.
        finish();
    }
}
