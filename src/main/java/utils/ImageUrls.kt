package utils

import app.notifications.toFullImageUrl

/** A character's media path on the media server. */
fun String.toImageUrl(): String = toFullImageUrl()

/** The folder of a character's gallery on the media server; the gallery appends "<tag><n>.jpg". */
fun String.toBaseUrl(): String = toFullImageUrl().let { if (it.endsWith("/")) it else "$it/" }
