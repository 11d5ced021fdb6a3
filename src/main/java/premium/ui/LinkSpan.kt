package premium.ui

import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    val url: String,
    val onTermsClick: () -> Unit,
    val onPrivacyClick: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (url == "ph://terms") {
            onTermsClick()
        } else if (url == "ph://privacy") {
            onPrivacyClick()
        }
    }
}
