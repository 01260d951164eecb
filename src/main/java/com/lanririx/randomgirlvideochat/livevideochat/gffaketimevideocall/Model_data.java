/*
 * A singleton holding state that the screens share instead of passing it in Intents: the
 * from-database flag and the caller id for editing, the video path to play, the history ListView,
 * and several string settings. getdata always returns the one instance built when the class loads.
 * Its fields are package-private, so classes in this package can also read and write them
 * directly.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.PendingIntent;
import android.widget.ListView;

public class Model_data {

    /**
     * Built eagerly during class initialisation. The private constructor keeps it the only
     * instance.
     */
    private static final Model_data data = new Model_data();

    /**
     * Must be set through setlist before List_adapter deletes a row, because deletion
     * resets the adapter on it.
     */
    ListView listview;

    /**
     * is_good writes unknown, and unknown() reads it back.
     */
    boolean unknown = false, isdata_from_database = false;

    /**
     * caller_id starts as the "not_select" sentinel until set_caller_id gives it an entry id.
     */
    String audio = "no_audtio", caller_id = "not_select";
    PendingIntent pendingintent;


    String date_info = "2018-01-22 10:02:22";
    String video_selected = "not_selecet";
    private String default_txt = "default";
    String version = "kitkat", on = "off", watch_video = "not_select";

    private Model_data() {

    }

    public static Model_data getdata() {
        return data;
    }

    public void setlist(ListView listview) {
        this.listview = listview;
    }

    public void audio(String audio) {
        this.audio = audio;
    }

    /**
     * Read through is_from_database. When true, the schedule screen loads the entry named by
     * caller_id.
     */
    public void set_from_database(boolean data) {
        this.isdata_from_database = data;
    }

    public boolean unknown() {
        return unknown;
    }

    public String get_caller_id() {
        return caller_id;
    }

    public void set_caller_id(String id) {
        this.caller_id = id;
    }

    public void is_good(boolean good) {
        this.unknown = good;
    }

    public String return_date_info() {
        return date_info;
    }

    public void set_video_selected(String video_selected) {
        this.video_selected = video_selected;
    }

    public void version(String version) {
        this.version = version;
    }

    public boolean is_from_database() {
        return isdata_from_database;
    }

    public void default_txt(String default_text) {
        this.default_txt = default_text;
    }

    public ListView getlist() {
        return listview;
    }

    public void on(String s) {
        this.on = s;

    }

    public PendingIntent pending_intent() {
        return pendingintent;
    }

    /**
     * The path of the video that Watch_User_Selected_Video plays.
     */
    public void set_watch_video(String path) {
        this.watch_video = path;
    }

    public String get_watch_video() {
        return watch_video;
    }
}
