/*
 * Copies character fields one to one between the database row GirlDbo and the screen model
 * NewGirlModel. It also builds a new row from a network partner item. A field added to both types
 * has to be added to each mapping by hand. fromResponse fills the user-side state with fixed
 * defaults instead of copying it.
 */
package mapper

import app.chat.dbo.GirlDbo
import com.nortalio.chat.data.network.models.PartnerItemResponse
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * Maps characters between the created_girls rows, the screens' model and the shipped character list.
 */
class MatchMapper {

    /**
     * Builds the screen model from a stored row. The photo map becomes a new mutable map through
     * toMutableMap, so changes to the model's map do not reach the row's map. A null map stays
     * null.
     */
    fun fromDbo(dbo: GirlDbo) = NewGirlModel(
        id = dbo.id,
        imageUrl = dbo.imageUrl,
        beachGallery = dbo.beachGallery,
        name = dbo.name,
        age = dbo.age,
        peppers = dbo.peppers,
        tags = dbo.tags,
        prompt = dbo.prompt,
        description = dbo.description,
        relationship = dbo.relationship,
        priority = dbo.priority,
        likedStateFromCharacter = dbo.likedStateFromCharacter,
        gender = dbo.gender,
        isPremium = dbo.isPremium,
        isOnline = dbo.isOnline,
        timeWhenLiked = dbo.timeWhenLiked,
        chatPhotosMap = dbo.chatPhotosMap?.toMutableMap(),
        notificationStatus = dbo.notificationStatus,
        likedStateFromUser = dbo.likedStateFromUser,
    )

    /**
     * Builds a row from the model for saving. Unlike fromDbo, the photo map is passed on as it is,
     * without a toMutableMap call.
     */
    fun fromDomain(model: NewGirlModel) = GirlDbo(
        id = model.id,
        imageUrl = model.imageUrl,
        beachGallery = model.beachGallery,
        name = model.name,
        age = model.age,
        peppers = model.peppers,
        tags = model.tags,
        prompt = model.prompt,
        description = model.description,
        relationship = model.relationship,
        priority = model.priority,
        likedStateFromUser = model.likedStateFromUser,
        gender = model.gender,
        isPremium = model.isPremium,
        isOnline = model.isOnline,
        timeWhenLiked = model.timeWhenLiked,
        chatPhotosMap = model.chatPhotosMap,
        notificationStatus = model.notificationStatus,
        likedStateFromCharacter = model.likedStateFromCharacter,
    )

    /** A character of the list: not yet liked or disliked by the user, its role as the relationship. */
    fun fromResponse(item: PartnerItemResponse) = GirlDbo(
        id = item.id,
        imageUrl = item.baseUrl,
        beachGallery = false,
        name = item.name,
        age = item.age,
        peppers = item.peppers,
        tags = item.tags,
        prompt = item.prompt,
        description = item.description,
        relationship = item.role,
        priority = item.priority,
        likedStateFromUser = LikedState.UNKNOWN,
        gender = item.gender,
        isPremium = item.isPremium,
        isOnline = true,
        timeWhenLiked = 0L,
        chatPhotosMap = mutableMapOf(),
        notificationStatus = NewGirlModel.NotificationStatus.DEFAULT,
        likedStateFromCharacter = LikedState.from(item.likedStateFromCharacter),
    )
}
