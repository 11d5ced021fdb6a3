/*
 * Declares a class implementing OpenImagesDao that adds no members itself.
 */
package app.cache

public class PlaceholderRewardDao : OpenImagesDao
