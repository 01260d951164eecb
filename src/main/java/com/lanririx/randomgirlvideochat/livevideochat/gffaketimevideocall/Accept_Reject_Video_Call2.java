/*
 * Shows an incoming fake video call for a caller stored in the database, with a ringtone that
 * repeats until the call is answered or dismissed. onCreate takes the caller id from Model_data,
 * looks up the name, image path and number through DataBase_helper, fills the views with setdata
 * and starts the tone. accept_call stops the tone, stores Play_Video_Call_Activity2 in
 * Utils.ourclass and opens that class. reject_call clears Utils.ourclass, calls
 * Utils.showintertial_google and finishes. Leaving with back needs two presses within two seconds.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;

public class Accept_Reject_Video_Call2 extends Activity {
	MediaPlayer mediaplayer;
	/**
	 * Time of the last back press in milliseconds; 0 means none yet, so the first press always
	 * shows the warning.
	 */
	long time=0;
	/**
	 * These defaults are replaced in onCreate with values looked up by caller id.
	 */
	String caller_id="empty";
	String name="Angelina";
	String number="1";
	String image_path="no_pic_path";
	DataBase_helper databasehelper=new DataBase_helper(this);
	@Override
    protected void onDestroy() {
		// Releases the looping tone's player, which also stops the tone, when the screen goes away.
		mediaplayer.release();
		super.onDestroy();
    }
	/**
	 * Lets the window show over the lock screen and turn the display on; onCreate calls it once
	 * and the tone listener calls it again on each repeat.
	 */
	public void setwindow() {
		Window win = this.getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}
	 public void stop_media_player()
		{
		 // Null before onCreate assigns the player; the isPlaying check skips stop when the tone
		 // has already ended.
		 if (mediaplayer != null&&mediaplayer.isPlaying())
		 {
			 mediaplayer.stop();
		 }
		}
	 public void accept_call(View v)
     {
		stop_media_player();
		// Utils.ourclass is set first, and the intent then opens whatever class it holds.
		Utils.ourclass=Play_Video_Call_Activity2.class;
		startActivity(new Intent(Accept_Reject_Video_Call2.this, Utils.ourclass));
        finish();
     }
     public void setdata()
     { ImageView imageview=(ImageView) findViewById(R.id.ImageView02);
	   TextView name_text=(TextView)findViewById(R.id.textView1);
	   TextView number_text=(TextView)findViewById(R.id.textView2);
	   name_text.setText(name+"");
	   number_text.setText(number+"");
	   
	   // Glide loads the picture only when a file exists at the stored path; otherwise the image
	   // view keeps its layout content and an error is logged.
	   if (new File(image_path).exists())
	   	{
		   Glide.with(getApplicationContext()).load( image_path).into(imageview);
		   
	   	} else 
	   	{
			Log.e("No image fouund ","Image has been deleted from storage path");
		}
	   
     	}

	@Override
	public void onBackPressed() {
		// Example: a press at 10000 ms stores 10000; a second press at 11500 ms passes because
		// 12000 > 11500 and the screen closes, but one at 12500 ms only shows the warning again.
		if (time + 2000 > System.currentTimeMillis())
		{
			stop_media_player();
			this.finish();
		    super.onBackPressed();
		}
		else
	    {
		    Toast toast=  Toast.makeText(getBaseContext(),
			        "Call will decline if you press again", Toast.LENGTH_SHORT);
			toast.show();
		}
		// Updated on both branches, so every press starts a fresh two-second window.
		time =  System.currentTimeMillis();
	}

	     @Override
	       public void onCreate(Bundle savedInstanceState)
	       {
		     super.onCreate(savedInstanceState);
		     
		     setContentView(R.layout.accept__reject__video__call_activity);
		     // load the caller shown on the screen
		     caller_id=Model_data.getdata().get_caller_id();
		     name=databasehelper.get_name_display(caller_id); 
		     image_path=databasehelper.get_image_display(caller_id);
		     number=databasehelper.get_number_display(caller_id);
		     setdata();
		     // The completion listener restarts playback on each finish, so the tone repeats until
		     // stop_media_player, reject_call or onDestroy stops it.
		     mediaplayer=MediaPlayer.create(this, R.raw.fb_messenger_tone);
		     
		     mediaplayer.start();
		     // loop the ringtone
		     mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{

					@Override
					public void onCompletion(MediaPlayer paramMediaPlayer)
					{
                           
						mediaplayer.start();
                          setwindow();
					}
				});
		     setwindow();
	       }
	     @Override
	       public void onResume()
	       {
		     super.onResume();
		     	     
	       }
	    public void reject_call(View v)
	    {
	    	Utils.ourclass=null;
			Utils.showintertial_google(Accept_Reject_Video_Call2.this);
	    	Toast.makeText(getApplicationContext(), "Call rejected", Toast.LENGTH_LONG).show();
		         // Stops the tone with the same check as stop_media_player before finishing.
		         if (mediaplayer != null&&mediaplayer.isPlaying())
		         {
		        	 mediaplayer.stop();
		         }
	    	this.finish();
	    }
}
