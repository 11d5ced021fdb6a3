/*
 * Converts AdapterRemoteJson to and from a JSON object with the keys "list" and "version", handing
 * each field to a Moshi adapter obtained at construction. fromJson accepts the keys in any order
 * and skips unknown ones. It records in a bit mask whether the defaulted list parameter was
 * present, then calls either the plain constructor or, through reflection, the synthetic defaults
 * constructor. toJson always writes both fields, list first.
 */
package com.nortalio.chat.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AdapterRemoteJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdapterRemoteJson>() {
    /**
     * The index order here matches the branches in fromJson: 0 is list and 1 is version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "version")

    private val listOfCategoryItemResponseAdapter:
            JsonAdapter<List<CategoryItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CategoryItemResponse::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    @Volatile
    private var constructorRef: Constructor<AdapterRemoteJson>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdapterRemoteJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AdapterRemoteJson {
        var list: List<CategoryItemResponse>? = null
        var version: String? = null
        // Bit 0 stands for the defaulted list parameter, and a set bit means the value was not
        // supplied; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfCategoryItemResponseAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    // Clearing bit 0 marks list as given: -1 becomes -2, which equals 0xfffffffe
                    // as an Int.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when "list" was read; version has no default, so its absence throws in
        // both branches.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdapterRemoteJson(
                list = list as List<CategoryItemResponse>,
                version = version ?: throw Util.missingProperty("version", "version", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AdapterRemoteJson> = this.constructorRef ?:
                    AdapterRemoteJson::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // While bit 0 is still set, the mask tells the defaults constructor to use emptyList()
            // for list. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                list,
                version ?: throw Util.missingProperty("version", "version", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdapterRemoteJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfCategoryItemResponseAdapter.toJson(writer, value.list)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
