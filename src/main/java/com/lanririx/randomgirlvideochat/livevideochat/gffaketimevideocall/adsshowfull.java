/*
 * Exit confirmation screen. When preferences hold a "moreap" list, it is shown in a vertical
 * RecyclerView through ListViewAdapter_home_back; otherwise the list area is hidden. The tv_yes
 * view closes this task's activities with finishAffinity, while tv_exit closes only this screen.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class adsshowfull extends AppCompatActivity {

    Preferences preferences;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitmyapp);

        context=adsshowfull.this;
        preferences=new Preferences(context);

        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);

        final TextView cancel = (TextView) findViewById(R.id.tv_exit);
        TextView exit = (TextView) findViewById(R.id.tv_yes);
        // The stored list is read once for this null check and again to build the adapter.
        if (preferences.getArrayList_splashmore("moreap")!=null){
            layout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = findViewById(R.id.DataBind);
            RecyclerView.Adapter listViewAdapter = new ListViewAdapter_home_back(preferences.getArrayList_splashmore("moreap"), context);
            recyclerView.setAdapter(listViewAdapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setFocusable(false);
        }else
            layout.setVisibility(View.GONE);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the same task, so
                // none of them stay on the back stack.
                finishAffinity();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        }
        );
    }

    /**
     * Back does nothing here, so the screen closes only through one of the two buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
