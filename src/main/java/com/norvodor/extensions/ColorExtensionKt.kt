@file:JvmName("ColorExtensionKt")

package com.norvodor.extensions

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat

fun getColor(context: Context, resID: Int): Int {
    // Below M, the resource is read as a string and parsed, e.g. "#FF0000"; a null string throws.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ContextCompat.getColor(context, resID)
    } else {
        getString(context, resID)?.let { Color.parseColor(it) }!!
    }
}

/**
 * Returns null when the context has no resources.
 */
fun getString(context: Context, id: Int): String? {
    return context.resources?.getString(id)
}
