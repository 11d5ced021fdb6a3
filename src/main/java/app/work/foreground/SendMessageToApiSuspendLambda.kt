@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.foreground

import app.chat.dbo.GirlWithMessagesDbo
import app.chat.onboarding.OnboardingMessages
import repositories.ChatRepository
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.WorkerResultEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@DebugMetadata(c = "com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker\$sendMessageToApi\$2", f = "ForegroundMessageWorker.kt", l = [168], m = "invokeSuspend")
class SendMessageToApiSuspendLambda(@JvmField val messageRef: Ref.ObjectRef<MessageModel>, @JvmField val `this$0`: ForegroundMessageWorker, @JvmField val request: GirlWithMessagesDbo, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var `p$`: Any? = null
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SendMessageToApiSuspendLambda(messageRef, `this$0`, request, completion as Continuation<Any?>).also { it.`p$` = value }
    override fun invoke(v1: Any?, v2: Any?): Any? = (create(v1 as ChatRepository.StreamEvent?, v2 as Continuation<*>) as SendMessageToApiSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val event = `p$` as ChatRepository.StreamEvent?
        val suspendMarker = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                obj.throwOnFailure()
                if (event is ChatRepository.Done || event !is ChatRepository.Message) return Unit
                messageRef.element.isRead = false
                messageRef.element.message = event.message
                val message = messageRef.element
                message.onboardingMessage = `this$0`.context.getString(OnboardingMessages.ids.random())
                val chatUseCase = `this$0`.chatUseCase
                val msg = messageRef.element
                val charName = request.character.id
                `p$` = null
                this.label = 1
                if (chatUseCase.addMessage(msg, charName, this) == suspendMarker) return suspendMarker
            }
            1 -> obj.throwOnFailure()
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        Bf.c_2.b().e(WorkerResultEvent(request.character.id, System.currentTimeMillis()))
        return Unit
    }
}
