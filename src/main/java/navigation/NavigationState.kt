package navigation

/** Where the splash sends the user next: nowhere yet, or a destination of the graph. */
sealed interface NavigationState {
    object Empty : NavigationState
    data class To(val destinationId: Int) : NavigationState
}
