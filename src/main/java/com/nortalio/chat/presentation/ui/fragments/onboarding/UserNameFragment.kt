/*
 * Collects the user's name as step one of three in onboarding. onViewCreated shows the progress,
 * fills the input from UserDataStore unless the stored name is "User", and sends both the next
 * button and the keyboard's editor action to saveNameAndContinue. That method stores a non-empty
 * name and then opens chooseGenderFragment, whether or not a name was entered.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.HideKeyboardOnTouchListener
import com.nortalio.chat.presentation.utils.UserDataStore
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.o0_2
import databinding.FragmentUserNameBinding
import navigation.OnboardingArgs

class UserNameFragment : BaseFragment<FragmentUserNameBinding>(FragmentUserNameBinding::inflate) {

    /**
     * Parsed lazily, so requireArguments runs on first use in onAttach, once the fragment has its
     * arguments.
     */
    val navArgs: OnboardingArgs by lazy { OnboardingArgs.fromBundle(requireArguments()) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copies the retry count and yourParam from the navigation arguments before the view
        // exists.
        numberOfRetries = navArgs.numberOfRetries
        yourParam = navArgs.yourParam
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setNavigationVisible(false)
        val binding = binding
        o0_2.a(this) {}

        binding.progressBar.progress = 1
        binding.progressBar.max = 3
        // Reads "1/3"; the denominator is written out by hand and must match max.
        binding.progressText.text = "${binding.progressBar.progress}/3"

        binding.nameInput.setOnTouchListener { _, _ ->
            binding.nameInput.isCursorVisible = true
            // Returning false lets the EditText still handle the touch itself (focus, cursor
            // placement); the listener only shows the cursor again.
            false
        }

        val name = UserDataStore.getData().name
        // "User" is treated as a placeholder, so it is never put into the input.
        if (name != "User") {
            binding.nameInput.setText(name)
        }

        binding.nextButton.setOnClickListener {
            saveNameAndContinue(binding.nameInput, binding.root)
        }

        val screenTouchHider =
            HideKeyboardOnTouchListener(requireActivity(), binding.root)
        binding.root.setOnTouchListener(screenTouchHider)

        // Any editor action, not only Done, saves and moves on; returning true consumes the
        // action.
        binding.nameInput.setOnEditorActionListener { _, _, _ ->
            saveNameAndContinue(binding.nameInput, binding.root)
            true
        }
    }

    /**
     * An empty input leaves the stored name as it was, and navigation still happens.
     */
    fun saveNameAndContinue(editText: EditText, layout: ConstraintLayout) {
        if (editText.text.isNotEmpty()) {
            // copy keeps every other stored field and replaces only name.
            UserDataStore.setUserData(
                UserDataStore.getData().copy(
                    name = editText.text.toString()
                )
            )
            o0_2.A(requireActivity(), layout)
        }

        e_2.p(this).l(R.id.chooseGenderFragment, null, null)
    }
}
