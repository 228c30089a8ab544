/*
 * Reads and writes string values in the private shared-preferences file "mzdmuses", using
 * Ixvirio.getInstance() as the context.
 */
package com.ixvirio.muses.presentation.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotro.muses.Ixvirio;

public class PreferenceStore {
    /**
     * Synchronized on the class, and commit() writes before returning, so a value saved here is
     * seen by the next loadString.
     */
    public static synchronized void saveString(String key, String value){
        Context context = Ixvirio.getInstance();
        SharedPreferences sp = context.getSharedPreferences("mzdmuses",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * Returns defaultNullValue when the key has never been saved.
     */
    public static synchronized String loadString(String key,String defaultNullValue){
        Context context = Ixvirio.getInstance();
        SharedPreferences sp = context.getSharedPreferences("mzdmuses",Context.MODE_PRIVATE);
        String value = sp.getString(key,defaultNullValue);
        return value;
    }
}
