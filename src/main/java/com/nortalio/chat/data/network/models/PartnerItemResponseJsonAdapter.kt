/*
 * Converts PartnerItemResponse to and from JSON for Moshi. Reading walks the object once, matches
 * each key by its index in options, rejects JSON nulls, and records in a bit mask which of the
 * nine defaulted properties appeared. When all nine appeared it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor, which is looked up once by reflection and
 * cached, and passes it the mask so that absent properties get their declared defaults. Writing
 * emits all thirteen keys in a fixed order. Keys here are the Kotlin property names, independent
 * of the Gson SerializedName annotations.
 */
package com.nortalio.chat.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.nortalio.chat.data.utils.UserLikeEnum
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PartnerItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartnerItemResponse>() {
    /**
     * selectName returns a key's index in this list, so the order must match the when branches
     * below: index 8 is isPremium and 12 is role. A key that is not listed gives -1.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("id", "baseUrl", "name", "age", "peppers", "tags", "description", "prompt", "isPremium", "priority", "gender", "likedStateFromCharacter", "role")

    /**
     * The third argument only names the property in Moshi's lookup error messages; this one Int
     * adapter serves id, age, peppers and priority.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "baseUrl")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPremium")

    private val userLikeEnumAdapter: JsonAdapter<UserLikeEnum> = moshi.adapter<UserLikeEnum>(UserLikeEnum::class.java, emptySet(), "gender")

    /**
     * 41 is only the builder's initial capacity; the result is
     * GeneratedJsonAdapter(PartnerItemResponse).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PartnerItemResponse").append(')')
    }

    /**
     * Caches the reflective defaults constructor. Volatile makes a stored value visible to other
     * threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PartnerItemResponse>? = null
    override fun fromJson(reader: JsonReader): PartnerItemResponse {
        var id: Int? = 0
        var baseUrl: String? = null
        var name: String? = null
        var age: Int? = 0
        // These starting values never act as defaults. For example, if peppers is absent, its mask
        // bit stays set and the defaults constructor substitutes the declared 1, ignoring this 0.
        var peppers: Int? = 0
        var tags: String? = null
        var description: List<String>? = null
        var prompt: String? = null
        var isPremium: Boolean? = false
        // The four properties without defaults start as null and are checked for presence only
        // after the loop.
        var priority: Int? = null
        var gender: UserLikeEnum? = null
        var likedStateFromCharacter: String? = null
        var role: String? = null
        // Each bit stays set while the matching defaulted property was absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch throws via unexpectedNull on an explicit JSON null. A key that appears
            // twice is simply read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0 for id. The following branches clear bits 1 through 8 in
                    // declaration order; for example, 0xfffffffd clears bit 1 for baseUrl.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    if (baseUrl == null) {
                        throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    age = intAdapter.fromJson(reader)
                    if (age == null) {
                        throw Util.unexpectedNull("age", "age", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    peppers = intAdapter.fromJson(reader)
                    if (peppers == null) {
                        throw Util.unexpectedNull("peppers", "peppers", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    description = listOfStringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    prompt = stringAdapter.fromJson(reader)
                    if (prompt == null) {
                        throw Util.unexpectedNull("prompt", "prompt", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                // Properties without defaults take no mask bit; a non-null local shows that they
                // were present.
                9 -> {
                    priority = intAdapter.fromJson(reader)
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }
                }

                10 -> {
                    gender = userLikeEnumAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }

                11 -> {
                    likedStateFromCharacter = stringAdapter.fromJson(reader)
                    if (likedStateFromCharacter == null) {
                        throw Util.unexpectedNull("likedStateFromCharacter", "likedStateFromCharacter", reader)
                    }
                }

                12 -> {
                    role = stringAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are discarded along with their values, so extra fields from the
                    // server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffe00.toInt()) {
            // 0xfffffe00 has bits 0 to 8 clear and the rest set, so equality means every defaulted
            // key was seen. The casts and !! cannot fail, because each present value already
            // passed its null check. A missing required key still throws missingProperty here.
            return PartnerItemResponse(
                id = id!!,
                baseUrl = baseUrl as String,
                name = name as String,
                age = age!!,
                peppers = peppers!!,
                tags = tags as String,
                description = description as List<String>,
                prompt = prompt as String,
                isPremium = isPremium!!,
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                likedStateFromCharacter = likedStateFromCharacter ?: throw Util.missingProperty("likedStateFromCharacter", "likedStateFromCharacter", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader)
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values
            val localConstructor: Constructor<PartnerItemResponse> = this.constructorRef ?: PartnerItemResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, UserLikeEnum::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first lookup so that later calls skip reflection.
                this.constructorRef = it
            }
            // Arguments follow the defaults constructor's layout: the thirteen values, then the
            // mask, then null for the marker. For example, JSON lacking only tags and description
            // leaves bits 5 and 6 set, giving mask 0xfffffe60. Those two properties then take
            // their declared defaults, and the null locals passed for them are ignored.
            return localConstructor.newInstance(
                id,
                baseUrl,
                name,
                age,
                peppers,
                tags,
                description,
                prompt,
                isPremium,
                priority ?: throw Util.missingProperty("priority", "priority", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                likedStateFromCharacter ?: throw Util.missingProperty("likedStateFromCharacter", "likedStateFromCharacter", reader),
                role ?: throw Util.missingProperty("role", "role", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnerItemResponse?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // writes null.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the defaulted ones, so output read back by fromJson
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("peppers")
        intAdapter.toJson(writer, value_.peppers)
        writer.name("tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("description")
        listOfStringAdapter.toJson(writer, value_.description)
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("gender")
        userLikeEnumAdapter.toJson(writer, value_.gender)
        writer.name("likedStateFromCharacter")
        stringAdapter.toJson(writer, value_.likedStateFromCharacter)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
