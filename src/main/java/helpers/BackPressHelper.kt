package helpers

/** The activity's back-press state: nothing reads it beyond the activity holding one. */
class BackPressHelper
