/*
 * Lets the user pick a delay, then schedules a wake-up alarm that opens an incoming video call
 * screen and shows an on-screen countdown of the same length. Caller details come from the
 * launching intent's extras (name, number, picture index). When there are none and Model_data
 * reports a database caller, fetch_data loads them from DataBase_helper instead. Tapping one of
 * ten time options sets delay in milliseconds and highlights that option through
 * change_bg_selected; the clock option works delay out from a picked time of day. The call button
 * then runs set_alarm and set_timer, both reading the current delay, and onStop resets the choice
 * to the four-second default.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Schedule_Video_Activity extends Activity{

    TextView title;
    RelativeLayout btn_video_call,count_down_layout;
    TextView txt_name,txt_number;
    String name,number,saved_number,image_path;
    int selected_drawable;
    ImageView select_image;
    protected String call_or_nothing="nothing";
    TextView now_text,sec10_text,sec30_text,min10_text,min15_text,min1_text,min5_text,min20_text,min30_text,clock_text,selected_text,countdown_text;
    RelativeLayout now,sec10,sec30,min1,min5,min10,min15,min20,min30,clock;
    String selectState="not_select";
    /**
     * Model_data instance that supplies the from-database flag and the caller id, and receives the
     * scheduled PendingIntent.
     */
    Model_data model_data=Model_data.getdata();
    /**
     * Milliseconds between tapping the call button and the call; 4000 is the same value that the
     * "now" option and onStop set.
     */
    long delay=4000;
    int dateformat=33;
    String video_path;
    DataBase_helper dataBase_helper=new DataBase_helper( Schedule_Video_Activity.this);
    /**
     * Holds the running countdown so set_timer can cancel the previous one and onDestroy can stop
     * it.
     */
    CountDownTimer countDownTimer;
    /**
     * Fills the caller views from the database record for the caller id held by Model_data.
     * onCreate calls it only when there are no intent extras and is_from_database() is true, and
     * txt_name, txt_number and select_image must already be found.
     */
    public void fetch_data(){
        String caller_id = Model_data.getdata().get_caller_id();
        saved_number =dataBase_helper.get_number_display(caller_id);
        txt_number.setText(dataBase_helper.get_number_display(caller_id)+"");
        txt_name.setText(dataBase_helper.get_name_display(caller_id)+"");
        image_path = dataBase_helper.get_image_display(caller_id);
        video_path = dataBase_helper.get_video_display(caller_id);

        if (new File(video_path).exists()) {
            Glide.with(Schedule_Video_Activity.this).load(select_image);
        }

        // The picture is loaded only when the stored path points to an existing file; otherwise
        // select_image keeps what the layout gave it.
        if (new File(image_path).exists()) {
            Glide.with(Schedule_Video_Activity.this).load(image_path).into(select_image);
        }
    }
    /**
     * Schedules a one-shot wake-up alarm that opens an incoming-call screen after delay
     * milliseconds from now.
     */
    public void set_alarm() {
        Calendar cal = Calendar.getInstance();
        // The delay is turned into whole seconds before being added, so any remainder under a
        // second is dropped; 4000 ms becomes 4 s, and clock-picked delays are whole minutes, so
        // they lose nothing.
        cal.add(Calendar.SECOND, (int) TimeUnit.MILLISECONDS.toSeconds(delay));
        model_data.set_video_selected(selectState + "");
        call_or_nothing ="call";
        // Database callers open Accept_Reject_Video_Call2 with no extras, while intent callers
        // open Accept_Reject_Video_CallActivity carrying name, number and the picture index. Both
        // use request code 12345 with FLAG_CANCEL_CURRENT, so scheduling again for the same screen
        // cancels the earlier PendingIntent; the new one is also stored on model_data.
        if (model_data.is_from_database()){
            ((AlarmManager) this.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), model_data.pendingintent = PendingIntent.getActivity(this, 12345, new Intent(this, Accept_Reject_Video_Call2.class), PendingIntent.FLAG_CANCEL_CURRENT));
        }else {
            ((AlarmManager) this.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), model_data.pendingintent = PendingIntent.getActivity(this, 12345, new Intent(this, Accept_Reject_Video_CallActivity.class).putExtra("name",name).putExtra("number",number).putExtra("drawable",selected_drawable), PendingIntent.FLAG_CANCEL_CURRENT));
        }
    }
    /**
     * Runs the visible countdown for the same delay as the alarm, ticking once a second.
     */
    public void set_timer(){
        // Cancelling first keeps a second tap from leaving two timers writing to countdown_text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer= new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                title.setText("" + "Getting Call After: ");
                // Shows the remaining time as HH:MM:SS by subtracting the whole hours and minutes
                // already counted; for 125000 ms that is 0 hours, 2 - 0 = 2 minutes and 125 - 120
                // = 5 seconds, giving 00:02:05.
                countdown_text.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            @Override
            public void onFinish() {
                // At zero the countdown panel is hidden again; the call itself comes from
                // AlarmManager, not from this timer.
                count_down_layout.setVisibility(View.GONE);
            }
        }.start();
    }
    public void go_back(View view) {
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Resets all ten time options to a white circle with black text, then paints the chosen one
     * green with white text, so exactly one looks selected. bgId must be one of the ten keys
     * tested below, since rl and tx stay null for any other value.
     */
    public void change_bg_selected(String bgId){
        now_text.setTextColor(getResources().getColor(android.R.color.black));
        sec10_text.setTextColor(getResources().getColor(android.R.color.black));
        sec30_text.setTextColor(getResources().getColor(android.R.color.black));
        min10_text.setTextColor(getResources().getColor(android.R.color.black));
        min15_text.setTextColor(getResources().getColor(android.R.color.black));
        min1_text.setTextColor(getResources().getColor(android.R.color.black));
        min5_text.setTextColor(getResources().getColor(android.R.color.black));
        min20_text.setTextColor(getResources().getColor(android.R.color.black));
        min30_text.setTextColor(getResources().getColor(android.R.color.black));
        clock_text.setTextColor(getResources().getColor(android.R.color.black));

        now.setBackgroundResource(R.drawable.circle_shape_white);
        sec10.setBackgroundResource(R.drawable.circle_shape_white);
        sec30.setBackgroundResource(R.drawable.circle_shape_white);
        min10.setBackgroundResource(R.drawable.circle_shape_white);
        min15.setBackgroundResource(R.drawable.circle_shape_white);
        min1.setBackgroundResource(R.drawable.circle_shape_white);
        min5.setBackgroundResource(R.drawable.circle_shape_white);
        min20.setBackgroundResource(R.drawable.circle_shape_white);
        min30.setBackgroundResource(R.drawable.circle_shape_white);
        clock.setBackgroundResource(R.drawable.circle_shape_white);

        RelativeLayout rl = null;
        TextView tx = null;
        if (bgId.equals("now")) {
            rl = now;
            tx = now_text;
        } else if (bgId.equals("sec10")) {
            rl = sec10;
            tx = sec10_text;
        }
        else if (bgId.equals("sec30")) {
            rl = sec30;
            tx = sec30_text;
        }
        else if (bgId.equals("min1")) {
            rl = min1;
            tx = min1_text;
        }
        else if (bgId.equals("min5")) {
            rl = min5;
            tx = min5_text;
        }
        else if (bgId.equals("min10")) {
            rl = min10;
            tx = min10_text;
        }
        else if (bgId.equals("min15")) {
            rl = min15;
            tx = min15_text;
        }
        else if (bgId.equals("min20")) {
            rl = min20;
            tx = min20_text;
        }
        else if (bgId.equals("min30")) {
            rl = min30;
            tx = min30_text;
        }
        else if (bgId.equals("clock")) {
            rl = clock;
            tx = clock_text;
        }
        rl.setBackgroundResource(R.drawable.circle_shape_green_color);
        tx.setTextColor(getResources().getColor(android.R.color.white));
    }
    /**
     * Finds the caller views first because both the extras path and fetch_data write into them,
     * then finds the time options and wires their listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule__video_activity);
        btn_video_call =(RelativeLayout) findViewById(R.id.btn_video_call);
        count_down_layout=(RelativeLayout) findViewById(R.id.count_down_layout);
        select_image =findViewById(R.id.select_image);
        txt_number =findViewById(R.id.number);
        txt_name =findViewById(R.id.name);
        Bundle bundle =getIntent().getExtras();
        // Extras mean the caller came with a name, number and picture index, and this path also
        // calls Utils.showintertial_google. Without extras, the caller views are filled only when
        // Model_data says the caller is from the database.
        if (bundle!=null){
            Utils.showintertial_google(this);
            name=bundle.getString("name");
            number=bundle.getString("number");
            selected_drawable=bundle.getInt("drawable");
            // The drawable extra is an index into vip_caller_list.pictures, not a resource id, so it
            // must be within that array's range.
            select_image.setImageResource(vip_caller_list.pictures[selected_drawable]);
            txt_name.setText(name);
            txt_number.setText(number);

        }else {
            if (model_data.is_from_database()){
                fetch_data();
            }
        }
        now=(RelativeLayout) findViewById(R.id.now);
        sec10=(RelativeLayout) findViewById(R.id.sec_10);
        sec30=(RelativeLayout) findViewById(R.id.sec_30);
        min1=(RelativeLayout) findViewById(R.id.min_1);
        min5=(RelativeLayout) findViewById(R.id.min_5);
        min10=(RelativeLayout) findViewById(R.id.min_10);
        min15=(RelativeLayout) findViewById(R.id.min_15);
        min20=(RelativeLayout) findViewById(R.id.min_20);
        min30=(RelativeLayout) findViewById(R.id.min_30);
        clock=(RelativeLayout) findViewById(R.id.clock);
        selected_text=(TextView) findViewById(R.id.selected_time);

        now_text=(TextView) findViewById(R.id.text_now);
        sec10_text=(TextView) findViewById(R.id.text_10);
        sec30_text=(TextView) findViewById(R.id.text_30);
        min1_text=(TextView) findViewById(R.id.text_1);
        min5_text=(TextView) findViewById(R.id.text_5);
        min10_text=(TextView) findViewById(R.id.text_10m);
        min15_text=(TextView) findViewById(R.id.text_15m);
        min20_text=(TextView) findViewById(R.id.text_20m);
        min30_text=(TextView) findViewById(R.id.text_30m);
        clock_text=(TextView) findViewById(R.id.text_colck);
        countdown_text = (TextView) findViewById(R.id.countdown_text);
        title=(TextView) findViewById(R.id.title);
        btn_video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches schedule the alarm with the current delay, then show the countdown
                // panel and start a timer of the same length.
                if (bundle!=null){
                    set_alarm();
                    count_down_layout.setVisibility(View.VISIBLE);
                    set_timer();

                }else {
                    set_alarm();
                    count_down_layout.setVisibility(View.VISIBLE);
                    set_timer();

                }
            }
        });
        /* Listeners for selecting the time */
        now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("now");
                // Each preset stores its delay in milliseconds, here 4000, and clears the label
                // that only the clock option fills.
                delay=4000;
                selected_text.setText("");

            }
        });
        sec10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("sec10");
                delay=10000;
                selected_text.setText("");

            }
        });
        sec30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("sec30");
                delay=30000;
                selected_text.setText("");
            }
        });
        min1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                change_bg_selected("min1");
                selected_text.setText("");
                delay=60000;
            }
        });
        min5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("min5");
                // 300000 ms is 5 × 60 × 1000, five minutes.
                delay=300000;
                selected_text.setText("");
            }
        });
        min10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("min10");
                delay=600000;
                selected_text.setText("");
            }
        });
        min15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("min15");
                delay=900000;
                selected_text.setText("");
            }
        });
        min20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("min20");
                delay=1200000;
                selected_text.setText("");
            }
        });
        min30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("min30");
                delay=1800000;
                selected_text.setText("");
            }
        });
        // Highlights the clock option and opens a 24-hour time picker preset to the current hour
        // and minute; delay changes only when a time is confirmed.
        clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_bg_selected("clock");
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog time_picker = new TimePickerDialog(v.getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        try {
                            // Both times are parsed with the same HH:mm pattern, so their
                            // difference is the gap in whole minutes within one day, ignoring the
                            // current seconds.
                            Date date1 = simpleDateFormat.parse(mHour + ":" + mMinute);
                            Date date2 = simpleDateFormat.parse(hourOfDay + ":" + minute);
                            long difference = date2.getTime() - date1.getTime();
                            dateformat = new Date().getSeconds() + 3;
                            // A picked time earlier than now means the next day: the gap is the
                            // time left until midnight plus the time after midnight. Now 22:30 and
                            // picked 01:15 gives 1h30 plus 1h15, which is 9900000 ms and the label
                            // 2hr45min. Picking the current time gives 0.
                            if (difference < 0) {
                                Date dateMax = simpleDateFormat.parse("24:00");
                                Date dateMin = simpleDateFormat.parse("00:00");
                                difference = (dateMax.getTime() - date1.getTime()) + (date2.getTime() - dateMin.getTime());
                            }
                            // days stays 0 because the gap is under a day in both cases; hours and
                            // min are what is left after removing the larger units.
                            int days = (int) (difference / (1000 * 60 * 60 * 24));
                            int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                            int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                            selected_text.setText(hours + "hr" + min + "min");
                            // The alarm fires this long after the call button is tapped, not at
                            // the picked clock time, so any wait before tapping makes the call
                            // later.
                            delay = difference;
                        } catch (Exception e) {
                        }
                    }
                }, mHour, mMinute, true);
                time_picker.setTitle("Select Time");
                time_picker.show();

            }
        });
    }
    @Override
    public void onDestroy() {
        // The countdown stops with the screen, so it no longer updates its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        // Leaving the screen resets the choice to the four-second "now" default and clears the
        // clock label; an alarm already set stays scheduled.
        change_bg_selected("now");
        delay = 4000;
        selected_text.setText("");
        super.onStop();
    }
}
