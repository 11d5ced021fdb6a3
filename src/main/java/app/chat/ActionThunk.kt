/*
 * Bundles several unrelated one-argument callbacks into one class. The constructor fixes a
 * receiver object and a kind code, and invoke casts both the receiver and its argument to the
 * types that kind needs before acting. If the kind and the receiver don't match, the first cast
 * throws ClassCastException. Kinds 1, 2 and 5 return a computed value, and every other kind
 * returns Unit.
 */
package app.chat

import android.os.Bundle
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.mostattractive.MostAttractiveFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.physicalyattractive.PhysicallyAttractiveFragment
import app.database.Converters
import dao.CreatedGirlsDao_Impl
import entity.CreatedGirlEntity

class ActionThunk(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // kind never changes after construction, so an instance always runs the same branch. Any
        // value outside 0 to 5 runs the last branch.
        when (kind) {
            // The URL is put under the key imageUrl in a fresh Bundle, and the work only runs when
            // ChatFragment.hideKeyboardAndThen runs the task.
            0 -> { val c = target as ChatFragment; val imageUrl = value as String; val bundle = Bundle(); bundle.putString("imageUrl", imageUrl); c.hideKeyboardAndThen(ChatBundleTask(0, c, bundle)) }
            1 -> {
                val c = target as N.n_2
                val list = value as MutableList<Any?>
                val cache = c.s1()
                val style = J0.k0_2.c(c.q, i0.z_2.h, 0L, null, null, null, null, 0L, null, 0L, null, null, 0, 0, 0L, 16777214)
                val layoutDirection = cache.o
                var result: J0.h0_2? = null
                // The object is built only when cache.o, cache.i, cache.j and cache.n are all
                // non-null. If any of them is null, nothing is added to the list and the call
                // returns false.
                val created: J0.h0_2? = if (layoutDirection != null) {
                    val density = cache.i
                    if (density != null) {
                        val text = J0.b_2(cache.a)
                        if (cache.j != null && cache.n != null) {
                            // Clears every bit of cache.p that is set in 0x1fffffffc and keeps the
                            // rest. The same masked value then goes to both g0_2 and l_2.
                            val constraints = cache.p and 0x1fffffffcL.inv()
                            val input = J0.g0_2(text, style, pd.w_2.b, cache.f, cache.e, cache.d, density, layoutDirection, cache.c, constraints)
                            val intrinsics = J0.m_2(text, style, pd.w_2.b, density, cache.c)
                            val paragraph = J0.l_2(intrinsics, constraints, cache.f, cache.d)
                            J0.h0_2(input, paragraph, cache.l)
                        } else null
                    } else null
                } else null
                if (created != null) { list.add(created); result = created }
                // Returns true only when an object was appended, so the caller can tell an added
                // entry from a skipped one.
                return result != null
            }
            // Uses the collection's own contains, so the match follows the elements' equals.
            2 -> return (target as kotlin.collections.Collection<*>).contains(value)
            3 -> { val c = target as MostAttractiveFragment; J0.n_2.t(c).o() }
            4 -> { val c = target as PhysicallyAttractiveFragment; J0.n_2.t(c).o() }
            // Reads every row where both like-state columns equal LIKED. Each column index is
            // looked up by name once, before the loop. Integer flag columns become Boolean by
            // comparing with zero. description and chatPhotosMap are passed to the converters as
            // null when the column is NULL. The statement is closed in finally, so it is released
            // even if a read or a converter throws. The result is the filled list, which is empty
            // when no row matches.
            5 -> { val c = target as CreatedGirlsDao_Impl; val ll = value as M3.a_2; val stmt = ll.I0("SELECT * FROM created_girls WHERE likedStateFromUser = 'LIKED' AND likedStateFromCharacter = 'LIKED'"); val result = try { val id = I.q_2.l(stmt, "id"); val imageUrl = I.q_2.l(stmt, "imageUrl"); val beachGallery = I.q_2.l(stmt, "beachGallery"); val name = I.q_2.l(stmt, "name"); val age = I.q_2.l(stmt, "age"); val peppers = I.q_2.l(stmt, "peppers"); val tags = I.q_2.l(stmt, "tags"); val prompt = I.q_2.l(stmt, "prompt"); val description = I.q_2.l(stmt, "description"); val relationship = I.q_2.l(stmt, "relationship"); val priority = I.q_2.l(stmt, "priority"); val timeWhenLiked = I.q_2.l(stmt, "timeWhenLiked"); val gender = I.q_2.l(stmt, "gender"); val likedStateFromUser = I.q_2.l(stmt, "likedStateFromUser"); val likedStateFromCharacter = I.q_2.l(stmt, "likedStateFromCharacter"); val isPremium = I.q_2.l(stmt, "isPremium"); val isOnline = I.q_2.l(stmt, "isOnline"); val chatPhotosMap = I.q_2.l(stmt, "chatPhotosMap"); val notificationStatus = I.q_2.l(stmt, "notificationStatus"); val list = ArrayList<CreatedGirlEntity>(); while (stmt.step()) { val l = stmt.getLong(id).toInt(); val r0_ = stmt.r0(imageUrl); val b = stmt.getLong(beachGallery).toInt() != 0; val r0_0 = stmt.r0(name); val l0 = stmt.getLong(age).toInt(); val r0_1 = stmt.getLong(peppers).toInt(); val r0_2 = stmt.r0(tags); val r0_3 = stmt.r0(prompt); val r0_4 = if (stmt.isNull(description)) null else stmt.r0(description); val converters = c.converters; val e = converters.stringToList(r0_4); val r0_5 = stmt.r0(relationship); val l1 = stmt.getLong(priority).toInt(); val r0_6 = stmt.getLong(timeWhenLiked); val r0_7 = Converters.stringToUserLikeEnum(stmt.r0(gender)); val r0_8 = Converters.stringToLikedState(stmt.r0(likedStateFromUser)); val r0_9 = Converters.stringToLikedState(stmt.r0(likedStateFromCharacter)); val b0 = stmt.getLong(isPremium).toInt() != 0; val b1 = stmt.getLong(isOnline).toInt() != 0; val r0_10 = if (stmt.isNull(chatPhotosMap)) null else stmt.r0(chatPhotosMap); val map = converters.stringToMap(r0_10); val r0_11 = Converters.stringToNotificationStatus(stmt.r0(notificationStatus)); list.add(CreatedGirlEntity(l, r0_, b, r0_0, l0, r0_1, r0_2, r0_3, e, r0_5, l1, r0_8, r0_7, b0, b1, r0_6, map, r0_11, r0_9)) }; list } finally { stmt.close() }; return result }
            else -> { val c = target as Ac.C_2; val m = value as tc.a_2; val uuidToObjectMap = m.j.d(Ac.D_2.a, B.l0_2(3)); val config = m.l.b[c.key]!!; val key = c.a(config as kotlin.jvm.functions.Function1<Any?, Any?>); c.b(key, m); uuidToObjectMap.f(c.key, key) }
        }
        // Reached by kinds 0, 3, 4 and the last branch, which produce no value of their own.
        return Unit
    }
}
