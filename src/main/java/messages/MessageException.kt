/*
 * A MalformedInputException with input length zero and its own message.
 */
package messages

import java.nio.charset.MalformedInputException

class MessageException(override val message : String) : MalformedInputException(0)
