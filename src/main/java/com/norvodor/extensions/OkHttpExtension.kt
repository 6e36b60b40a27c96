package com.norvodor.extensions

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Returns a client built from this one with 20-second connect, write and read timeouts, as
 * DownloadResults sets its own. A timeout makes the call fail with an IOException.
 */
fun OkHttpClient.initialize(): OkHttpClient {
    return newBuilder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
}
