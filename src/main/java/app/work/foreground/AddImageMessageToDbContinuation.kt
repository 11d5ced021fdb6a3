/*
 * Carries the suspended state of ForegroundMessageWorker.addImageMessageToDb. Its fields keep
 * values that must outlive a suspension, and invokeSuspend stores the resumed result, then calls
 * that method again with this object so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.foreground

import app.chat.dbo.GirlDbo
import usecase.GetCharactersUseCase
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import com.nortalio.chat.domain.models.MessageModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker", f = "ForegroundMessageWorker.kt", l = [187, 199, 199, 200], m = "addImageMessageToDb")
class AddImageMessageToDbContinuation(@JvmField val `this$0`: ForegroundMessageWorker, var4: ContinuationImpl) :
    ContinuationImpl(var4) {
    @JvmField var chatRepository: GetCharactersUseCase? = null
    @JvmField var imageRequest: GirlDbo? = null
    @JvmField var message: MessageModel? = null
    @JvmField var params: Map<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Setting the sign bit marks the call as a resumption, while the lower bits still record
        // which suspension point to continue from.
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.addImageMessageToDb(null, this)
    }
}
