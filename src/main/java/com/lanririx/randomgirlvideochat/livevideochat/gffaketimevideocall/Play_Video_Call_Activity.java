/*
 * Plays a video bundled with the app in a full-screen VideoView while a second SurfaceView shows
 * the front camera preview, styled as a call screen. onCreate picks the video from the "drawable"
 * extra, builds an android.resource URI from it, registers this activity as the surface callback
 * and opens the front camera. surfaceChanged then sets the camera rotation, restarts the preview
 * and calls media() to start playback. The screen closes when the video completes, when end_call
 * runs, or on a second back press within two seconds, and onDestroy releases the camera.
 */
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

import java.io.IOException;

public class Play_Video_Call_Activity extends Activity implements SurfaceHolder.Callback  {

    // raw video resources, picked by the "drawable" extra
    public static int[]listofvideo={
            R.raw.video1,R.raw.video2,R.raw.video3,R.raw.video4,
            R.raw.video5,R.raw.video6};
    DataBase_helper dataBase_helper;
    String position_string;
    RelativeLayout relativelayout;
    SurfaceView surfaceview;
    SurfaceHolder surfaceholder;
    VideoView videoview;
    Camera camera;
    int camera_id;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the warning toast.
     */
    long time=0;
    /**
     * Set to true by the completion listener just before the activity finishes.
     */
    boolean completed=false;


    /**
     * Built once in onCreate and read by media() on every surface change.
     */
    Uri uri=null;



    public Play_Video_Call_Activity(){
        dataBase_helper = new DataBase_helper(this);
        // Placeholder that onCreate overwrites with the database's last caller count.
        position_string="1";
    }
    // opens the front camera and starts its preview
    private void checkcamera(){
        try {
            setcamera();
            try {
                // If no front camera opened, camera is null here and the resulting exception is
                // caught and logged by the inner handler, so onCreate continues.
                camera.setPreviewDisplay(surfaceview.getHolder());
                camera.startPreview();
            } catch (Exception e){
                Log.e("VideoServer", "init_camera: "+e);
            }
        } catch (RuntimeException ex){
            Log.e("VideoServer", "init_camera: "+ex);
        }
    }
    public void setcamera(){
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        int cnums = Camera.getNumberOfCameras();
        // The first front-facing camera that opens is kept, with its index, and later calls keep
        // it; camera stays null when none is front-facing or opening failed.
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

    public void media(){
        MediaController mediaController = new MediaController(this);
        videoview.setMediaController(mediaController);
        // Because surfaceChanged calls this, each surface change sets the URI again and restarts
        // the video.
        videoview.setVideoURI(uri);
        videoview.start();
    }


    /**
     * Takes a View so it can serve as a click handler; when videoview is null nothing happens and
     * the activity stays open.
     */
    public void end_call(View v){
        if(videoview!=null) {
            if (videoview.isPlaying()) {
                videoview.stopPlayback();
            }
            finish();

        }

    }

    public void onBackPressed(){
        // Example: a press at 10000 ms only shows the toast and sets time to 10000; a press at
        // 11500 ms passes because 12000 > 11500 and ends the call.
        if(time+2000>System.currentTimeMillis()){
            if(videoview!=null) {
                if (videoview.isPlaying()) {
                    videoview.stopPlayback();
                }
                finish();

            }
            super.onBackPressed();
        }else{
            Toast.makeText(getBaseContext(), "Video call session will end if you presss again",
                    Toast.LENGTH_SHORT).show();
        }
        time=System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either layout must contain the ids RelativeLayout04, video and surfaceView1, which the
        // lookups below depend on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setContentView(R.layout.play__video__call_activity);
        }
        else {
            setContentView(R.layout.play__video__call_activity2);
        }

        position_string=""+dataBase_helper.get_last_caller_count();
        relativelayout =findViewById(R.id.RelativeLayout04);
        Handler handler = new Handler();
        // The overlay is hidden after 2000 ms, on the main thread that created the Handler.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                relativelayout.setVisibility(View.GONE);

            }
        }, 2000);


        videoview = (VideoView) findViewById(R.id.video);
        StringBuilder videoUrl=new StringBuilder();
        videoUrl.append("android.resource://");
        videoUrl.append(getPackageName());
        // Without extras the URI is only the scheme and package name, with no resource path.
        if (getIntent().getExtras()!=null) {
            videoUrl.append("/"+listofvideo[getIntent().getExtras().getInt("drawable")]);
        }
        uri=Uri.parse(videoUrl.toString());
        surfaceview=(SurfaceView) findViewById(R.id.surfaceView1);
        surfaceholder=surfaceview.getHolder();
        surfaceholder.addCallback(this);
        surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        checkcamera();
        surfaceview =(SurfaceView) findViewById(R.id.surfaceView1);
        surfaceholder = surfaceview.getHolder();
        surfaceholder.addCallback(this);
        surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        checkcamera();
        // Playback also starts once the video is prepared, in addition to the start call in
        // media().
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    videoview.requestFocus();
                    videoview.start();
                } catch (Exception e) {
                    System.out.printf("Error playing video %s\n", e);
                }

            }
        });

        // Finishing here leads to onDestroy, which releases the camera.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed=true;
                Toast.makeText(getApplicationContext(), "Call ended...", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        surfaceview =(SurfaceView) findViewById(R.id.surfaceView1);
        surfaceholder = surfaceview.getHolder();
        surfaceholder.addCallback(this);
        surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        checkcamera();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    videoview.requestFocus();
                    videoview.start();
                } catch (Exception e) {
                    System.out.printf("Error playing video %s\n", e);
                }

            }
        });

        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed=true;
                Toast.makeText(getApplicationContext(), "Call ended...", Toast.LENGTH_LONG).show();
                finish();
            }
        });


        // touches on the video are swallowed
        videoview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning true consumes every touch, so none reach the VideoView's own touch
                // handling, which would otherwise show the media controller.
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
        // The info of the front camera that setcamera opened.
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
            // Adding 360 keeps the value non-negative before the modulo: orientation 90 with
            // rotation 270 gives (90 - 270 + 360) % 360 = 180; orientation 270 with rotation 90
            // gives 180.
            int result = (camInf.orientation - temp + 360) % 360;
            Camera.Parameters params_cam = camera.getParameters();
            params_cam.setRotation(result);
            camera.setParameters(params_cam);
            // The preview's display orientation is fixed at 90 degrees whatever the screen
            // rotation; only the capture rotation follows the display.
            camera.setDisplayOrientation(90);
            camera.startPreview();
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
                camera.setPreviewDisplay(surfaceview.getHolder());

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
    /**
     * Nothing is released here; the camera is kept until onDestroy.
     */
    public void surfaceDestroyed(SurfaceHolder holder) { }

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
