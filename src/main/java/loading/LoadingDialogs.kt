package loading

import androidx.fragment.app.Fragment
import dialogs.LoadingDialog

/** Shows the loading dialog over a screen; cancelling it runs onCancel. */
fun showLoadingDialog(fragment: Fragment, onCancel: () -> Unit) = LoadingDialog.show(fragment.requireContext(), onCancel)
