/*
 * A menu screen whose three text buttons open vip_caller_list, History_Activity and
 * MainScreenScheduleCallActivity. Before opening the VIP list or the new-caller form, it clears
 * Model_data's from-database flag, so the form starts empty. The window is fullscreen and shows a
 * banner from Utils.banner_google.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainScreen_Activity extends Activity {


    TextView textViewvip, textViewmycaller, addnewcallerid;
    Model_data model;
    /**
     * Holds -1 until a button is tapped, then 1 for VIP, 2 for my callers and 3 for add new.
     */
    int number = -1;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainscreen);

        context = MainScreen_Activity.this;

        LinearLayout lin = (LinearLayout) findViewById(R.id.linear_banner);
        Utils.banner_google(lin, context);

        textViewvip = (TextView) findViewById(R.id.textViewvip);
        textViewmycaller = (TextView) findViewById(R.id.textViewmycaller);
        addnewcallerid = (TextView) findViewById(R.id.addnewcallerid);


        textViewvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 1;
                model = Model_data.getdata();
                model.set_from_database(false);
                startActivity(new Intent(getApplicationContext(), vip_caller_list.class));
            }
        });
        textViewmycaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 2;
                // This button leaves Model_data's from-database flag as it is.
                startActivity(new Intent(getApplicationContext(), History_Activity.class));
            }
        });
        addnewcallerid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                number = 3;
                model = Model_data.getdata();
                model.set_from_database(false);
                startActivity(new Intent(getApplicationContext(), MainScreenScheduleCallActivity.class));
            }
        });
    }
}
