/*
 * Reads and writes UploadResponse.Image.FailedReasonDetails as a JSON object with Moshi. fromJson
 * matches each key against a fixed option table. It sends title, description and question to one
 * shared Text adapter and the assets array to a List adapter, skips unknown keys, and builds the
 * object after the closing brace. toJson writes all five keys in a fixed order, reusing the same
 * delegate adapters for the nested values.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.UploadResponse.Image.FailedReasonDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class FailedReasonDetailsAdapter(moshi: Moshi) :
    NamedJsonAdapter<FailedReasonDetails>("KotshiJsonAdapter(UploadResponse.Image.FailedReasonDetails)") {
    private val textAdapter: JsonAdapter<FailedReasonDetails.Text> =
        moshi.adapter(FailedReasonDetails.Text::class.java)
    private val assetsAdapter:
        JsonAdapter<List<FailedReasonDetails.Asset>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FailedReasonDetails.Asset::class.java))
    /**
     * selectName returns the position in this list, so the when branches 0 to 4 must keep this
     * order; reordering the strings alone would put values into the wrong fields.
     */
    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "title",
            "description",
            "question",
            "assets"
        )

    override fun fromJson(reader: JsonReader):
        FailedReasonDetails? {
        // A JSON null is consumed and yields a null result instead of an object.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<FailedReasonDetails>()
        }

        reader.beginObject()
        // Keys missing from the input leave their holder null, and a key that appears twice keeps
        // its last value.
        var name: String? = null
        var titleHolder: FailedReasonDetails.Text? = null
        var descriptionHolder: FailedReasonDetails.Text? = null
        var questionHolder: FailedReasonDetails.Text? = null
        var assetsHolder: List<FailedReasonDetails.Asset>? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // An explicit null name is consumed with skipValue and stored as null, because
                    // nextString throws on a null token.
                    name = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else
                        reader.nextString()
                }
                1 -> {
                    titleHolder = textAdapter.fromJson(reader)
                }
                2 -> {
                    descriptionHolder = textAdapter.fromJson(reader)
                }
                3 -> {
                    questionHolder = textAdapter.fromJson(reader)
                }
                4 -> {
                    assetsHolder = assetsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object after the loop leaves the reader positioned past this object for the
        // enclosing adapter.
        reader.endObject()
        return FailedReasonDetails(name, titleHolder, descriptionHolder, questionHolder, assetsHolder)
    }

    override fun toJson(writer: JsonWriter, value: FailedReasonDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        // A null name goes through writer.value with a null String, which writes a JSON null or
        // drops the key, depending on the writer's serializeNulls setting.
        writer.value(value.name)
        writer.name("title")
        textAdapter.toJson(writer, value.title)
        writer.name("description")
        textAdapter.toJson(writer, value.description)
        writer.name("question")
        textAdapter.toJson(writer, value.question)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.endObject()
    }
}
