/*
 * Serves one target through several unrelated callback interfaces, and each override casts that
 * target to a different expected type. The target's runtime type therefore decides which methods
 * can succeed, and the rest throw ClassCastException. The paths include mapping a save-password
 * failure to a create error code, forwarding a success value unchanged, and scoring a codec
 * against a format.
 */
package callbacks

import app.actions.ResultConsumer

import androidx.credentials.playservices.HiddenActivity

import com.applovin.impl.h5
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView

import player.Format

import codecs.CodecInfo
import codecs.ViewPagerDelegate

import yads.k22
import yads.l12
import yads.ny1

import app.constants.AllowedCodes
import handlers.ResultHandler

/** A merged callback that forwards each call to the single [target]. */
class PasswordSaveCallback(val target: Any) :
  OnFailureListener, OnSuccessListener<Any?>, DivPagerView.OnItemsUpdatedCallback, k22, ResultHandler,
  EventListener.Factory, ViewPagerDelegate.Scorer {
  override fun a(l: l12): Boolean = ny1.a(target as ny1, l)

  override fun apply(p1: Any?): Any? =
    com.applovin.impl.sdk.ad.b_2.M(target as com.applovin.impl.sdk.ad.b_2, p1 as h5)

  override fun b() {
    PagerIndicatorView.a(target as PagerIndicatorView)
  }

  // 1 when the codec matches the format's mime type (or its alternative) and supports the format, else 0
  override fun score(p1: Any?): Int {
    val format = target as Format
    val info = p1 as CodecInfo
    val mimeType = info.mimeType
    // If the codec's mime type matches neither the format's type nor its alternative, the method
    // returns 0 before isSupported is ever called.
    if (!mimeType.equals(format.mimeType) && !mimeType.equals(ViewPagerDelegate.alternativeMimeType(format))) {
      return 0
    }
    // A matching mime type alone is not enough: the same mime type with isSupported returning
    // false still scores 0.
    if (info.isSupported(format, false)) {
      return 1
    }
    return 0
  }

  /**
   * OkHttp asks the factory once per Call, so each call gets whatever Util.a returns for the
   * target and that call.
   */
  override fun create(call: Call): EventListener = Util.a(target as EventListener, call)

  override fun onFailure(exception: Exception) {
    val activity = target as HiddenActivity
    // A cancelled-status ApiException gives CREATE_INTERRUPTED. Everything else, including
    // exceptions that are not ApiException, gives CREATE_UNKNOWN.
    val errorCode = if (exception is ApiException && AllowedCodes.cancelled.contains(exception.statusCode)) {
      "CREATE_INTERRUPTED"
    } else {
      "CREATE_UNKNOWN"
    }
    activity.a(
      activity.b!!,
      errorCode,
      "During save password, found password failure response from one tap ${exception.message}"
    )
  }

  override fun onSuccess(p1: Any?) {
    (target as ResultConsumer).invoke(p1)
  }
}
