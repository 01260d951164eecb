/*
 * Start screen that shows the stored "moreap" app list in a grid when preferences hold one, and
 * opens the tapped entry's package through Utils.GoToApp. ll_getstart opens the start activity.
 * Creating the screen also sets Utils.ourclass to null.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class splah_second extends AppCompatActivity {
    ImageView ll_getstart;
    Preferences preferences;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah_second);
        ll_getstart = findViewById(R.id.ll_getstart);
        context=this;
        preferences=new Preferences(this);
        Utils.ourclass=null;

        if (preferences.getArrayList_splashmore("moreap")!=null){
            ListViewAdapter adapter = new ListViewAdapter(preferences.getArrayList_splashmore("moreap"), context);
            GridView list = (GridView) findViewById(R.id.rvApplist);
            list.setAdapter(adapter);
            list.setFocusable(false);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list is read again from preferences on each tap and indexed by position,
                    // so it has to be in the same order as the list the adapter was built with.
                    Utils.GoToApp(context, preferences.getArrayList_splashmore("moreap").get(position).getPackage_name());
                }
            });
        }

        ll_getstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so pressing back in start returns here.
                Intent intent1 = new Intent(context, start.class);
                startActivity(intent1);
            }
        });
    }
}
