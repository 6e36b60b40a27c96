/*
 * Builds OkHttp multipart POST requests whose boundary comes from the app name and the current
 * time, and closes a response together with its client's dispatcher threads.
 */
package com.norvodor.Util

import android.content.Context
import com.norvodor.R
import com.norvodor.extensions.getString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

object Util {
    fun getDefaultRequestWithBoundary(
        context: Context,
        requestBody: RequestBody,
        url: String
    ): Request {
        return getRequestBuilder(url)
            .addHeader("RequestProperty", "close")
            .addHeader("Content-Type", "multipart/form-data;boundary=" + getRequestBoundary(context))
            .post(requestBody)
            .build()
    }

    fun getRequestBoundary(context: Context): String {
        // Result is the app name, then " POST PARAMS", then epoch milliseconds; a null app name
        // string concatenates as "null".
        return getString(context, R.string.app_name) + " POST PARAMS" + System.currentTimeMillis()
    }

    private fun getRequestBuilder(url: String): Request.Builder {
        return Request.Builder()
            .url(url)
    }

    fun close(okHttpClient: OkHttpClient, response: Response?, responseBody: ResponseBody?) {
        try {
            responseBody?.close()
            response?.close()
            // Shutting down the dispatcher's executor stops this client from running further
            // asynchronous calls; the catch keeps close errors from propagating to the caller.
            okHttpClient.dispatcher.executorService.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
