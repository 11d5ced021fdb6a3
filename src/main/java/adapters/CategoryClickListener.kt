package adapters

/** The older gallery's category taps (CategoryAdapter.listener), by position in the adapter. */
interface CategoryClickListener {
    /** An open category was tapped. */
    fun category(position: Int)

    /** A premium category was tapped by a user who has not paid. */
    fun categoryNotPremium(index: Int)

    /** The tapped category is now the selected one: its gallery is to be shown. */
    fun refresh(position: Int)
}
