/*
 * Renders each annotated span through its own Compose Layout, passing the span's composable the
 * substring its range covers. A shared measure policy sizes every layout to its maximum
 * constraints and stacks its children at the top-left. defaultSpans is an empty pair of
 * placeholder and content lists.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.unit.Constraints

object TextSpanRenderer {

  val defaultSpans = emptyList<AnnotatedString.Range<Placeholder>>() to emptyList<AnnotatedString.Range<@Composable (String) -> Unit>>()

  // One layout per span; each span's content receives the text it covers
  @Composable
  fun renderSpans(
    text: AnnotatedString,
    spans: List<AnnotatedString.Range<@Composable (String) -> Unit>>,
  ) {
    // Layouts are emitted in list order, and an empty list emits nothing.
    for (span in spans) {
      Layout(
        content = {
          val childText = text.subSequence(span.start, span.end).text
          span.item(childText)
        }, measurePolicy = ChildrenMeasurePolicy
      )
    }
  }

  // Measures every child with the incoming constraints and places them all at the origin
  object ChildrenMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
      measurables: List<Measurable>,
      constraints: Constraints,
    ): MeasureResult {
      val placeables = measurables.map { it.measure(constraints) }
      // The reported size ignores the children, so constraints of 300 by 200 always give a 300 by
      // 200 box.
      return layout(
        width = constraints.maxWidth,
        height = constraints.maxHeight,
        alignmentLines = emptyMap(), {
          // Every child sits at the origin, so children overlap.
          placeables.forEach { it.placeRelative(0, 0) }
        }
      )
    }
  }
}
