/*
 * Wraps the generated binding's static inflate in a Function3 object so BaseFragment can inflate
 * the gallery layout from its constructor argument.
 */
package com.nortalio.chat.presentation.ui.fragments.gallery_image

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MediaControlsBinding as FragmentGalleryImageBinding

object GalleryImageInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentGalleryImageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentGalleryImageBinding {
        return FragmentGalleryImageBinding.inflate(inflater, parent, attach)
    }
}
