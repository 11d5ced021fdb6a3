/*
 * Picks one of two objects whose overrides create 2048-char arrays: the Zc.d_2 form when the
 * system property parses as true, otherwise the Zc.c_2 form built with 4 * 1024.
 */
package app.util.text

@kotlin.jvm.JvmField
internal val CharArrayPool: Zc.e_2<CharArray> = if (
    java.lang.Boolean.parseBoolean(
        System.getProperty(
            "ktor.internal.cio.disable.chararray.pooling"
        )
    )
) {
    object : Zc.d_2<CharArray>() {
        override fun f0(): CharArray = CharArray(2048)
    }
} else {
    object : Zc.c_2<CharArray>(4 * 1024) {
        override fun c(): CharArray = CharArray(2048)
    }
}
