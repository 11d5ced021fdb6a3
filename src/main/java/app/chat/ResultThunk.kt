/*
 * Routes several one-argument result callbacks through one Function1. Kind 1 returns an index, and
 * every other kind acts only for its side effects and returns Unit.
 */
package app.chat

import android.os.Bundle
import android.util.Log
import androidx.work.WorkInfo
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class ResultThunk(val target: Any, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Submits the list, and only when it is non-empty refreshes the item at the index
            // F2.C_2.n gives for the current list. It then scrolls to the end; any exception from
            // scrolling is logged under QQQ and swallowed.
            0 -> { val c = target as ChatFragment; val result = value as List<Nothing>; c.adapter.submitList(result); if (result.isNotEmpty()) { c.refreshAdapterAt(F2.C_2.n(c.adapter.currentList)) }; try { c.scrollToEnd() } catch (e: Exception) { Log.d("QQQ", "chatStates Initial: ${e.message}") } }
            // Linear search over the provider's items using ==, returning the first matching index
            // or -1. For example, items a, b, b with value b give 1.
            1 -> { val c = target as I.J_2; val provider = c.p.invoke(); val itemCount = provider.itemCount; var i = 0; var resultIndex = -1; while (i < itemCount) { if (provider.b(i) == value) { resultIndex = i; break }; i++ }; return resultIndex }
            // Passes each element to x in list order, with offsets 0 and 0.
            2 -> { val c = target as ArrayList<*>; val scope = value as androidx.compose.ui.layout.r_2.a_2; val size = c.size; var i = 0; while (i < size) { androidx.compose.ui.layout.r_2.a_2.x(scope, c[i] as androidx.compose.ui.layout.r_2, 0, 0); i++ } }
            3 -> { val c = target as Nf.m_2; c.e = true }
            // Acts only on a non-null result in the SUCCEEDED state. If character_id is missing or
            // not an Int, the id falls back to 1.
            4 -> { val c = target as NameSnackbarAction; val workInfo = value as WorkInfo?; if (workInfo != null && workInfo.b === WorkInfo.State.SUCCEEDED) { val characterId = workInfo.d.a["character_id"]; val id = if (characterId is Int) characterId else 1; c.invoke(id) } }
            5 -> { val c = target as wc.a_2; c.close() }
            6 -> { val c = target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>; val innerResult = value as z.i_2; c.invoke(innerResult.e.value, z.S_2.a.b.invoke(innerResult.f)) }
            else -> { val c = target as MainActivity; val it = value as NewGirlModel?; if (it != null) { val rootFragment = c.getRootFragment(); if (rootFragment != null) { val navController = J0.n_2.t(rootFragment); if (navController != null) { val bundle = Bundle(); bundle.putParcelable("character", it); bundle.putBoolean("isBackToChatsList", true); run { navController.m(2131362076, bundle, null) } } } } }
        }
        return Unit
    }
}
