package com.teltatix.seven

import android.content.Context
import android.content.SharedPreferences

class SharedPref(context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    val sPrefs: SharedPreferences = context.getSharedPreferences("settings", 0)

    /**
     * Returns null until a value has been saved under last_url.
     */
    fun getLastPPE(): String? = sPrefs.getString("last_url", null)

    /**
     * Always returns true; apply writes to disk asynchronously.
     */
    fun LASTsaveIURL(value: String): Boolean {
        val editor = sPrefs.edit()
        editor.putString("last_url", value)
        editor.apply()
        return true
    }
}
