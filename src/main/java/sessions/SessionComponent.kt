/*
 * Puts many single-method interface implementations in one class. Most of them forward straight to
 * a static helper elsewhere. apply turns a SessionEventData into encoded bytes and logs its event
 * type. Of the methods shown, only the two isValid overloads read kind. The companion object adds
 * small formatting and logging helpers.
 */
package sessions

import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

import components.ComponentCreator
import components.ComponentHost

import flags.EventFlags

import insets.InsetsListener
import insets.InsetsSnapshot

import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.Jd_2
import io.appmetrica.analytics.impl.Sd_2
import io.appmetrica.analytics.impl.bl

import listeners.ListenerRegistry
import listeners.MediaLog

import media.extractor.ExtractorFactory
import media.extractor.MediaExtractor

import playback.PlayerListener

import selection.SelectionSource

import sessionevents.SessionEventData
import sessionevents.SessionEventEncoding
import sessionevents.SessionSettings

import transport.PayloadTransformer

import yads.ey0
import yads.mx
import yads.s21
import yads.u21
import yads.wq
import yads.xq

/** Shared implementation of several small callbacks; [kind] selects the behaviour where it differs. */
internal class SessionComponent(val kind: Int) : ExtractorFactory, ValueValidator<Long>, ListValidator<Any>, InsetsListener, wq, s21, ComponentCreator, Sd_2, ListenerRegistry.IterationCallback, ListenerRegistry.ListenerEvent, PayloadTransformer {

    /**
     * Both arguments are ignored; this constructor only fixes kind at 17, which neither validator
     * treats specially.
     */
    constructor(params: PlayerListener.Params, settings: SelectionSource.Settings) : this(17)

    /**
     * Ignores settings and fixes kind at 19.
     */
    constructor(settings: SessionSettings) : this(19)

    override fun createExtractors(): Array<MediaExtractor> {
        // Builds a fresh one-element array with a new StreamExtractor on every call.
        return arrayOf(StreamExtractor())
    }

    override fun fromBundle(bundle: Bundle): xq {
        val dataSpec = mx.a(bundle)
        return dataSpec
    }
    override fun a(g0: G0_2): bl {
        return Jd_2.b(g0)
    }
    override fun apply(o1: Any?): Any {
        val sessionEvent = o1 as SessionEventData
        // Encoding runs before logging, so an encode that throws leaves no log line.
        val sessionDetailsJson = SessionEventEncoding.encoder.encode(sessionEvent)

        Log.d("FirebaseSessions", "Session Event Type: ${sessionEvent.eventType.name}")

        // The encoded string is returned as its UTF-8 bytes.
        return sessionDetailsJson.toByteArray(Charsets.UTF_8)
    }
    override fun invoke(o1: Any?) {
        o1 as PlayerListener
    }
    override fun create(container: ComponentHost): Any {
        return FirebaseInstallationsRegistrar.a(container)
    }

    override fun onIterationFinished(o1: Any?, flags: EventFlags) {
        o1 as PlayerListener?
    }

    override fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean {
        return u21.b(p0, p1, p2, p3, p4)
    }
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        return ey0.b(view, insets)
    }


    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            // Kind 4 needs at least two entries. Every other kind, 2 included, needs one, so an
            // empty list never passes.
            2 -> list.size >= 1
            4 -> list.size >= 2
            else -> list.size >= 1
        }
    }
    override fun isValid(value: Long): Boolean {
        return when (kind) {
            // Every branch runs the same test, so any kind accepts zero and positive values and
            // rejects negatives.
            1 -> value >= 0
            3 -> value >= 0
            5 -> value >= 0
            else -> value >= 0
        }
    }

    companion object {
        /**
         * Integer division truncates toward zero. Example: (25 − 5) / 6 + 1 = 4, and (2 − 5) / 6 +
         * 1 = 0 + 1 = 1.
         */
        @JvmStatic
        fun scaledIndex(value: Int, offset: Int, divisor: Int, base: Int): Int =
            (value - offset) / divisor + base
        /**
         * Joins prefix and message with no separator and writes the result to MediaLog under tag.
         */
        @JvmStatic
        fun logWithTag(prefix: String, message: String, tag: String) {
            MediaLog.write(tag, StringBuilder(prefix).append(message).toString())
        }
        /**
         * Joins the parts the same way but sends the result to Android's error log instead.
         */
        @JvmStatic
        fun logErrorWithTag(prefix: String, message: String, tag: String) {
            android.util.Log.e(tag, StringBuilder(prefix).append(message).toString())
        }
        /**
         * Appends "true" or "false" and then suffix. It returns the whole builder text, earlier
         * content included, and the builder stays changed.
         */
        @JvmStatic
        fun appendValues(builder: StringBuilder, value: Boolean, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
