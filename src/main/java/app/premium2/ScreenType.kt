/*
 * Lists the two premium screen types a PremiumArgs value can carry.
 */
package app.premium2

enum class ScreenType {
    START_LIKE_PRO,
    RELAUNCH
}
