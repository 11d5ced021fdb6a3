/*
 * Implements the widget character repository over a character widget DAO; the mapper and
 * preferences are constructor parameters only.
 */
package app.chat.repository

import app.cache.CharacterWidgetDao
import app.data.AppDataPrefs
import mapper.MatchMapper
import repositories.WidgetCharacterRepository

class WidgetCharacterRepositoryImpl(
    private val widgetCharacterDao: CharacterWidgetDao,
    mapper: MatchMapper,
    appPreferences: AppDataPrefs,
) : WidgetCharacterRepository
