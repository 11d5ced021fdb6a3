/*
 * Adapts one target to Play Services task listeners, player listeners and other callbacks, with
 * kind picking the branch in invoke. Each override casts the target to the type its branch needs,
 * so the creator must pair the target with the methods that will actually be called. The failure
 * path turns a get sign-in intent exception into a credential error code.
 */
package callbacks

import android.content.Intent

import androidx.credentials.playservices.HiddenActivity

import com.applovin.impl.h5
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import player.PlayerEvents

import playback.PlayerController

import intents.IntentLauncher

import yads.ce2
import yads.k22
import yads.l12
import yads.me2
import yads.mf1
import yads.ny1
import yads.oj3
import yads.wn0
import yads.zn0

import app.constants.AllowedCodes
import sinks.ResultSink
import handlers.ResultHandler
import events.ListenerGroup

/**
 * A merged callback; [kind] selects which action runs on [target].
 */
class SignInIntentCallback(val target: Any, val kind: Int) :
  OnFailureListener, k22, mf1, OnSuccessListener<Any?>, ResultHandler, ListenerGroup.ResultListener,
  OnCompleteListener<Any?> {
  override fun a(l: l12): Boolean = ny1.d(target as ny1, l)

  override fun apply(p1: Any?): Any? =
    com.applovin.impl.sdk.ad.b_2.w(target as com.applovin.impl.sdk.ad.b_2, p1 as h5)

  override fun invoke(p1: Any?) {
    // Kinds 3 and 4 take the me2 paths. Any other value treats the target as a PlayerController
    // and passes its current state to the listener.
    when (kind) {
      3 -> wn0.a(target as oj3, p1 as me2)
      4 -> zn0.a(target as ce2, p1 as me2)
      else -> {
        val controller = target as PlayerController
        (p1 as PlayerEvents.PlayerListener).onStateChanged(controller.currentState)
      }
    }
  }

  override fun onComplete(task: Task<Any?>) {
    // The task is never read, so success, failure and cancellation all launch the intent.
    IntentLauncher.launch(target as Intent)
  }

  override fun onFailure(exception: Exception) {
    val activity = target as HiddenActivity
    val errorCode = if (exception is ApiException && AllowedCodes.cancelled.contains(exception.statusCode)) {
      "GET_INTERRUPTED"
    } else {
      "GET_NO_CREDENTIALS"
    }
    activity.a(
      activity.b!!,
      errorCode,
      "During get sign-in intent, failure response from one tap: ${exception.message}"
    )
  }

  override fun onSuccess(p1: Any?) {
    (target as ResultSink).invoke(p1)
  }
}
