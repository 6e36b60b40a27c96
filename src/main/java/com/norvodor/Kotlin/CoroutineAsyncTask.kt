/*
 * Runs work in an AsyncTask-like lifecycle built on coroutines: onPreExecute runs on the calling
 * thread, doInBackground on Dispatchers.Default, then onPostExecute receives its result on
 * Dispatchers.Main. execute returns at once, while executeBlocking waits.
 */
package com.norvodor.Kotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineAsyncTask<in Params, Progress, Result> : CoroutineScope {
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params): Result

    open fun onProgressUpdate(vararg values: Progress) {}

    protected fun publishProgress(vararg progress: Progress) {
        // Returns immediately; onProgressUpdate runs later on the main dispatcher while
        // doInBackground keeps going.
        launch (Dispatchers.Main){
            onProgressUpdate(*progress)
        }
    }

    open fun onPostExecute(result: Result) {}

    open fun onCancelled(result: Result) {}

    fun execute(vararg params: Params) {
        onPreExecute()
        launch (Dispatchers.Default){
            executeTask(*params)
        }
    }

    @Throws(InterruptedException::class)
    fun executeBlocking(vararg params: Params) {
        onPreExecute()
        // runBlocking does not return until the child coroutine launched by executeTask, including
        // onPostExecute, has finished.
        runBlocking {
            executeTask(*params)
        }
    }

    private fun CoroutineScope.executeTask(vararg params: Params) {
        launch (Dispatchers.Default){
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }
}
