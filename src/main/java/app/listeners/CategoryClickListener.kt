package app.listeners

/**
 * Told the adapter position of a tapped gallery category (-1 when the row has no bound position).
 */
fun interface CategoryClickListener {
    fun onClick(position: Int)
}
