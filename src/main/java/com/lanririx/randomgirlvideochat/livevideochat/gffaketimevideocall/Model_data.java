package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.app.PendingIntent;
import android.widget.ListView;

/**
 * A single process-wide instance that carries state between screens. Values last until overwritten
 * and do not survive the process ending.
 */
public class Model_data {

    private static final Model_data data = new Model_data();

    /**
     * Must be set through listview_return before List_adapter deletes a row, because deletion
     * resets the adapter on it.
     */
    ListView listview;

    boolean unknown = false, isdata_from_database = false;

    String audio = "no_audtio", main_data_text = "not_select";
    PendingIntent pendingintent;


    String date_info = "2018-01-22 10:02:22";
    String video_selected = "not_selecet";
    private String default_txt = "default";
    String version = "kitkat", on = "off", number = "not_select";

    private Model_data() {

    }

    public static Model_data getdata() {
        return data;
    }

    public void listview_return(ListView listview) {
        this.listview = listview;
    }

    public void audio(String audio) {
        this.audio = audio;
    }

    /**
     * Read through id_data_fron_database. When true, the schedule screen loads the entry named by
     * main_data_text.
     */
    public void is_from_database(boolean data) {
        this.isdata_from_database = data;
    }

    public boolean unknown() {
        return unknown;
    }

    public String main_text_data() {
        return main_data_text;
    }

    public void main_tex1(String text) {
        this.main_data_text = text;
    }

    public void is_good(boolean good) {
        this.unknown = good;
    }

    public String return_date_info() {
        return date_info;
    }

    /**
     * Despite the name, this stores the value.
     */
    public void get_video(String get) {
        this.video_selected = get;
    }

    public void version(String version) {
        this.version = version;
    }

    public boolean id_data_fron_database() {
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
     * Despite the name, this stores the path read back by get_number.
     */
    public void get_number_caller(String string) {
        this.number = string;
    }

    public String get_number() {
        return number;
    }
}
