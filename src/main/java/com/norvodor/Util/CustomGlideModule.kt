/*
 * Declares the app's Glide module so Glide's annotation processing picks it up.
 */
package com.norvodor.Util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomGlideModule : AppGlideModule()
