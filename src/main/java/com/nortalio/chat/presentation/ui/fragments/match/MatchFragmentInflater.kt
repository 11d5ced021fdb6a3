/*
 * Supplies the binding-inflate function that MatchFragment hands to BaseFragment, forwarding all
 * three arguments to FragmentMatchBinding.inflate.
 */
package com.nortalio.chat.presentation.ui.fragments.match

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nortalio.chat.databinding.FragmentMatchBinding

object MatchFragmentInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMatchBinding
    init {
        INFLATER = { layoutInflater, container, attach ->
            FragmentMatchBinding.inflate(layoutInflater, container, attach)
        }
    }
}
