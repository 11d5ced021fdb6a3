/*
 * Converts a JSON object with "category" and "partners" keys to and from CategoryItemResponse
 * using Moshi. Reading matches each key against a prebuilt options table and fills local variables
 * through delegate adapters. A bit mask records which keys were seen. When both were seen it calls
 * the constructor directly; otherwise it reflectively calls a constructor that takes the mask, so
 * absent properties get their defaults.
 */
package com.nortalio.chat.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [CategoryItemResponse]; properties absent from the JSON take the constructor defaults. */
class CategoryItemResponseJsonAdapter : JsonAdapter<CategoryItemResponse> {

    companion object {
        /**
         * The order here fixes what selectName returns: 0 is category and 1 is partners.
         */
        private val options = JsonReader.Options.of("category", "partners")
    }

    private val stringAdapter: JsonAdapter<String>
    private val listOfPartnerItemResponseAdapter: JsonAdapter<List<PartnerItemResponse>>

    /**
     * Cached after the first reflective lookup; volatile so a value stored by one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryItemResponse>? = null

    constructor(moshi: Moshi) {
        stringAdapter = moshi.adapter(String::class.java)
        listOfPartnerItemResponseAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PartnerItemResponse::class.java
            )
        )
    }

    override fun fromJson(reader: JsonReader): CategoryItemResponse {
        var category: String? = null
        var partners: List<PartnerItemResponse>? = null
        // Bit n is cleared once the n-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws instead of falling back to the default,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    partners = listOfPartnerItemResponseAdapter.fromJson(reader)
                    if (partners == null) {
                        throw Util.unexpectedNull("partners", "partners", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // selectName gives -1 for unknown keys, whose name and value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were present.
        if (mask == -4) {
            return CategoryItemResponse(
                category = category!!,
                partners = partners!!
            )
        }
        val localConstructor = constructorRef
            ?: CategoryItemResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits in the mask mark parameters left at their defaults: with only category read,
        // mask is -2, so bit 1 stays set and partners takes its default.
        return localConstructor.newInstance(category, partners, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CategoryItemResponse?) {
        // Both keys are written every time, category first.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("partners")
        listOfPartnerItemResponseAdapter.toJson(writer, value.partners)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryItemResponse)"
}
