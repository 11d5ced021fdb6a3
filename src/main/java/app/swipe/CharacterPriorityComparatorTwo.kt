/*
 * Orders characters by ascending priority using compareValues, which puts null priorities first.
 */
package app.swipe

import com.nortalio.chat.domain.models.NewGirlModel

class CharacterPriorityComparatorTwo : Comparator<NewGirlModel> {
    override fun compare(a: NewGirlModel, b: NewGirlModel) =
        compareValues(a.priority, b.priority)
}
