/*
 * Implements several single-method callback, validator and parser interfaces on one class, and the
 * constructor argument type changes behaviour only in isValid and apply. The other methods ignore
 * type. They cover value validation, delegation to library helpers, an sRGB-to-linear curve,
 * failure logging, JSON payload parsing and a device form-factor label. Each override casts its
 * untyped argument to the type its branch expects, so a caller must pass that type or get a
 * ClassCastException.
 */
package app.util2

import android.content.Context
import android.util.Base64
import android.util.JsonReader
import colorspace.DoubleTransform
import com.applovin.impl.h5
import com.applovin.impl.y2_2
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.internal.parser.ValueValidator
import components.Evaluator
import components.Expression2
import files.Payload
import handlers.ResultHandler
import listeners.ResultListener
import logging.Logger
import parsing.JsonTransform
import text.Strings
import timeline.TimedEntry
import yads.me2
import yads.mf1
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign

class AppUtils(val type: Int) : VersionInfo.Extractor, ValueValidator<Any>, mf1, OnFailureListener, ResultListener, ResultHandler, DoubleTransform, JsonTransform.Parser, Evaluator {
    // Accepts only non-negative values.
    override fun isValid(value: Any): Boolean {
        return when (type) {
            // Types 1 to 3, 5 and every other value expect a Long, and only type 4 expects a
            // Double; every branch accepts zero.
            1 -> (value as Long) >= 0
            2 -> (value as Long) >= 0
            3 -> (value as Long) >= 0
            4 -> (value as Double) >= 0
            5 -> (value as Long) >= 0
            else -> (value as Long) >= 0
        }
    }

    override fun create(container: Expression2): Any = FirebaseSessionsRegistrar.b(container)

    // Type 10 maps the value Long.MIN_VALUE + 1 to zero.
    override fun apply(p: Any?) = when (type) {
        10 -> (p as TimedEntry<*>).timeUs.takeIf { it != -9_223_372_036_854_775_807L } ?: 0L
        else -> y2_2.u(p as h5)
    }

    // sRGB to linear transfer function, keeping the sign of the input.
    override fun toLinear(s: Double): Double {
        val absS = abs(s)
        // Example: s = -0.5 takes the power branch, (0.5 * 0.94787 + 0.05213)^2.4 is about 0.214,
        // and restoring the sign gives -0.214; s = 0.02 takes the linear branch and gives about
        // 0.00155.
        val absL = if (absS >= 0.04045) (0.9478672985781991 * absS + 0.05213270142180095).pow(2.4) else absS * 0.07739938080495357
        return absL.withSign(s)
    }

    override fun invoke(p: Any?) {
        (p as me2).onRenderedFirstFrame()
    }

    override fun onFailure(e: Exception) {
        val tree = Logger.tree
        // Sets a tag on the shared Logger.tree and then logs the exception through it.
        tree.tag("PremiumHelper")
        tree.log(e)
    }

    // Reads an object with a file name and Base64 encoded contents.
    override fun read(reader: JsonReader): Any {
        val json = reader
        var filename: String? = null
        var contents: ByteArray? = null
        json.beginObject()
        // Unknown keys are skipped, and a key that appears twice keeps its last value.
        while (json.hasNext()) {
            val name = json.nextName()
            when (name) {
                "filename" -> {
                    filename = json.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }

                "contents" -> {
                    val bytes = Base64.decode(json.nextString(), 2)
                    contents = bytes
                    if (bytes == null) {
                        throw NullPointerException("Null contents")
                    }
                }

                else -> json.skipValue()
            }
        }
        json.endObject()
        // When a property is absent, the builder collects each missing name after a space, so if
        // both are missing it holds " filename contents" in that order.
        if (filename != null && contents != null) {
            return Payload(filename, contents)
        }
        val stringBuilder = StringBuilder()
        if (filename == null) {
            stringBuilder.append(" filename")
        }
        if (contents == null) {
            stringBuilder.append(" contents")
        }
        throw IllegalStateException(Strings.concat("Missing required properties:", stringBuilder))
    }

    override fun deviceType(context: Context): String = when {
        // Features are checked in this order and the first match wins, so a device that reports
        // both television and watch gets "tv".
        context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
        context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
        context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
        else -> ""
    }

    companion object {
        /**
         * Adds offset and length to the value zzlm.zzz returns for base.
         */
        fun sumWithOffset(base: Int, offset: Int, length: Int) = zzlm.zzz(base) + offset + length

        /**
         * Changes the builder it is given and returns all of its content, not just the new part:
         * builder "a", s "b" and value 3 give "ab3".
         */
        fun appendIntAndString(value: Int, s: String, builder: StringBuilder): String = builder.append(s).append(value).toString()

        fun concat3(s: String, s1: String, s3: String): String = s + s1 + s3
    }
}
