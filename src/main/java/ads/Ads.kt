package ads

import androidx.fragment.app.Fragment

/** Runs [action] once an ad due at this point has closed; no ad SDK is served, so none is shown and it runs at once. */
fun Fragment.adSure(action: () -> Unit) = action()
