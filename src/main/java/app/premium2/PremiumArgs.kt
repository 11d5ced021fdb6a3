/*
 * Carries the premium screen's type and an optional, nullable source string.
 */
package app.premium2

data class PremiumArgs(val screenType: ScreenType, val source: String?)
