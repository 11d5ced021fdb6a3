package repositories

/**
 * The characters shown in the home-screen widget.
 */
interface WidgetCharacterRepository
