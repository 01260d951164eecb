/*
 * Lists the built-in VIP callers and passes the tapped one to the schedule screen. onCreate builds
 * one map per picture, taking the same index from the vip_names and vip_numbers string arrays, and
 * binds the maps to rows through SimpleAdapter. A tap starts Schedule_Video_Activity with that
 * caller's name, number and row position.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The built-in VIP callers. Caller i has picture pictures[i], the i-th name and number, and the
 * video Play_Video_Call_Activity.listofvideo[i].
 */
public class vip_caller_list extends Activity {
    /**
     * Its length sets how many rows appear, so the vip_names and vip_numbers arrays must each hold
     * at least that many items, or names[i] throws ArrayIndexOutOfBoundsException in the loop.
     */
    public static int[] pictures = {
            R.drawable.vip1, R.drawable.vip2, R.drawable.vip3,
            R.drawable.vip4, R.drawable.vip5, R.drawable.vip6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_caller_list);
        final String[] names = getResources().getStringArray(R.array.vip_names);
        final String[] numbers = getResources().getStringArray(R.array.vip_numbers);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < pictures.length; i++) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            row.put("img", pictures[i]);
            row.put("name", names[i]);
            row.put("number", numbers[i]);
            rows.add(row);
        }
        ListView list = (ListView) findViewById(R.id.vip_list);
        // The key and id arrays pair up by position: img goes to R.id.img, name to R.id.name and
        // number to R.id.number.
        list.setAdapter(new SimpleAdapter(this, rows, R.layout.vip_caller_item,
                new String[]{"img", "name", "number"}, new int[]{R.id.img, R.id.name, R.id.number}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawable extra carries the row position, not a resource id; for the third
                // row it is 2.
                startActivity(new Intent(vip_caller_list.this, Schedule_Video_Activity.class)
                        .putExtra("name", names[position])
                        .putExtra("number", numbers[position])
                        .putExtra("drawable", position));
            }
        });
    }
}
