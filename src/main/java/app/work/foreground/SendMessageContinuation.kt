/*
 * Carries the suspended state of ForegroundMessageWorker.sendMessage. The request field keeps the
 * GirlWithMessagesDbo across suspensions, and invokeSuspend records the result and calls
 * sendMessage again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.foreground

import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker", f = "ForegroundMessageWorker.kt", l = [105, 109, 114], m = "sendMessage")
class SendMessageContinuation(@JvmField val `this$0`: ForegroundMessageWorker, var3: ContinuationImpl) : ContinuationImpl(var3) {
    @JvmField var request: GirlWithMessagesDbo? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // OR-ing in Int.MIN_VALUE flags a resumption, and the remaining bits of label still name
        // the suspension point reached.
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.sendMessage(null, this)
    }
}
