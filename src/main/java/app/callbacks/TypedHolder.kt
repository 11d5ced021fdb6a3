/*
 * Gives SuspendHolder a type parameter and adds no members of its own.
 */
package app.callbacks

interface TypedHolder<T> : SuspendHolder
