package functions

/** An action taking one value, such as the fragment's back-press handlers. */
interface Callback : (Any?) -> Any?
