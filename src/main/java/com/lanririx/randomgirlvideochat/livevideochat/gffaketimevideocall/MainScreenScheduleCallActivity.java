/*
 * A form for creating or editing a saved caller: name, number, an image and a video picked from
 * the device. Each picker is started with startActivityForResult after the picker string is set,
 * and onActivityResult picks its branch from that string to update image_path, video_path or the
 * name and number fields. The save button checks the image, video, name and number in that order,
 * then save_caller writes the entry under a timestamp id and records it as the last caller, and
 * clearall resets the form. When Model_data's from-database flag is set at onCreate, the fields
 * are first loaded from the entry named by its caller id, and saving deletes that entry before
 * adding the new one. The string "not_select" marks a path that has not been picked.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainScreenScheduleCallActivity extends Activity {
    /**
     * Left at int's default of 0, which is the request code the image picker is started and
     * checked with.
     */
    public int image_request;

    ImageView select_image;
    EditText number, edittext;
    TextView click_to_watch;
    protected String caller_number;
    RelativeLayout watch_layout;
    ImageView select_contact, watch;
    RelativeLayout btn_video_call, count_down_layout;
    /**
     * The video picker's request code. The video branch of onActivityResult also requires it.
     */
    int video_request = 3;
    /**
     * Names the pending picker. onActivityResult compares it, ignoring case, against select_tone,
     * select_video, select_image and select_contact, and it keeps its value until the next pick or
     * clearall.
     */
    String picker = "not_selected";
    DataBase_helper database_helper = new DataBase_helper(this);

    /**
     * The image path. Validation rejects "not_select" and any path shorter than 12 characters.
     */
    String image_path = "not_select";
    /**
     * The shared singleton. Other screens set its flags before this activity starts.
     */
    Model_data model = Model_data.getdata();

    protected String temp = "nothing";
    boolean trueornot = true;


    String default1 = "default";
    String on = "on";

    boolean gettrue = true;
    String str = "not_select";

    /**
     * Queries the uri for the MediaStore DATA column and returns the first row's value, which may
     * be null. The finally block closes the cursor even when the lookup throws. A null cursor
     * raises NullPointerException, which the video branch catches.
     */
    public static String get_path(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    String video_path = "not_select";

    /**
     * Loads the entry whose id is in Model_data.get_caller_id into the fields. Video and image
     * previews appear only when their files exist.
     */
    public void data_from_base() {
        String get_id_from_data = Model_data.getdata().get_caller_id();
        caller_number = database_helper.get_number_display(get_id_from_data);
        // Each field is read by the same id through a separate helper call.
        number.setText("" + caller_number);
        String name = database_helper.get_name_display(get_id_from_data);
        edittext.setText("" + name);
        String image = database_helper.get_image_display(get_id_from_data);
        image_path = image;
        video_path = database_helper.get_video_display(get_id_from_data);
        // A preview appears only when the stored video path exists as a file. In that case the
        // path itself is handed to Glide for the watch view.
        File file3 = new File(video_path);
        if (file3.exists()) {
            watch_layout.setVisibility(View.VISIBLE);
            Glide.with(this).load(video_path).into(watch);
        }
        File file2 = new File(image);
        // There is no else, so with a missing image file select_image keeps its current picture.
        if (file2.exists()) {
            Glide.with(this).load(image).into(select_image);
        }
    }

    public void save_caller() {
        String format = "yyyy-MM-dd HH:mm:ss";
        // SimpleDateFormat uses the default locale and time zone, and ids have one-second
        // resolution.
        SimpleDateFormat sdf2 = new SimpleDateFormat(format);
        Date resultdate = new Date();
        // The current time as text is the id stored with the entry.
        String id = sdf2.format(resultdate);

        caller_number = number.getText().toString();

        String toname = edittext.getText().toString();

        boolean isfrom = model.is_from_database();
        // In edit mode the old entry is deleted first, so the saved entry replaces it under a new
        // id.
        if (isfrom) {
            String main_data = Model_data.getdata().get_caller_id();
            database_helper.delete_caller(main_data);
        }

        // The same timestamp is passed to add_caller and insert_last_caller.
        database_helper.add_caller(id, toname, caller_number, image_path, video_path);
        // The previous last-caller record is cleared before the new id is stored.
        database_helper.delete_last_caller();
        database_helper.insert_last_caller(id);
    }

    /**
     * The View parameter is the form a layout onClick handler needs.
     */
    public void go_back(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // The tone's URI string is kept in default1 and Model_data, and its title becomes the
        // label text.
        if (picker.equalsIgnoreCase("select_tone")) {
            Uri audio_uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            Ringtone ringtone = RingtoneManager.getRingtone(this, audio_uri);
            String name = ringtone.getTitle(this);
            if (audio_uri != null) {
                default1 = audio_uri.toString();
                model.default_txt(default1);
                click_to_watch.setText("" + name);
            }
        }
        if (picker.equalsIgnoreCase("select_video")) {
            if (request == video_request) {
                try {
                    Uri selectedVideo = data.getData();
                    video_path = get_path(this, selectedVideo);
                    // A row without a file path leaves no video, as if none was picked.
                    if (video_path == null) {
                        video_path = "not_select";
                    }

                    // A path is accepted only if it is not the sentinel and has more than 11
                    // characters, the same limit the save check uses (length < 12). An
                    // 11-character path is rejected.
                    if (!video_path.equalsIgnoreCase("not_select") && video_path.length() > 11) {
                        Toast.makeText(getApplicationContext(), " Video selected successfully", Toast.LENGTH_LONG).show();
                        // The preview is a MICRO_KIND thumbnail bitmap built from the file, not
                        // the path.
                        Glide.with(this).load(create_thumbnail(video_path)).into(watch);
                        watch_layout.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    Log.e("Null Pointer Exception", " You did not select any video");
                }
            }
        }

        if (picker.equalsIgnoreCase("select_image")) {
            // This branch needs request code 0, RESULT_OK and a non-null intent.
            if (request == image_request && result == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Uri selectedImage = data.getData();
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                image_path = picturePath;
                // A row without a file path leaves no image, as if none was picked.
                if (image_path == null) {
                    image_path = "not_select";
                }
                Glide.with(this).load(picturePath).into(select_image);
                // The image path is also handed to Model_data through set_video_selected.
                model.set_video_selected(image_path);
            }
        }
        if (picker.equalsIgnoreCase("select_contact")) {
            if (data != null) {
                // The picked phone row is queried for display name and number.
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String Number = "";
                String Name;
                cursor.moveToFirst();
                // The loop writes every row into the same fields, so when there are several rows
                // the last one wins.
                do {
                    Name = cursor.getString(nameColumn);
                    Number = cursor.getString(phoneColumn);
                    edittext.setText("" + Name);
                    caller_number = Number;
                    number.setText("" + caller_number);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
    }

    public Bitmap create_thumbnail(String videoPath) {
        // ThumbnailUtils returns null when it cannot build a thumbnail for the file.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces a non-fullscreen window, so the status bar stays visible on this form.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        watch = (ImageView) findViewById(R.id.watch);
        LinearLayout lin = (LinearLayout) findViewById(R.id.linear_banner);
        // Utils.banner_google places the banner in linear_banner.
        Utils.banner_google(lin, this);

        select_image = (ImageView) findViewById(R.id.select_image);
        watch_layout = (RelativeLayout) findViewById(R.id.watch_layout);
        select_contact = (ImageView) findViewById(R.id.select_contact);
        btn_video_call = (RelativeLayout) findViewById(R.id.btn_video_call);
        count_down_layout = (RelativeLayout) findViewById(R.id.count_down_layout);

        edittext = (EditText) findViewById(R.id.editText1);
        number = (EditText) findViewById(R.id.editText2);


        select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettrue = true;
                picker = "select_image";
                // The image picker runs ACTION_PICK on external images with request code
                // image_request.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), image_request);
            }
        });
        select_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trueornot = false;
                picker = "select_contact";
                // Request code 1 for the contact picker. The branch is chosen by picker, not
                // by this code.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
            }
        });
        btn_video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = "";
                // Checks stop at the first failure, each with its own toast. "not_select" has 10
                // characters, so the length check alone also rejects it.
                if (image_path.equalsIgnoreCase("not_select") || image_path.length() < 12) {
                    data = "Please select image";
                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
                    return;
                }
                if (video_path.equalsIgnoreCase("not_select") || video_path.length() < 12) {
                    data = "Please select video";
                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
                    return;
                }
                String get_name = edittext.getText().toString();
                if (get_name.equalsIgnoreCase("")) {
                    data = "Please Enter Name";
                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
                    return;
                }
                String get_number = number.getText().toString();
                if (get_number.equalsIgnoreCase("")) {
                    data = "Please Enter Number";
                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
                    return;
                }
                // After the save, Utils.ourclass is cleared before the interstitial call, then
                // clearall empties the form. Model_data's from-database flag and caller id keep
                // their values.
                save_caller();
                Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
                Utils.ourclass = null;
                Utils.showintertial_google(MainScreenScheduleCallActivity.this);
                clearall();

            }
        });
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap without a valid video does nothing. Otherwise the path goes through the
                // shared Model_data rather than the Intent.
                if (video_path.equalsIgnoreCase("not_select") || video_path.length() < 12) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "Watching video demo...", Toast.LENGTH_LONG).show();
                model.set_watch_video(video_path);
                startActivity(new Intent(view.getContext(), Watch_User_Selected_Video.class));
            }
        });
        watch_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the layout forwards to watch, so both views run the same check.
                watch.performClick();
            }
        });
        findViewById(R.id.add_video_imagview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trueornot = false;
                picker = "select_video";

                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("video/*");
                startActivityForResult(Intent.createChooser(pick, "Please pick a video"), video_request);
            }
        });
        boolean isfrom = model.is_from_database();
        // The flag is set by the screen that launched this one. MainScreen_Activity clears it
        // before opening a blank form.
        if (isfrom) {
            data_from_base();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Puts every field back to its starting sentinel. image_path ends as "not_select", the value
     * that validation rejects.
     */
    public void clearall() {
        // INVISIBLE hides the preview but keeps its space in the layout.
        watch_layout.setVisibility(View.INVISIBLE);
        edittext.setText("");
        number.setText("");

        picker = "not_selected";

        image_path = "not_select";
        // Fetches the same singleton again, so nothing about the model changes.
        model = Model_data.getdata();
        temp = "nothing";
        trueornot = true;


        default1 = "default";
        on = "on";

        gettrue = true;
        str = "not_select";
        video_path = "not_select";
        // The image view returns to the new_user drawable that the history list uses for a missing
        // image.
        select_image.setImageResource(R.drawable.new_user);
    }
}
