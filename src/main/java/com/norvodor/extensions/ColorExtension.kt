package com.norvodor.extensions

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat

fun getColor(context: Context, resID: Int): Int {
    // Below M, the resource is read with the older Resources.getColor, which also takes a colour
    // whose alpha is below 0x10 and a colour selector (its default colour).
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ContextCompat.getColor(context, resID)
    } else {
        @Suppress("DEPRECATION")
        context.resources.getColor(resID)
    }
}

/**
 * Returns null when the context has no resources.
 */
fun getString(context: Context, id: Int): String? {
    return context.resources?.getString(id)
}
