/*
 * An IOException that carries only a message, named for an invalid char tree.
 */
package app.util.text

import java.io.IOException

public class InvalidCharTreeException(cause: String) : IOException(cause)
