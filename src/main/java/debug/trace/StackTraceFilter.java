/*
 * Maps a stack trace array to the array an implementation chooses to use in its place.
 */
package debug.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] original);
}
