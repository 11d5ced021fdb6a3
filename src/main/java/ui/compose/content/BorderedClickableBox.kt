/*
 * Draws a clickable column whose clip, background, optional border and padding all follow one
 * shape, and passes a content color down to its children. Callers supply the colors, the
 * indication and interaction source, and the column layout. ThemedText and ThemedAnnotatedText
 * inside content pick up contentColor through ColorLocals when they are given no explicit color.
 */
package ui.compose.content

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun BorderedClickableBox(
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(12.dp),
    backgroundColor: Color,
    contentColor: Color,
    padding: PaddingValues = PaddingValues(12.dp),
    borderColor: Color,
    borderWidth: Float = 2f,
    modifier: Modifier = Modifier,
    indication: Indication?,
    interactionSource: MutableInteractionSource?,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable () -> Unit
) {
    // Order matters: clip comes before background and clickable so both the fill and the press
    // indication stay inside the shape, and padding comes last so it sits inside the border while
    // the padded area still takes clicks. The border appears only when borderWidth is above zero
    // and borderColor is specified; 2f becomes 2.dp, while 0f or Color.Unspecified adds nothing.
    // The hand hover cursor is added only while enabled.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .clip(shape)
                    .background(backgroundColor)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    )
                    .then(
                        if (borderWidth > 0 && borderColor != Color.Unspecified) Modifier.border(
                            width = borderWidth.dp, color = borderColor, shape = shape
                        ) else Modifier
                    )
                    .then(if (enabled) Modifier.pointerHoverIcon(PointerIcon.Hand) else Modifier)
                    .then(Modifier.padding(padding))
            ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Children read the content color from this local
        CompositionLocalProvider(ColorLocals.LocalUnspecifiedColor provides contentColor) {
            content()
        }
    }
}
