/*
 * Wraps several unrelated one-argument actions in one Callback, choosing the action by id and
 * casting the two captured values and the argument to the types that id expects. Id 0 paints the
 * content and then a shape over it. Id 1 closes a dialog and shows a result toast. Id 2 updates a
 * shared cache under its lock, and any other id logs a purchase-acknowledgement result. Each
 * branch returns Unit.
 */
package app.support

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import billing.BillingResultUtils
import cache.CacheEntry
import cache.CacheKey
import cache.ResultCache
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import drawing.DrawScope
import drawing.DrawUtils
import functions.Callback
import graphics.BrushParams
import graphics.TransformParams
import locks.Lock
import maps.SimpleMap
import purchases.BillingRepository

/**
 * Ids other than 0, 1 and 2 fall through to the billing branch, so first must then be a
 * BillingRepository and second a Purchase, or the casts throw ClassCastException.
 */
class ActionFunction1( val id: Int, val first: Any?, val second: Any? ) : Callback<Any?, Any?> {
  override  operator fun invoke(new_value: Any?): Any? {
    

    when(id) {
      0 -> {
        val brush = first as BrushParams
        val transform = second as TransformParams
        val it = new_value as DrawScope
        // The content is drawn first so the shape paints on top of it.
        it.drawContent()
            DrawUtils.drawShape(it, brush, transform, null, 60)
            return Unit
      }
      1 -> {
        val this_: Dialog = first as AlertDialog
        val ctx = second as Context
        val success = new_value as Boolean
        // Dismissing only when showing keeps a second call from touching a dialog that is already
        // closed.
        if (this_.isShowing) this_.dismiss()
        // The success flag picks one of two string resources for the toast.
        val toastRes = if (success) {
          2132018034
        } else {
          2132018030
        }
        Toast.makeText(ctx.applicationContext, toastRes, Toast.LENGTH_LONG).show()
        return Unit

      }
      2 -> {
        val this_ = first as ResultCache
        val key = second as CacheKey
        val value = new_value as CacheEntry

        // Both the put and the remove happen inside the cache's lock, so other code holding the
        // same lock never sees a half-made change.
        synchronized(this_.lock as Lock) {
          // An invalid entry removes the key instead of being stored, so the map only gains valid
          // entries.
          if (value.isValid) {
            (this_.entries as SimpleMap<CacheKey, CacheEntry>).put(key, value)
          } else {
            (this_.entries as SimpleMap<CacheKey, CacheEntry>).remove(key)
          }
        }
        return Unit
      }
    }

    val repository = first as BillingRepository
    val purchase = second as Purchase
    val it = new_value as BillingResult
    // Both outcomes are logged with the response code, at info on success and at error otherwise.
    if (BillingResultUtils.isSuccess(it)) repository.logger().info("Auto Acknowledge $purchase result: ${it.responseCode}")
    else repository.logger().error("Auto Acknowledge $purchase failed ${it.responseCode}")
    return Unit
  }
}
