/*
 * Picks the delegate that ties a request's Deferred job to its target. For a ViewTarget it reuses
 * the view's current delegate when called on the main thread with isRestart set. Otherwise it
 * cancels any pendingClear job and installs a new ViewTargetRequestDelegate. Any other target gets
 * a plain BaseTargetDelegate.
 */
package image.loader

import android.os.Looper
import image.interceptor.ImageConfigs
import image.request.BaseTargetDelegate
import image.request.ImageRequest
import image.request.TargetDelegate
import image.request.ViewTargetRequestDelegate
import image.request.ViewTargets
import image.target.ViewTarget
import kotlinx.coroutines.Deferred

object TargetResolver {
    fun resolveTarget(request: ImageRequest, target: Deferred<*>): TargetDelegate {
        val requestTarget = request.target
        if (requestTarget is ViewTarget) {
            val targetContext = ViewTargets.getRequestManager(requestTarget.view)
            // Holding the manager's lock keeps reading currentDelegate and replacing it as one
            // step for any other caller that locks the same manager.
            synchronized(targetContext) {
                val targetDelegate = targetContext.currentDelegate
                if (targetDelegate != null) {
                    val instance = ImageConfigs.bitmapConfigs
                    val isSame =
                        if (Looper.myLooper() == Looper.getMainLooper() && targetContext.isRestart) {
                            true
                        } else {
                            false
                        }
                    if (isSame) {
                        // Clearing the flag lets a delegate be reused once; later calls build a
                        // new delegate unless isRestart is set again.
                        targetContext.isRestart = false
                        targetDelegate.job = target
                        return targetDelegate
                    }
                }

                val deferredOrNull = targetContext.pendingClear
                if (deferredOrNull != null) {
                    deferredOrNull.cancel(null)
                    targetContext.pendingClear = null
                }
                val newTargetDelegate = ViewTargetRequestDelegate(targetContext.view, target)
                targetContext.currentDelegate = newTargetDelegate

                return newTargetDelegate
            }
        }

        return BaseTargetDelegate(target)
    }
}
