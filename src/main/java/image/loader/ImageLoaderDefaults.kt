/*
 * Holds shared defaults: a ShowDialogAction and an Extras.Key wrapping Unit.
 */
package image.loader

object ImageLoaderDefaults {
    val defaultInterceptor: ShowDialogAction = ShowDialogAction()
    val defaultExceptionHandler: Extras.Key<Unit> = Extras.Key(Unit)
}
