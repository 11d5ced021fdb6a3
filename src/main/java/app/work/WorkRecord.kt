package app.work

/**
 * Tracks a work by its generational id.
 */
class WorkRecord(val generationalId: k4.o_2)
