package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

/**
 * Same call screen as Play_Video_Call_Activity, but the caller details and video path come from
 * the database entry keyed by Model_data's main text.
 */
public class Play_Video_Call_Activity2 extends Activity implements SurfaceHolder.Callback {

    DataBase_helper database_helper;
    String caller_id="empty",name="Angelina",number="",path_pic="no_pic_path",video_path="";
    RelativeLayout relative_main;
    SurfaceHolder surface_holder;
    SurfaceView surface_view;
    VideoView video_view;
    Camera camera;
    int camera_id;
    Model_data model_data;
    long time=0;
    boolean completed=false;

    Uri uri=null;

    public void onBackPressed(){
        // Double back press within 2000 ms ends the call; the first press only shows the toast and
        // starts the window.
        if(time+2000>System.currentTimeMillis()){
            if(video_view!=null) {
                if (video_view.isPlaying()) {
                    video_view.stopPlayback();
                }
                finish();

            }
            super.onBackPressed();
        }else{
            Toast.makeText(getBaseContext(), "Video call session will end if you press again",
                    Toast.LENGTH_LONG).show();
        }
        time=System.currentTimeMillis();
    }


    public Play_Video_Call_Activity2(){
        database_helper = new DataBase_helper(this);
    }
    // opens the front camera and starts its preview
    private void display_camera(){
        try {
            open_camera();
            try {
                camera.setPreviewDisplay(surface_view.getHolder());
                camera.startPreview();
            } catch (Exception e){
                Log.e("VideoServer", "init_camera: "+e);
            }
        } catch (RuntimeException ex){
            Log.e("VideoServer", "init_camera: "+ex);
        }
    }
    // camera open for Front camera
    public void open_camera(){
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        int cnums = Camera.getNumberOfCameras();
        // The first front-facing camera that opens is kept, with its index.
        for (int i=0;i<cnums;i++){
            Camera.getCameraInfo(i, camInfo);
            if (camera == null && camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                try {
                    camera = Camera.open(i);
                    camera_id = i;
                }catch (RuntimeException ex){
                    Log.e("Error Getting Cam", "Camera failed to open: " + ex.getLocalizedMessage());
                }
            }
        }
    }

    // method for display video for media controller
    public void media(){
        MediaController mediacontroller = new MediaController(this);
        video_view.setMediaController(mediacontroller);
        //display video using video URi
        video_view.setVideoURI(uri);
        video_view.start();
    }


    public void end_call(View v){
        if(video_view!=null) {
            if (video_view.isPlaying()) {
                video_view.stopPlayback();
            }
            finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);
        // for android version check to change layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setContentView(R.layout.play__video__call_activity);
        }
        else {
            setContentView(R.layout.play__video__call_activity2);
        }
        // set text data set apply & user clicked call display in video call screen
        //all details get from database like name,video,image etc
        caller_id =Model_data.getdata().get_caller_id();
        // name and number of that caller, to display
        name= database_helper.get_name_display(caller_id);
        path_pic= database_helper.get_image_display(caller_id);
        number= database_helper.get_number_display(caller_id);
        // video path selected for this entry
        video_path= database_helper.get_video_display(caller_id);
        // get the video view id and set view as id video
        video_view = (VideoView) findViewById(R.id.video);
        // overlay layout, hidden after two seconds
        relative_main =findViewById(R.id.RelativeLayout04);
        // handler for hiding the overlay
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // set visibility gone to the overlay
                relative_main.setVisibility(View.GONE);

            }
        }, 2000);

        // media controller to display controller like stop, play, pause etc
        MediaController mediacontroller = new MediaController(this);
        video_view.setMediaController(mediacontroller);
        // Started before any URI is set; playback actually begins from setVideoURI below and the
        // prepared listener.
        video_view.start();
        // file check for selected path gen date from database
        File file=new File(video_path);
        // if selected path condiotn apply
        if(file.exists()){
            uri=Uri.fromFile(new File(video_path+""));
        }else{
            uri=Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video1);
        }

        // set URI for video
        video_view.setVideoURI(uri);

        surface_view =(SurfaceView) findViewById(R.id.surfaceView1);
        surface_holder = surface_view.getHolder();
        surface_holder.addCallback(this);
        surface_holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Camera open and preview happen once here; surfaceCreated reattaches the preview when the
        // surface appears.
        display_camera();

        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {

                    video_view.requestFocus();
                    video_view.start();
                } catch (Exception e) {
                    System.out.printf("Error playing video %s\n", e);
                }

            }
        });
        // completing play and completing method called
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed=true;
                Toast.makeText(getApplicationContext(), "Call ended...", Toast.LENGTH_LONG).show();
                finish();
            }
        });


        // touches on the video are swallowed
        video_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Consumes all touches so the media controller stays hidden.
                return true;
            }
        });
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a front camera only the video is started.
        if (camera == null) {
            media();
            return;
        }
        Camera.CameraInfo camInf = new Camera.CameraInfo();
        // The info of the front camera that open_camera opened.
        Camera.getCameraInfo(camera_id,camInf);
        //For surface rotation
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation != Surface.ROTATION_0) {
            int temp = 0;
            switch (rotation){
                case Surface.ROTATION_90 : {
                    temp = 90;
                    break;
                }case Surface.ROTATION_180 : {
                    temp = 180;
                    break;
                }case Surface.ROTATION_270 : {
                    temp = 270;
                    break;
                }
            }
            // Example: camera orientation 270 at ROTATION_270 gives (270 - 270 + 360) % 360 = 0.
            int result = (camInf.orientation - temp + 360) % 360;
            Camera.Parameters params_cam = camera.getParameters();
            params_cam.setRotation(result);
            camera.setParameters(params_cam);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // media() sets the URI again and restarts playback from the start on each surface
            // change.
            media();
            return;
        }
        // Unrotated display.
        int result = (camInf.orientation - 0 + 360) % 360;
        Camera.Parameters params_cam = camera.getParameters();
        params_cam.setRotation(result);
        camera.setParameters(params_cam);
        camera.setDisplayOrientation(90);
        camera.startPreview();
        media();

    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // attach the camera preview to the surface
        if(camera != null) {
            try {
                camera.setPreviewDisplay(surface_view.getHolder());

            } catch(NullPointerException e) {
                try {
                    Log.e("Error getting Cam","Camera surface error " + e.getMessage());
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }  catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("PREVIEW", "surfaceDestroyed");
    }

    @Override
    protected void onDestroy() {
        // The front camera is let go with the screen, so it can be opened again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        super.onDestroy();
    }
}
