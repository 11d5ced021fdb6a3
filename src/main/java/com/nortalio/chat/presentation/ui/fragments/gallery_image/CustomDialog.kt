/*
 * Shows a dialog with a bold title, a message with an optional bolded passage and up to two
 * buttons, laid out in code rather than from a layout file. Builder writes the chosen texts,
 * positions and button actions straight into the private fields of one CustomDialog instance,
 * which build returns. onCreateDialog reads those fields when the fragment is shown. The button
 * colour and the row gravity are applied in a show listener, because AlertDialog creates its
 * button views only when the dialog is shown.
 */
package com.nortalio.chat.presentation.ui.fragments.gallery_image

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A titled message dialog with up to two buttons, built with [Builder]. The first button added is the positive one,
 * the second the negative one; each closes the dialog after running its action.
 */
class CustomDialog : DialogFragment() {

    enum class Position(val gravity: Int) { START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END) }

    private class Button(val text: String, val colorBlack: Boolean, val action: () -> Unit)

    private var title = ""
    private var message = ""
    private var highlight: String? = null
    private var titlePosition = Position.START
    private var textPosition = Position.START
    private var buttonPosition = Position.END
    /**
     * Order matters: index 0 becomes the positive button and index 1 the negative one; any further
     * entries are kept but never shown.
     */
    private val buttons = mutableListOf<Button>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Builder sets the texts and actions on this instance only, so a copy that the
        // framework recreates (after rotation or process death) has none of them and is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // This is 24 dp in pixels, so at density 2.0 it is 48 px; it is used on the left, top and
        // right, with no bottom padding.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        content.addView(TextView(context).apply {
            text = title
            setTypeface(typeface, Typeface.BOLD)
            gravity = titlePosition.gravity
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val text = SpannableString(message)
        // Only the first occurrence of highlight is bolded; a null highlight, or one not found in
        // the message, gives -1 and no span. For example, the message "Get 5 free photos" with the
        // highlight "5 free" gives start 4 and an end of 10.
        val start = highlight?.let { message.indexOf(it) } ?: -1
        if (start >= 0) text.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.addView(TextView(context).apply {
            this.text = text
            gravity = textPosition.gravity
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val builder = AlertDialog.Builder(context).setView(content)
        buttons.getOrNull(0)?.let { button -> builder.setPositiveButton(button.text) { _, _ -> button.action() } }
        buttons.getOrNull(1)?.let { button -> builder.setNegativeButton(button.text) { _, _ -> button.action() } }
        val dialog = builder.create()
        dialog.setOnShowListener {
            // The index ties BUTTON_POSITIVE to buttons[0] and BUTTON_NEGATIVE to buttons[1]; a
            // null button view is skipped.
            listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).forEachIndexed { index, which ->
                val view = dialog.getButton(which) ?: return@forEachIndexed
                // Only black is applied; otherwise the theme's button colour stays.
                if (buttons.getOrNull(index)?.colorBlack == true) view.setTextColor(Color.BLACK)
                (view.parent as? LinearLayout)?.gravity = buttonPosition.gravity
            }
        }
        return dialog
    }

    class Builder {
        private val dialog = CustomDialog()

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setMessage(message: String) = apply { dialog.message = message }
        fun setMessageHighlight(part: String) = apply { dialog.highlight = part }
        fun setTitlePosition(position: Position) = apply { dialog.titlePosition = position }
        fun setTextPosition(position: Position) = apply { dialog.textPosition = position }
        fun setPositiveButtonPosition(position: Position) = apply { dialog.buttonPosition = position }
        fun setPositiveButton(text: String, colorBlack: Boolean = false, action: () -> Unit) =
            apply { dialog.buttons += Button(text, colorBlack, action) }
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }
        fun build(): CustomDialog = dialog
    }
}
