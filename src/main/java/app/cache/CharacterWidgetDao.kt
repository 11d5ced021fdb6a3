package app.cache

/**
 * DAO of the character_widget table. No caller reads or writes widgets through it yet.
 */
interface CharacterWidgetDao
