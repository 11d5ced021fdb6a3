/*
 * Loads a character's gallery items for a tag and publishes them as three lists in the order chat,
 * casual, private. Each emission from the repository replaces the whole state, and items of any
 * other category are dropped.
 */
package app.gallery

import com.nortalio.chat.domain.models.NewCategories
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.collectLatest

suspend fun NewGalleryViewModel.galleryItemsCoroutine(tag: String, girl: NewGirlModel) {
    hasPremiumAccess()
    galleryUseCase.repository.getGalleryItems(girl, tag).collectLatest {
        val chats = it.filter { item -> item.category == NewCategories.CATEGORY_CHAT.tag }
        val free = it.filter { item -> item.category == NewCategories.CATEGORY_CASUAL.tag }
        // The fragment reads this list by its selected tab index, so the category order here fixes
        // which tab shows what.
        _state.value = arrayListOf(
            chats,
            free,
            it.filter { item -> item.category == NewCategories.CATEGORY_PRIVATE.tag }
        )
    }
}
