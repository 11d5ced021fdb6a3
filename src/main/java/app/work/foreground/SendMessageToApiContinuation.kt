/*
 * Carries the suspended state of ForegroundMessageWorker.sendMessageToApi. It keeps the request
 * and the shared message reference across a suspension, and invokeSuspend stores the result and
 * re-enters sendMessageToApi with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.foreground

import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import com.nortalio.chat.domain.models.MessageModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref

@DebugMetadata(c = "com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker", f = "ForegroundMessageWorker.kt", l = [148], m = "sendMessageToApi")
class SendMessageToApiContinuation(@JvmField val `this$0`: ForegroundMessageWorker, var3: ContinuationImpl) : ContinuationImpl(var3) {
    @JvmField var request: GirlWithMessagesDbo? = null
    /**
     * Keeps the Ref.ObjectRef holder itself, so the message it points to is still reachable after
     * resuming.
     */
    @JvmField var messageRef: Ref.ObjectRef<MessageModel>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // The sign bit marks a resumption, and the lower bits keep the suspension point.
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.sendMessageToApi(null, this)
    }
}
