/*
 * Static composition locals for colors; the first defaults to Color.Unspecified, the second to
 * gray.
 */
package ui.compose.content

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object ColorLocals {
    val LocalUnspecifiedColor = staticCompositionLocalOf<Color> { Color.Unspecified }
    val LocalFallbackColor = staticCompositionLocalOf { Color.Gray }
}
