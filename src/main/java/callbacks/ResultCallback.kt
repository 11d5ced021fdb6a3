/*
 * Serves one target through several callback interfaces, and kind chooses between targets of
 * different types inside invoke and onFailure. Each method reads kind on its own, so one kind
 * value can pick a different branch in each method. The target must match the type that the chosen
 * branch casts to.
 */
package callbacks

import app.support.ActionFunction1

import androidx.credentials.playservices.HiddenActivity

import com.applovin.impl.h5
import com.applovin.impl.s4_2
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

import player.PlayerEvents

import playback.PlayerController

import handlers.ResultHandler
import events.ListenerGroup
import app.constants.AllowedCodes
import logging.LogHelper
import yads.me2
import yads.mf1
import yads.wn0

/**
 * A merged callback; [kind] selects which action runs on [target].
 */
class ResultCallback(val target: Any, val kind: Int) :
  OnFailureListener, mf1, MaxAdapter.OnCompletionListener, ResultHandler, ListenerGroup.ResultListener {
  override fun apply(p1: Any?): Any? =
    com.applovin.impl.sdk.ad.b_2.c(target as com.applovin.impl.sdk.ad.b_2, p1 as h5)

  override fun invoke(p1: Any?) {
    // Only kind 2 takes the wn0 path. Every other kind, 0 included, casts the target to
    // PlayerController and reports its playing state to the listener.
    when (kind) {
      2 -> (target as wn0).a(p1 as me2)
      else -> {
        val controller = target as PlayerController
        (p1 as PlayerEvents.PlayerListener).onIsPlayingChanged(controller.isPlaying())
      }
    }
  }

  override fun onCompletion(status: MaxAdapter.InitializationStatus?, message: String?) {
    com.applovin.impl.mediation.f_2.b(target as s4_2, status, message)
  }

  override fun onFailure(exception: Exception) {
    // Only kind 0 maps the failure to a create error code. Kind 2 and any other value log the
    // failure and call the ActionFunction1 target with false.
    when (kind) {
      0 -> {
        val activity = target as HiddenActivity
        val errorCode = if (exception is ApiException && AllowedCodes.cancelled.contains(exception.statusCode)) {
          "CREATE_INTERRUPTED"
        } else {
          "CREATE_UNKNOWN"
        }
        activity.a(
          activity.b!!,
          errorCode,
          "During create public key credential, fido registration failure: ${exception.message}"
        )
      }

      else -> {
        val callback = target as ActionFunction1
        LogHelper.log("Anonymous sign-in failed: ", exception.message, "ReportContent")
        callback.invoke(false)
      }
    }
  }
}
