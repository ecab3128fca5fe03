/*
 * Fetches the stored last URL through a new SharedPref per call, or null if none.
 */
package com.teltatix.seven

import android.content.Context

class Utils {
    fun getLastUrl(context: Context): String? {
        return SharedPref(context).getLastUrl()
    }
}
