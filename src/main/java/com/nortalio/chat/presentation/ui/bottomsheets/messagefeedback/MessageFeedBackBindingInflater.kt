/*
 * Inflates the feedback sheet layout and wraps it in its binding, in the three-argument inflater
 * shape that the sheet's base fragment takes.
 */
package com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nortalio.chat.R
import app.databinding.ChipFormBinding as BottomSheetMessageFeedBackBinding

object MessageFeedBackBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetMessageFeedBackBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetMessageFeedBackBinding {
        val rootView = inflater.inflate(R.layout.bottom_sheet_message_feed_back, parent, false)

        // Inflation always passes false, so attaching happens here by hand. parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) parent!!.addView(rootView)

        return BottomSheetMessageFeedBackBinding.bind(rootView)
    }
}
