/*
 * Lets one target object serve several callback interfaces: each override casts target to the type
 * it needs and delegates to it. Only the methods whose cast matches the target's runtime type can
 * run; the others throw ClassCastException. The failure path turns a begin sign-in exception into
 * a credential error code.
 */
package callbacks

import androidx.credentials.playservices.HiddenActivity

import com.applovin.impl.h5
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

import yads.bw0
import yads.ce2
import yads.k22
import yads.l12
import yads.me2
import yads.mf1
import yads.ny1
import yads.qp
import yads.zn0

import registries.EventHandler
import registries.HandlerRegistry
import registries.PendingRegistry
import subscriptions.SubscriptionHolder
import handlers.ResultHandler
import app.constants.AllowedCodes

/** A merged callback that forwards each call to the single [target]. */
class BeginSignInCallback(val target: Any) :
  OnFailureListener, HandlerRegistry, k22, qp, mf1, ResultHandler {
  override fun a(l: Long): Long = (target as bw0).a(l)

  override fun apply(p1: Any?): Any? =
    com.applovin.impl.sdk.ad.b_2.G(target as com.applovin.impl.sdk.ad.b_2, p1 as h5)

  override fun invoke(p1: Any?) {
    zn0.c(target as ce2, p1 as me2)
  }

  override fun onFailure(exception: Exception) {
    val activity = target as HiddenActivity
    // Only an ApiException whose status code is in AllowedCodes.cancelled gives GET_INTERRUPTED.
    // Any other exception, such as a plain IOException, gives GET_NO_CREDENTIALS.
    val errorCode = if (exception is ApiException && AllowedCodes.cancelled.contains(exception.statusCode)) {
      "GET_INTERRUPTED"
    } else {
      "GET_NO_CREDENTIALS"
    }
    activity.a(
      activity.b!!,
      errorCode,
      "During begin sign in, failure response from one tap: ${exception.message}"
    )
  }

  override fun a(l: l12): Boolean = ny1.e(target as ny1, l)

  // While the registry is still pending, the handler is also kept so it can be replayed later
  override fun register(handler: EventHandler) {
    val holder = target as SubscriptionHolder
    // Holding the holder's lock keeps the pending check, the add and the registration together for
    // any other code that locks the same holder. The handler reaches the current registry in both
    // cases.
    synchronized(holder) {
      if (holder.registry is PendingRegistry) {
        holder.pendingHandlers.add(handler)
      }
      holder.registry.register(handler)
    }
  }
}
