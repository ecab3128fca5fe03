/*
 * Reads and writes one last-URL string in the private preferences file named settings.
 */
package com.teltatix.seven

import android.content.Context
import android.content.SharedPreferences

class SharedPref(context: Context) {
    val sPrefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun getLastUrl(): String? = sPrefs.getString("last_url", null)

    fun saveLastUrl(value: String): Boolean {
        // apply() writes asynchronously, so returning true does not confirm the save.
        sPrefs.edit().putString("last_url", value).apply()
        return true
    }
}
