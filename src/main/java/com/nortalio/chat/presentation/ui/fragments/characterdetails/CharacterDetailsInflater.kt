/*
 * Adapts the generated binding's static inflate method to a Function3 object. BaseFragment can
 * then take it as its constructor argument and inflate the layout with the given parent and attach
 * flag.
 */
package com.nortalio.chat.presentation.ui.fragments.characterdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CharacterDetailsBinding as FragmentCharacterDetailsBinding

object CharacterDetailsInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCharacterDetailsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentCharacterDetailsBinding {
        return FragmentCharacterDetailsBinding.inflate(inflater, parent, attach)
    }
}
