// Stand-in for Play services Tasks (com.google.android.gms:play-services-tasks, not served): a result set once,
// with success/failure listeners run on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

/**
 * A task's result or exception is set once through TaskCompletionSource, and a second set throws
 * IllegalStateException. Success and failure listeners are each posted to the main thread, whether
 * they are added before or after completion.
 */
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

class Task<T> internal constructor() {
    private var complete = false
    private var result: T? = null
    private var exception: Exception? = null
    private val onSuccess = mutableListOf<OnSuccessListener<in T>>()
    private val onFailure = mutableListOf<OnFailureListener>()

    val isComplete: Boolean get() = synchronized(this) { complete }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        synchronized(this) { if (!complete) { onSuccess += listener; return this } }
        if (exception == null) post { @Suppress("UNCHECKED_CAST") listener.onSuccess(result as T) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        synchronized(this) { if (!complete) { onFailure += listener; return this } }
        exception?.let { e -> post { listener.onFailure(e) } }
        return this
    }

    internal fun finish(value: T?, error: Exception?) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true; result = value; exception = error
        }
        @Suppress("UNCHECKED_CAST")
        if (error == null) onSuccess.forEach { l -> post { l.onSuccess(value as T) } }
        else onFailure.forEach { l -> post { l.onFailure(error) } }
    }

    private fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }
}

class TaskCompletionSource<T> {
    val task = Task<T>()
    fun setResult(result: T) = task.finish(result, null)
    fun setException(e: Exception) = task.finish(null, e)
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task
}
