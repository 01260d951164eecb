/*
 * Reads and writes app settings in the default SharedPreferences: several boolean flags under
 * fixed keys, plus lists of ModelMoreApp stored as Gson JSON strings under a caller-chosen key.
 * getInstance keeps one static instance built from the first Context it receives. Boolean setters
 * write with commit, while the list setter uses apply.
 */
package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Preferences {
    public static Preferences store;
    /**
     * The key is a public field, so changing it redirects getPRE_man and setPRE_man to another
     * preference entry.
     */
    public String man_women = "man";
    private String PRE_Sort = "type";
    private String PRE_Rate = "rate";
    private String pre_change = "change";
    private String pre_top = "top";
    private String pre_front = "front";
    private SharedPreferences pref;

    public Preferences(Context ctx) {
        // Every instance reads the same default preferences file of the context's package.
        this.pref = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static Preferences getInstance(Context ctx) {
        // Only the first call creates the instance; later calls return it and ignore their ctx.
        if (store == null) {
            store = new Preferences( ctx);
        }
        return store;
    }


    /**
     * Joins with commas and no separator before the first item: ["a","b"] gives "a,b" and an empty
     * list gives "". Commas inside items are not escaped.
     */
    public String convertToString(ArrayList<String> arrayList) {
        StringBuilder sb = new StringBuilder();
        String delim = "";
        for (String i : arrayList) {
            sb.append(delim);
            sb.append(i);
            delim = ",";
        }
        return sb.toString();
    }

    //man and woman

    public boolean getPRE_man() {
        // Returns false when the flag was never stored; the other getters behave the same way.
        return pref.getBoolean(this.man_women, false);

    }

    public void setPRE_man(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.man_women, enable);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        edit.commit();
    }

    //top

    public boolean getPRE_top() {
        return pref.getBoolean(this.pre_top, false);
    }

    public void setPRE_top(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.pre_top, enable);
        edit.commit();
    }

    //front camera

    public boolean getPRE_front() {
        return pref.getBoolean(this.pre_front, false);
    }

    public void setPRE_front(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.pre_front, enable);
        edit.commit();
    }

    //sort atfer user select type

    public boolean getPRE_type() {
        return pref.getBoolean(this.PRE_Sort, false);
    }

    public void setPRE_type(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.PRE_Sort, enable);
        edit.commit();
    }

    //change after user select
    public boolean getPRE_change() {
        return pref.getBoolean(this.pre_change, false);
    }

    public void setPRE_change(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.pre_change, enable);
        edit.commit();
    }
    //rate app

    public boolean getPRE_Rate() {
        return pref.getBoolean(this.PRE_Rate, false);
    }

    public void setPRE_Rate(boolean enable) {
        Editor edit = pref.edit();
        edit.putBoolean(this.PRE_Rate, enable);
        edit.commit();
    }
    //array list for more apps, stored as json
    public void saveArrayList_splashmore(ArrayList<ModelMoreApp> list, String key) {
        Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        // apply writes asynchronously, unlike the commit used by the boolean setters.
        editor.apply();
    }

    public ArrayList<ModelMoreApp> getArrayList_splashmore(String key) {
        Gson gson = new Gson();
        String json = this.pref.getString(key, null);
        // When the key is missing the JSON is null, and Gson returns null instead of an empty
        // list; the anonymous TypeToken keeps the ArrayList<ModelMoreApp> element type for
        // parsing.
        return gson.fromJson(json, new TypeToken<ArrayList<ModelMoreApp>>() {}.getType());
    }



}
