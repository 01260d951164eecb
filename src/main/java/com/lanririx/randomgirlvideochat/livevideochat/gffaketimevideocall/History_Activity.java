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

/**
 * Call history list built from five parallel lists read from the database; row i of each list
 * belongs to the same entry.
 */
public class History_Activity extends Activity {
	ListView listview;
	Context context;
	Preferences preferences;
	RelativeLayout root1;
	List_adapter temp_adapter;
	ArrayList<String> first_list=new ArrayList<String>();
	ArrayList<String> second_list=new ArrayList<String>();
	ArrayList<String> third_list=new ArrayList<String>();
	ArrayList<String> fourth_list=new ArrayList<String>();
	ArrayList<String> fifth_list=new ArrayList<String>();
	DataBase_helper database_helper=new DataBase_helper(this);
	

	ArrayList<ModelMoreApp> get = new ArrayList<ModelMoreApp>();
	Model_data mode_data=Model_data.getdata();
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
		
		Utils.showNative_google(History_Activity.this, (LinearLayout) findViewById(R.id.native_ad_container));
		 
		 // All five lists are read before the adapter is built, since List_adapter receives them
		 // together.
		 first_list=database_helper.get_id_list();
		 second_list=database_helper.get_name_list();
		 third_list=database_helper.get_number_list();
		 fourth_list=database_helper.get_image_list();
		 fifth_list=database_helper.get_video_list();
		 temp_adapter =new List_adapter(this, 0,first_list,second_list,third_list,fourth_list,fifth_list);
		 
		listview.setAdapter(temp_adapter);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
				{
					// The clicked position indexes first_list, which the click handler relies on
					// having as many rows as the list view.
					mode_data.set_caller_id(first_list.get(paramAnonymousInt));
					// Marks the selection as coming from the database so the schedule screen reads
					// it from there.
					mode_data.set_from_database(true);
					startActivity(new Intent(paramAnonymousView.getContext(), Schedule_Video_Activity.class));
				}
		});
		// The list view is handed to Model_data so other screens can reach it.
		mode_data.setlist(listview);
		
	}
}
