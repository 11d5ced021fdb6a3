/*
 * Holds one creation option: title, background drawable, relationship text, and selected, premium
 * and ad flags.
 */
package com.nortalio.chat.domain.models

import android.graphics.drawable.Drawable

data class CharacterCreationOptionsModel(
    var title: String,
    var background: Drawable,
    var relationShip: String,
    var selected: Boolean,
    var premium: Boolean,
    var ad: Boolean
)
