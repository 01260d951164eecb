/*
 * Shows an incoming fake video call using the name, number and picture index passed as intent
 * extras, with a ringtone that repeats until stopped. onCreate sets the window flags, reads the
 * extras, fills the views and starts the tone. accept_call opens Play_Video_Call_Activity and
 * forwards the same picture index as the "drawable" extra. reject_call clears Utils.ourclass,
 * calls Utils.showintertial_google, stops the tone and finishes. Back needs two presses within two
 * seconds.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Accept_Reject_Video_CallActivity extends Activity {
	MediaPlayer mediaplayer;	 
	long time=0;
	/**
	 * Index into vip_caller_list.pictures, read from the "drawable" extra.
	 */
	public int selected_drawable;
    public String number;
	String name;
	@Override
    protected void onDestroy() {
		// Releases the looping tone's player, which also stops the tone, when the activity is
		// destroyed; this covers the back-press route that never stops it itself.
		mediaplayer.release();
		super.onDestroy();
    }
	public void setwindow() {
		Window win = this.getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}
	 public void accept_call(View v)
     {
		 // Passes the picture index on so the call screen can show the same caller.
		 startActivity(new Intent(v.getContext(), Play_Video_Call_Activity.class).putExtra("drawable", selected_drawable));
        this.finish();
     }
     public void setdata()
     { ImageView imageview=(ImageView) findViewById(R.id.ImageView02);
	   TextView number_text=(TextView)findViewById(R.id.textView2);
	   TextView name_text=(TextView)findViewById(R.id.textView1);
	   name_text.setText(name);
	   	{
	   number_text.setText(number);
	   	}
	   // selected_drawable indexes vip_caller_list.pictures; with no extras it stays 0, so the first
	   // entry is shown.
	   imageview.setImageResource(vip_caller_list.pictures[selected_drawable]);
     	}

	@Override
	public void onBackPressed() {
		// A second press within 2000 ms of the previous one closes the screen; the tone is left
		// running until onDestroy.
		if (time+2000 > System.currentTimeMillis()) {
			this.finish();
			super.onBackPressed();
		}
		else {
			Toast toast = Toast.makeText(getBaseContext(),
					"Call will decline if you press again", Toast.LENGTH_SHORT);
			toast.show();
		}
		time = System.currentTimeMillis();
	}

	     @Override
	       public void onCreate(Bundle savedInstanceState)
	       {
		     super.onCreate(savedInstanceState);
		     
		     setContentView(R.layout.accept__reject__video__call_activity);
		     // Flags are set once here; unlike Accept_Reject_Video_Call2, the completion listener
		     // does not set them again.
		     setwindow();
		     {
		    // With no extras, name and number stay null and setdata still runs.
		    if (getIntent().getExtras()!=null)
		     {
		     name=getIntent().getExtras().getString("name");
		     number=getIntent().getExtras().getString("number");
		     // getInt gives 0 when the "drawable" key is absent.
		     selected_drawable=getIntent().getExtras().getInt("drawable");
		     
		     }
		    
		    setdata();
		     }
		     mediaplayer=MediaPlayer.create(this, R.raw.fb_messenger_tone);
		     
		     mediaplayer.start();
		     // loop the ringtone
		     mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{

					@Override
					public void onCompletion(MediaPlayer paramMediaPlayer)
					{
                           
						mediaplayer.start();
					}
				});
	       }
	     @Override
	       public void onResume()
	       {
		     super.onResume();
		     
	       }
	    public void reject_call(View v)
	    {
	    	Utils.ourclass=null;
			Utils.showintertial_google(Accept_Reject_Video_CallActivity.this);
	    	Toast.makeText(getApplicationContext(), "Call rejected", Toast.LENGTH_LONG).show();
		         if (mediaplayer != null&&mediaplayer.isPlaying())
		         {
		        	 mediaplayer.stop();
		         }
	    	this.finish();
	    }
}
