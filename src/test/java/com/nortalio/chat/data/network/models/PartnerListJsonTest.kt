/*
 * Parses a versioned list of character categories with the generated Moshi adapters. It checks
 * that keys absent from the JSON take their defaults, and that leaving out role makes parsing
 * throw.
 */
package com.nortalio.chat.data.network.models

import com.nortalio.chat.data.utils.UserLikeEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The character list JSON read through the tree's Moshi adapters. */
class PartnerListJsonTest {
    /**
     * The factory returns an adapter only for these three classes. For every other type it returns
     * null, so Moshi's built-in adapters handle the String, Int and List fields.
     */
    private val moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, moshi ->
        when (type) {
            AdapterRemoteJson::class.java -> AdapterRemoteJsonJsonAdapter(moshi)
            CategoryItemResponse::class.java -> CategoryItemResponseJsonAdapter(moshi)
            PartnerItemResponse::class.java -> PartnerItemResponseJsonAdapter(moshi)
            else -> null
        }
    }).build()
    private val adapter = moshi.adapter(AdapterRemoteJson::class.java)

    /**
     * The extra text goes right before the last key, so a non-empty value must end with a comma.
     * The JSON never contains peppers or isPremium.
     */
    private fun partner(extra: String) = """{"id":7,"baseUrl":"/women/7/","name":"Mia","age":23,
        "tags":"#art","description":["Likes art"],"prompt":"You are Mia","priority":2,"gender":"GIRLS",
        $extra "likedStateFromCharacter":"LIKED"}"""

    @Test
    fun partnerListParsesWithDefaultsAndRejectsMissingRequiredFields() {
        val list = adapter.fromJson("""{"version":"3","list":[{"category":"main","partners":[${partner("\"role\":\"friend\",")}]}]}""")!!
        assertEquals("3", list.version)
        val mia = list.list.single().partners.single()
        assertEquals(7, mia.id)
        assertEquals(UserLikeEnum.GIRLS, mia.gender)
        assertEquals(listOf("Likes art"), mia.description)
        // 1 and false come from the class defaults, since neither key is in the JSON.
        assertEquals(1, mia.peppers)
        assertEquals(false, mia.isPremium)
        assertEquals("friend", mia.role)

        // With an empty extra, role is absent. The adapter throws instead of defaulting it, so
        // role is required.
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"version":"3","list":[{"category":"main","partners":[${partner("")}]}]}""")
        }
    }
}
