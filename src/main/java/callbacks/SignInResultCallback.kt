/*
 * Forwards task outcomes and other calls to one target. A success goes to a GetIntentHandler, and
 * a failure is logged and reported as false.
 */
package callbacks

import app.support.ActionFunction1

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import logging.LogHelper

import yads.ig0
import yads.k22
import yads.l12
import yads.me2
import yads.mf1
import yads.ny1
import yads.wn0

/** A merged callback that forwards each call to the single [target]. */
class SignInResultCallback(val target: Any) :
  OnSuccessListener<Any?>, OnFailureListener, k22, mf1 {
  override fun a(l: l12): Boolean = ny1.b(target as ny1, l)

  override fun invoke(p1: Any?) {
    wn0.a(target as ig0, p1 as me2)
  }

  override fun onFailure(exception: Exception) {
    val callback = target as ActionFunction1
    LogHelper.log("Report request error: ", exception.message, "ReportContent")
    callback.invoke(false)
  }

  /**
   * GetIntentHandler casts the value to PendingIntent, so the task must succeed with a
   * PendingIntent.
   */
  override fun onSuccess(p1: Any?) {
    (target as GetIntentHandler).invoke(p1)
  }
}
