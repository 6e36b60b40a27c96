/*
 * Loads a drawable resource through ContextCompat, returning null when the lookup yields none.
 */
package com.norvodor.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getDrawable(context: Context, resID: Int): Drawable? {
    return ContextCompat.getDrawable(context, resID)
}
