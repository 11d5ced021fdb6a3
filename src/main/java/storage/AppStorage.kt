package storage

import app.notifications.Prefs

/** What the create-partner gallery screen keeps between runs. */
object AppStorage {
    /** Whether the user has opened access to the beach gallery (stored as IS_BEACH_GALLERY_OPENED). */
    fun isBeachGalleryOpened(): Boolean = Prefs.getBoolean("IS_BEACH_GALLERY_OPENED")
}
