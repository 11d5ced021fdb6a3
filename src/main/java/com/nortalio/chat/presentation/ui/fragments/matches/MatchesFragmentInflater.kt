/*
 * Supplies the inflate function that MatchesFragment hands to BaseFragment, forwarding the
 * inflater, container and attach flag to LottieRecyclerBinding.inflate, which is imported here as
 * FragmentMatchesBinding.
 */
package com.nortalio.chat.presentation.ui.fragments.matches

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LottieRecyclerBinding as FragmentMatchesBinding

object MatchesFragmentInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMatchesBinding
    init {
        INFLATER = { layoutInflater, container, attach ->
            FragmentMatchesBinding.inflate(layoutInflater, container, attach)
        }
    }
}
