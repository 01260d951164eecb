/*
 * Lists saved calls read from the database and opens one for scheduling when it is tapped.
 * onCreate fills five lists of ids, names, numbers, images and videos through DataBase_helper and
 * hands them to a List_adapter for the list view. A tap stores the row's id in Model_data, marks
 * the data as coming from the database and starts Schedule_Video_Activity. The list view itself is
 * also handed to Model_data.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class History_Activity extends Activity {
	ListView listview;
	Context context;
	Preferences preferences;
	RelativeLayout root1;
	List_adapter adapter;
	/**
	 * The five lists are passed to the adapter side by side; the click handler reads only id_list.
	 */
	ArrayList<String> id_list=new ArrayList<String>();
	ArrayList<String> name_list=new ArrayList<String>();
	ArrayList<String> number_list=new ArrayList<String>();
	ArrayList<String> image_list=new ArrayList<String>();
	ArrayList<String> video_list=new ArrayList<String>();
	DataBase_helper database_helper=new DataBase_helper(this);
	

	ArrayList<ModelMoreApp> get = new ArrayList<ModelMoreApp>();
	Model_data model_data=Model_data.getdata();
	 public void go_back(View v)
     {
		 finish();
     }
	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_activity);
		
		 context = this;
		 preferences=new Preferences(context);
		listview = (ListView)findViewById(R.id.listView1);
		listview.setDividerHeight(0);
		
		// Requests a native ad inside the native_ad_container layout.
		Utils.showNative_google(History_Activity.this, (LinearLayout) findViewById(R.id.native_ad_container));
		 
		 // Read once in onCreate, so the lists show the database as it was when the screen was
		 // created.
		 id_list=database_helper.get_id_list();
		 name_list=database_helper.get_name_list();
		 number_list=database_helper.get_number_list();
		 image_list=database_helper.get_image_list();
		 video_list=database_helper.get_video_list();
		 adapter =new List_adapter(this, 0,id_list,name_list,number_list,image_list,video_list);
		 
		listview.setAdapter(adapter);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// The clicked position indexes id_list, which the click handler relies on
					// having as many rows as the list view.
					model_data.set_caller_id(id_list.get(position));
					// The flag is set together with the id before the next screen starts.
					model_data.set_from_database(true);
					startActivity(new Intent(view.getContext(), Schedule_Video_Activity.class));
				}
		});
		// Gives Model_data a reference to this list view after its adapter and click listener are
		// in place.
		model_data.setlist(listview);
		
	}
}
