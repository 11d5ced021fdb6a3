package usecase

import app.data.AppDataPrefs

/**
 * Asking the user to rate the app, over the app data preferences.
 */
class RatingUseCase(val appPreferences: AppDataPrefs)
