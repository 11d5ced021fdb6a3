package app.cache

/**
 * DAO of the open_characters_from_reward table. No caller reads or writes it yet.
 */
interface OpenCharactersFromRewardDao
