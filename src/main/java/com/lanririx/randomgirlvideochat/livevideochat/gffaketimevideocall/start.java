/*
 * Shows the start layout and does nothing else but forward: its button starts MainScreen_Activity,
 * and back starts adsshowfull instead of closing.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: its button opens the main menu, and back opens the exit screen.
 */
public class start extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(start.this, MainScreen_Activity.class));
            }
        });
    }

    /**
     * super.onBackPressed is not called, so back never finishes this screen; it stays in the stack
     * under adsshowfull.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, adsshowfull.class));
    }
}
