/*
 * Renders plain and annotated text through BasicText after folding the arguments into one
 * TextStyle with mergeThemed. Color is resolved from the argument, then
 * ColorLocals.LocalUnspecifiedColor as provided by BorderedClickableBox, then the style; size,
 * line height and letter spacing fall back from argument to style. Both composables turn soft
 * wrapping off.
 */
package ui.compose.content

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * lineHeight has no default, so every caller passes one; TextUnit.Unspecified keeps the style's
 * own line height.
 */
@Composable
fun ThemedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = style.fontFamily,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Example: with color left Unspecified inside a BorderedClickableBox whose contentColor is
    // White and a style color of Black, the result is White; outside any provider the local is
    // Unspecified and Black wins. fontWeight and fontFamily are copied as given, so passing null
    // removes the style's weight or family.
    val finalStyle = style.mergeThemed(
        textAlign = textAlign,
        fontSize = fontSize,
        color = color,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing
    )
    // With softWrap false a line does not break at the layout width; text wider than the space is
    // handled by overflow, which defaults to Clip.
    BasicText(
        text = text,
        modifier = modifier,
        style = finalStyle,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Same merge and rendering as ThemedText, for an AnnotatedString whose spans are laid over the
 * merged base style.
 */
@Composable
fun ThemedAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    textAlign: TextAlign = TextAlign.Unspecified,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit,
    fontFamily: FontFamily? = style.fontFamily,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val finalStyle = style.mergeThemed(
        textAlign = textAlign,
        fontSize = fontSize,
        color = color,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing
    )
    BasicText(
        text = text,
        modifier = modifier,
        style = finalStyle,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines
    )
}

// Each attribute takes the first specified value: the argument, then the theme, then the style itself
@Composable
fun TextStyle.mergeThemed(
    textAlign: TextAlign,
    fontSize: TextUnit,
    color: Color,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
): TextStyle = copy(
    color = listOf(color, ColorLocals.LocalUnspecifiedColor.current, this.color).firstOrNull { it != Color.Unspecified }
        ?: Color.Unspecified,
    textAlign = listOf(textAlign, this.textAlign).firstOrNull { it != TextAlign.Unspecified }
        ?: TextAlign.Unspecified,
    fontSize = listOf(fontSize, this.fontSize).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified,
    lineHeight = listOf(lineHeight, this.lineHeight).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified,
    letterSpacing = listOf(letterSpacing, this.letterSpacing).firstOrNull { it.isSpecified } ?: TextUnit.Unspecified,
    fontWeight = fontWeight,
    fontFamily = fontFamily
)
