/*
 * Drives the chat's gallery, the full-screen gallery image and the character details screen in a
 * launched MainActivity under Robolectric, against a local ChatServer that serves the character
 * list and media. openChat refreshes the characters from that server, seeds the first character's
 * chat photos, launches the activity and navigates to the chat. openGallery builds on it by
 * tapping the avatar and waiting until the gallery's view model has loaded. Steps that depend on
 * async work go through waitFor, and the host and screen are read fresh each time because
 * navigation and recreate replace fragments.
 */
package com.nortalio.chat.gallery

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.notifications.Prefs
import com.bumptech.glide.Glide
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.domain.models.NewCategories
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.characterdetails.CharacterDetailsFragment
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacement.ChatServer
import zoom.ZoomTouchListener

/** The character gallery, the full-screen gallery image and the character details, from a chat. */
@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {

    // Glide is process-wide: a Glide from an earlier test keeps that test's cache folder, which this app's FileProvider doesn't cover
    @Before
    fun freshGlide() = Glide.tearDown()

    @After
    fun freshStart() = StartTest.freshStart()

    /**
     * Set in openChat. Every test calls it, directly or through openGallery, before it uses these
     * fields.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment
    /**
     * These are getters rather than stored values: nav follows host, which is reassigned after
     * recreate, and screen is whatever fragment is primary at that moment.
     */
    private val nav: NavController get() = host.navController
    private val screen: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    /** Opens the first character's chat, as ChatJobsTest does, with the photos it has sent ([chatPhotos]: file name to "sent blurred"). */
    private fun openChat(vararg chatPhotos: Pair<String, Boolean>): ChatFragment {
        // Media URLs are built as server base URL + "media" + the character's imageUrl + a file
        // name, the same form the tests assert.
        val media = ChatServer.startForApp().baseUrl() + "media"
        val girls = (RuntimeEnvironment.getApplication() as App).notificationUseCase.repository
        // Keeps a list version stored by an earlier run from being seen by refreshCharacters
        // below.
        Prefs.preferences.edit().remove("SWIPE_CHARACTER_JSON_VERSION").commit()
        runBlocking { girls.refreshCharacters() }
        val character = girls.getCachedCharacters()[0]
        // The map must already be non-null. Keys are full media URLs, so "c1.jpg" to false stores
        // base + imageUrl + "c1.jpg" → false on the cached character that the chat then receives.
        chatPhotos.forEach { (file, blurred) -> character.chatPhotosMap!![media + character.imageUrl + file] = blurred }
        controller = StartTest.launch()
        activity = controller.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        nav.navigate(R.id.chatFragment, bundleOf("character" to character))
        // The view check waits past the point where the fragment is attached but not yet inflated,
        // since callers use its binding right away.
        waitFor { screen is ChatFragment && screen!!.view != null }
        return screen as ChatFragment
    }

    private fun openGallery(): NewGalleryFragment {
        // Two chat photos are seeded so the category test can see that one of them is left out.
        val chat = openChat("c1.jpg" to false, "c9.jpg" to false)
        chat.binding.avatarImage.performClick()
        // Waits for a loaded, non-empty state, since the tests read the category lists first.
        waitFor { (screen as? NewGalleryFragment)?.viewModel?.state?.value?.isNotEmpty() == true }
        return screen as NewGalleryFragment
    }

    private fun RecyclerView.clickRow(position: Int) {
        // A row's holder stays null until the list has laid out that position.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun backAndTheBackButtonLeaveTheGalleryForTheChat() {
        openGallery()
        // Both the system back and likeBtn must bring the user to the chat.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { screen is ChatFragment && screen!!.view != null }
        assertEquals(R.id.chatFragment, nav.currentDestination!!.id)
        (screen as ChatFragment).binding.avatarImage.performClick()
        waitFor { screen is NewGalleryFragment && screen!!.view != null }
        (screen as NewGalleryFragment).binding.likeBtn.performClick()
        // likeBtn has to leave the gallery the same way the system back did.
        waitFor { screen is ChatFragment && screen!!.view != null }
        assertEquals(R.id.chatFragment, nav.currentDestination!!.id)
    }

    @Test
    fun galleryShowsTheMediaTheServerHasByCategoryAndLockedOnesOpenThePaywall() {
        val gallery = openGallery()
        val base = ChatServer.startForApp().baseUrl() + "media" + gallery.character.imageUrl
        // The remote flag is on by default: chat photos, casual and private
        assertEquals(listOf(NewCategories.CATEGORY_CHAT, NewCategories.CATEGORY_CASUAL, NewCategories.CATEGORY_PRIVATE),
            gallery.categoryAdapter.currentList)
        // The destructuring follows category order: chat, casual, private.
        val (chat, casual, private) = gallery.viewModel.state.value
        // Only the chat photo the server has stays; the probes find casual 1..6 and private b1..b4
        assertEquals(listOf(base + "c1.jpg"), chat.map { it.imageUrl })
        // Casual files run from base + "1.jpg" to base + "6.jpg"; private ones carry a b prefix,
        // b1.jpg to b4.jpg.
        assertEquals((1..6).map { "$base$it.jpg" }, casual.map { it.imageUrl })
        assertEquals((1..4).map { "${base}b$it.jpg" }, private.map { it.imageUrl })
        // The adapter is filled after the state, so the test waits before comparing. Chat is the
        // category shown first.
        waitFor { gallery.galleryAdapter.currentList == chat }
        assertEquals(chat, gallery.galleryAdapter.currentList)

        // Row 1 of categoryRv is casual and row 2 is private, as in categoryAdapter's list.
        gallery.binding.categoryRv.clickRow(1)
        waitFor { gallery.galleryAdapter.currentList == casual }
        assertEquals(casual, gallery.galleryAdapter.currentList)
        // Private is premium: an unpaid user gets the paywall, and so does the premium button
        gallery.binding.categoryRv.clickRow(2)
        waitFor { nav.currentDestination!!.id == R.id.billingFragment1 }
        assertEquals(R.id.billingFragment1, nav.currentDestination!!.id)
        // Popping the paywall returns to the gallery, which may be a new fragment instance, hence
        // the fresh screen lookup.
        nav.popBackStack()
        waitFor { screen is NewGalleryFragment && screen!!.view != null }
        (screen as NewGalleryFragment).binding.openPremiumBtn.performClick()
        waitFor { nav.currentDestination!!.id == R.id.billingFragment1 }
        assertEquals(R.id.billingFragment1, nav.currentDestination!!.id)
    }

    @Test
    fun aLikedItemIsInTheLikedListUntilItsLikeIsTakenBackAndTheHeaderOpensTheDetails() {
        val gallery = openGallery()
        gallery.binding.categoryRv.clickRow(1)
        waitFor { gallery.galleryAdapter.currentList.size == 6 }
        // Position 2 of likedItemsRv is the item kept in liked, so this item's like is the one
        // being tested.
        val liked = gallery.galleryAdapter.currentList[2]
        fun tapLike() {
            waitFor { gallery.binding.likedItemsRv.findViewHolderForAdapterPosition(2) != null }
            gallery.binding.likedItemsRv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.like_button).performClick()
        }
        tapLike()
        // likedBtn narrows the list to liked items: one like gives a list of size 1.
        gallery.binding.likedBtn.performClick()
        waitFor { gallery.galleryAdapter.currentList.size == 1 }
        assertEquals(listOf(liked), gallery.galleryAdapter.currentList)
        assertEquals(View.GONE, gallery.binding.noLikedItemsTv.visibility)

        // Back in the category, a second tap takes the like back and the liked list is empty
        gallery.binding.categoryRv.clickRow(1)
        // Reselecting casual shows all six items again, with item 2 still liked, so the second tap
        // takes the like off.
        waitFor { gallery.galleryAdapter.currentList.size == 6 }
        tapLike()
        gallery.binding.likedBtn.performClick()
        waitFor { gallery.galleryAdapter.currentList.isEmpty() }
        assertEquals(emptyList<Any>(), gallery.galleryAdapter.currentList)
        assertEquals(View.VISIBLE, gallery.binding.noLikedItemsTv.visibility)

        // The character's picture in the header opens the character details
        gallery.binding.characterIv.performClick()
        waitFor { screen is CharacterDetailsFragment }
        // The details screen receives the gallery's character as its "character" argument,
        // compared with equals.
        assertEquals(gallery.character, screen!!.requireArguments().getParcelable<android.os.Parcelable>("character"))
    }

    @Test
    fun galleryImageOpensFullScreenZoomsSavesAndShares() {
        val gallery = openGallery()
        gallery.binding.categoryRv.clickRow(1)
        waitFor { gallery.galleryAdapter.currentList.size == 6 }
        // The save step checks the download request against this URL.
        val url = gallery.galleryAdapter.currentList[0].imageUrl
        gallery.binding.likedItemsRv.clickRow(0)
        // imageFile is set only once the image has been fetched, so the length check below can't
        // run before the file exists.
        waitFor { (screen as? GalleryImageFragment)?.imageFile != null }
        val image = screen as GalleryImageFragment
        assertEquals(R.id.gallery_image, nav.currentDestination!!.id)
        assertTrue(image.imageFile!!.length() > 0)

        // Two fingers spread apart zoom a copy of the image
        val target = image.binding.previewImage
        // The listener is taken from the shadow so its scaleFactor can be read after the gesture.
        val zoom = shadowOf(target).onTouchListener as ZoomTouchListener
        val time = SystemClock.uptimeMillis()
        // Places the pointers symmetrically around x = 500, y = 300. A spread of 100 puts them at
        // 400 and 600, 200 apart.
        fun touch(action: Int, spread: Float, pointers: Int = 2): MotionEvent = MotionEvent.obtain(time, time, action, pointers,
            Array(pointers) { MotionEvent.PointerProperties().apply { id = it } },
            Array(pointers) { MotionEvent.PointerCoords().apply { x = 500f + (if (it == 0) -spread else spread); y = 300f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        // One finger goes down first, then a second one. The second carries pointer index 1 in the
        // action bits, as multi-touch MotionEvents require.
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f, 1))
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f))
        // Spreads of 150 through 450 move the fingers from 200 apart to 900 apart, a ratio of 4.5,
        // well above the 1.5 scale asserted.
        for (spread in 150..450 step 50) target.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, spread.toFloat()))
        assertTrue("scale ${zoom.scaleFactor}", zoom.scaleFactor > 1.5f)
        // INVISIBLE rather than GONE keeps the original view's layout space while it is hidden.
        assertEquals(View.INVISIBLE, target.visibility)

        // Save: the download of the image is queued (API 33+ asks for no permission)
        image.binding.menuButton.performClick()
        // The shadow DownloadManager records the enqueued requests, so the count and URI show that
        // menuButton queued exactly one download of the first item's URL.
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).uri)

        // Share: a chooser with the downloaded file through the app's FileProvider
        image.binding.sendButton.performClick()
        // nextStartedActivity returns the intent the activity started, here the chooser from
        // sendButton.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.nortalio.chat.fileprovider", stream.authority)
        // The provider serves the downloaded file under that uri
        activity.contentResolver.query(stream, null, null, null, null)!!.use {
            it.moveToFirst()
            // Matching the SIZE column to imageFile's length shows the uri serves the downloaded
            // file itself.
            assertEquals(image.imageFile!!.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun characterDetailsFromChatShowTheProfileAndTheAvatarOpensTheImage() {
        // No chat photos are seeded, since the details screen doesn't need them.
        val chat = openChat()
        val girl = chat.newGirlModel
        chat.binding.profileButton.performClick()
        waitFor { screen is CharacterDetailsFragment && screen!!.view != null }
        val details = screen!!.requireView()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // Every poll clears the list and collects every TextView in the tree again, because the
        // tags arrive after the view exists. "#coffee" appearing means the profile data has
        // loaded.
        waitFor { texts.clear(); collect(details); texts.contains("#coffee") }
        assertTrue(texts.toString(), texts.containsAll(listOf(
            activity.getString(R.string.name_and_age_airi, girl.name, girl.age.toString()),
            "#art", "#coffee", girl.description!!.first(), girl.relationship, activity.getString(R.string.now_online))))

        details.findViewById<View>(R.id.avatar).performClick()
        waitFor { (screen as? GalleryImageFragment)?.imageFile != null }
        assertEquals(R.id.gallery_image, nav.currentDestination!!.id)
        // The avatar passes GalleryImageFragment the full media URL of the character's picture as
        // imageUrl.
        assertEquals(ChatServer.startForApp().baseUrl() + "media" + girl.imageUrl, screen!!.requireArguments().getString("imageUrl"))

        // The partner's own image offers premium to change it; rotated, the screen closes the offer rather than show it empty
        Prefs.preferences.edit().putInt("ID_ONBOARDING_PARTNER", girl.id).commit()
        (screen as GalleryImageFragment).binding.avatarImage.performClick()
        // The offer is a child fragment of the image screen, tagged "CustomDialog".
        waitFor { screen!!.childFragmentManager.findFragmentByTag("CustomDialog") != null }
        // recreate tears down and rebuilds the activity, so the old host is stale and has to be
        // looked up again.
        controller.recreate()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The rebuilt image screen must come back without the dialog. A restored dialog keeps this
        // wait from passing.
        waitFor { screen?.view != null && screen!!.childFragmentManager.findFragmentByTag("CustomDialog") == null }
        assertTrue(screen is GalleryImageFragment)
        assertNull(screen!!.childFragmentManager.findFragmentByTag("CustomDialog"))
    }
}
