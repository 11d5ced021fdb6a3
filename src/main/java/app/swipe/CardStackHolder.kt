/*
 * Holds the CardStackView that LikeClickListener swipes through CharacterAdapter.holder.
 */
package app.swipe

import com.yuyakaido.android.cardstackview.CardStackView

class CardStackHolder(val cardStackView: CardStackView)
