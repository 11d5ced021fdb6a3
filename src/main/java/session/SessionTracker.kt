package session

/** A tracked app session; the activity holds none until one starts. */
class SessionTracker
