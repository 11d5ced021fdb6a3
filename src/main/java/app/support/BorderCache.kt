package app.support

import drawscope.CanvasDrawScope
import graphics.BitmapCanvas
import graphics.ImageBitmap
import graphics.Path

// Cached Border Image / Canvas / Canvas draw scope etc
data class BorderCache(
    var imageBitmap: ImageBitmap? = null,
    var canvas: BitmapCanvas? = null,
    var canvasDrawScope: CanvasDrawScope? = null,
    var borderPath: Path? = null
)
