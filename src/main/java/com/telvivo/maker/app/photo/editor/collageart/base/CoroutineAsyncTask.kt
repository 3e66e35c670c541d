/*
 * Runs an AsyncTask-style job on coroutines: execute calls onPreExecute on the calling thread,
 * then doInBackground on the Default dispatcher, then onPostExecute with its result on the main
 * thread. Jobs are launched in GlobalScope, so they are not tied to any lifecycle.
 */
package com.telvivo.maker.app.photo.editor.collageart.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params, Progress, Result> {
    /**
     * Changed only through setCancelled; execute never reads it, so doInBackground has to poll
     * isCancelled() itself.
     */
    private var isCancelled = false

    open fun onPreExecute() { }

    abstract fun doInBackground(vararg params: Params?): Result?

    open fun onPostExecute(result: Result?) { }

    open fun onProgressUpdate(vararg values: Progress?) { }

    open fun onCancelled(result: Result?) { }

    fun isCancelled(): Boolean {
        return isCancelled
    }

    fun setCancelled(cancelled: Boolean) {
        isCancelled = cancelled
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
    }

    fun execute(vararg params: Params) {
        onPreExecute()
        GlobalScope.launch(Dispatchers.Default) {
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    /**
     * Each call launches its own main-thread coroutine, so onProgressUpdate runs after this
     * returns.
     */
    fun publishProgress(vararg progress: Progress) {
        GlobalScope.launch(Dispatchers.Main) {
            onProgressUpdate(*progress)
        }
    }
}
