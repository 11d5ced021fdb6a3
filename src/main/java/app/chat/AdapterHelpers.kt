/*
 * Gathers small static conversion helpers together with one class that implements several
 * interfaces at once. The kind code given to the constructor decides how isValid and invoke
 * behave.
 */
package app.chat

import android.os.Bundle
import android.os.Parcel
import com.android.billingclient.api.BillingResult
import com.applovin.impl.x4_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ValueValidator
import java.util.concurrent.TimeUnit
import yads.ln3
import yads.mq0
import yads.ql2
import yads.rq0
import yads.wq
import yads.xq

class AdapterHelpers(val kind: Int) : ValueValidator<Any>, rq0, wq, h2.l_2.a_2, l8.e_2 {
    companion object {
        @JvmStatic
        fun toBundle(key: String, value: String): Bundle { val b = Bundle(); b.putString(key, value); return b }
        @JvmStatic
        fun toBillingResult(code: Int, msg: String): BillingResult { val builder = BillingResult.newBuilder(); builder.setResponseCode(code); builder.setDebugMessage(msg); return builder.build() }
        /**
         * The duration is converted to milliseconds before the call, so 2 with TimeUnit.SECONDS
         * passes 2000.
         */
        @JvmStatic
        fun toTimedSpec(l: String, d: Long, u: TimeUnit): x4_2 = x4_2.a(l, u.toMillis(d))
        /**
         * The parcel is recycled after its binder is read, so the caller must not use it after
         * this call.
         */
        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also { parcel.recycle() }
        /**
         * Only args reaches the result; the other parameters are ignored.
         */
        @JvmStatic
        fun evaluateList(ctx: Evaluable, token: String, fn: List<*>, ctx2: String, args: List<*>): Any? = pd.u_2.X(args)
        @JvmStatic
        fun concatToBuilder(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)
    }
    /**
     * The argument is ignored, and kind is fixed at 14.
     */
    constructor(a: o2.b_2.a_2) : this(14)
    /**
     * Kinds 3, 5 and 6 accept a Double from 0.0 to 1.0 inclusive, kind 4 accepts a non-empty
     * String, and any other kind accepts a non-negative Long. A value of another type throws
     * ClassCastException.
     */
    override fun isValid(value: Any): Boolean = when (kind) {
        3 -> (value as Double) >= 0.0 && (value as Double) <= 1.0
        4 -> ((value as String).length) >= 1
        5 -> (value as Double) >= 0.0 && (value as Double) <= 1.0
        6 -> (value as Double) >= 0.0 && (value as Double) <= 1.0
        else -> ((value as Long) >= 0L)
    }
    override fun apply(thisObj: Any?): Any? = (thisObj as c3.c_2).c
    override fun createExtractors_3(): Array<mq0> = ln3.a()
    /**
     * Only kind 13 has an effect. Any other kind just casts the argument, which throws
     * ClassCastException when it is not an o2.b_2.
     */
    override fun invoke(m: Any?) { when (kind) {
        13 -> { (m as e2.y_2.c_2).onRenderedFirstFrame() }
        else -> { (m as o2.b_2).javaClass }
    } }
    override fun fromBundle(bundle: Bundle): xq = ql2.a(bundle)
}
