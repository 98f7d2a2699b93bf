/*
 * Keeps process-wide static state that screens share through this class: bitmaps, a crop URI, a
 * share path and a dialog flag. It also wraps one SharedPreferences file named after the package.
 * The setters write with apply, which updates the in-memory values at once, so a getter called
 * right after sees the new value.
 */
package com.app.newcurrencyphotoframe.Subfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

public class Glob {

    /**
     * Static bitmaps live as long as the process and keep their pixels in memory until they are
     * overwritten or set to null.
     */
    public static Bitmap bitmap;
    public static String app_name = "New Currency Note Photo Frame";

    public static String app_link="https://play.google.com/store/apps/details?id=com.example.photoframe";
    public static String acc_link="https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String GSM_link="http://service.example/service/storeGCM/app";
    public static String privacy_link="http://privacy.example/";
    public static int appID = 884;
    public static Bitmap finalBitmap;
    public static Uri crop_Image;
    public static boolean dialog = true;
    public static String Edit_Folder_name = "New Currency Note Photo Frame";
    public static Bitmap Edit_bit;



    public static String shareuri;


    public static void setPref(Context context,String name,int value){

        // All four helpers use the same file, so int and boolean keys share one namespace, and
        // reading a key with the wrong type throws ClassCastException.
        SharedPreferences.Editor editor=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
        editor.putInt(name,value);
        editor.apply();

    }
    public static int getPref(Context context,String name){

        SharedPreferences preferences=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);

        // A missing key reads as 1, not 0, so an unset key looks the same as a stored 1.
        return preferences.getInt(name,1);
    }
    public static void setBoolPref(Context context,String name,boolean value){

        SharedPreferences.Editor editor=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit();
        editor.putBoolean(name,value);
        editor.apply();

    }
    public static boolean getBoolPref(Context context,String name){

        SharedPreferences preferences=context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);

        // A missing key reads as false.
        return preferences.getBoolean(name,false);
    }


}
