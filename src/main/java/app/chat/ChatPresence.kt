/*
 * Three presence values, declared in this order: online, typing and offline.
 */
package app.chat

public enum class ChatPresence {
  ONLINE,
  
  TYPING,
  
  OFFLINE,
  ;

}
