/*
 * Shows the details of one character passed in as a navigation argument. onAttach injects the
 * fragment, and onViewCreated hides the bottom navigation and fills the name and age, tags,
 * description, relationship and state badge. It also loads the portrait with Glide. The model must
 * be read from the arguments before the binding setup runs, because every setup helper reads the
 * lateinit character. Tapping the avatar opens the gallery_image destination, passing the image
 * URL under the "imageUrl" key that GalleryImageFragment reads, and back presses pop the
 * navigation stack.
 */
package com.nortalio.chat.presentation.ui.fragments.characterdetails

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import app.databinding.CharacterDetailsBinding as FragmentCharacterDetailsBinding
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import com.bumptech.glide.Glide
import app.ui.actions.CharacterDetailsArgs
import app.di2.AppComponent
import com.nortalio.chat.App
import app.notifications.hide as gone
import utils.isInForegroundOpenAi
import utils.onBackPressed
import utils.toImageUrl
import utils.track

/**
 * Binding is inflated through CharacterDetailsInflater, which BaseFragment receives as a
 * constructor argument.
 */
class CharacterDetailsFragment :
    BaseFragment<FragmentCharacterDetailsBinding>(CharacterDetailsInflater) {
    /**
     * The component is resolved on first access, which happens in onAttach, once an activity and
     * its App application exist.
     */
    private val component: AppComponent by lazy { (requireActivity().application as App).appComponent }
    private val navArgs: CharacterDetailsArgs by navArgs()
    private lateinit var character: NewGirlModel
    /**
     * Holds the id of the destination below this one on the back stack, or null when there is no
     * previous entry; it is assigned in onViewCreated.
     */
    private var previousDestinationId: Int? = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base class
        // reacts to attachment.
        component.injectCharacterDetails(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).apply {
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        track(this@CharacterDetailsFragment)
        // The not-null assertion throws if the controller has no current destination; the label is
        // appended after "all_".
        val eventName = "all_" + findNavController().currentDestination!!.label
        val params = Bundle().apply {
            putInt("item", 1)
        }


        // Must be assigned before the binding block below, since reading an unassigned lateinit
        // throws.
        character = navArgs.character

        binding.avatar.setOnClickListener {
            character?.let {
                // The URL goes under "imageUrl", the key GalleryImageFragment requires. The enter
                // and exit animations play going forward, and popEnter and popExit play when that
                // screen is popped.
                findNavController().navigate(
                    resId = R.id.gallery_image,
                    args = Bundle().apply {
                        putString("imageUrl", it.imageUrl.toImageUrl())
                    },
                    navOptions {
                        anim {
                            enter = R.anim.slide_in_right
                            exit = R.anim.slide_out_left
                            popEnter = R.anim.slide_in_left
                            popExit = R.anim.slide_out_right
                        }
                    }
                )
            }
        }
        binding.firstButton.setOnClickListener {

        }
        binding.secondButton.setOnClickListener {

        }
        onBackPressed(this) {
            findNavController().popBackStack()
        }

        // The session dialog is shown only when isInForegroundOpenAi returns false.
        if (!requireContext().isInForegroundOpenAi()) {
            (activity as MainActivity).sessionManager.showSessionDialog(requireActivity()) {
            }
        }
        binding.apply {
            previousDestinationId = findNavController().previousBackStackEntry?.destination?.id
            // Inside apply, name, age, isPremium, isOnline and imageUrl resolve to the character,
            // while the binding extensions still see the binding as their receiver.
            character.apply {
                setupHashTags()
                setupDescription()
                // The string resource gets the name and the age converted to text as its two
                // format arguments.
                nameAge.text =
                    getString(R.string.name_and_age_airi, name, age.toString())

                setupRelationshipText()
                setupState(isPremium, isOnline)
                Glide.with(requireContext())
                    .load(imageUrl.toImageUrl())
                    .into(binding.icon)
            }
        }
    }

    /**
     * Tags are one comma-separated string. For example, " a, b ,c" becomes ["a", "b", "c"], and an
     * empty slot such as in "a,,b" stays as an empty entry. A blank string hides the view but
     * keeps its layout space.
     */
    private fun FragmentCharacterDetailsBinding.setupHashTags() {
        if (character.tags.isBlank()) {
            hashtags.isInvisible =
                true
        } else {
            hashtags.setupElements(character.tags.split(",").map { it.trim() })
        }

    }

    /**
     * Only the first description entry is shown. A null or empty description removes the view from
     * layout through gone.
     */
    private fun NewGirlModel.setupDescription() {
        (!this.description.isNullOrEmpty()).let { hasDescriptions ->
            if (hasDescriptions) {
                val data = this.description?.firstOrNull()
                binding.tvDescription.text = data ?: ""
            } else {
                binding.tvDescription.gone()
            }
        }
    }

    private fun FragmentCharacterDetailsBinding.setupRelationshipText() {
        this@CharacterDetailsFragment.character.also {
            label3.text = it.relationship
        }
    }

    /**
     * Premium wins over online, so a character that is both shows the premium text on white. Only
     * the online, non-premium case gets a green background, and the text color is state_text in
     * every case.
     */
    private fun FragmentCharacterDetailsBinding.setupState(
        isPremium: Boolean,
        isOnline: Boolean
    ) {
        val (textResId, textColor, bgColor) = when {
            isPremium -> {
                Triple(
                    R.string.premium,
                    R.color.state_text,
                    R.color.white
                )
            }
            isOnline -> {
                Triple(
                    R.string.now_online,
                    R.color.state_text,
                    R.color.green
                )
            }
            else -> {
                Triple(
                    R.string.offline,
                    R.color.state_text,
                    R.color.white
                )
            }
        }

        stateText.text = getString(textResId)
        // Resource ids are turned into color ints before being applied; the background colour is
        // set as a single-state tint.
        val contextColor = ContextCompat.getColor(requireContext(), textColor)
        stateText.setTextColor(
            contextColor
        )
        stateText.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), bgColor)
        )
    }
}
