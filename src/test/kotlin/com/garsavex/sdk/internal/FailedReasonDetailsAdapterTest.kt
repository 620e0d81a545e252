/*
 * Checks FailedReasonDetailsAdapter against JSON: reading a full body, round-tripping it, and
 * handling nulls. The Moshi it receives carries KotlinJsonAdapterFactory, so it can adapt Kotlin
 * classes such as the nested Text and Asset.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.UploadResponse.Image.FailedReasonDetails
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FailedReasonDetailsAdapterTest {
    private val adapter = FailedReasonDetailsAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

    @Test
    fun readsAndWritesFailedReasonDetails() {
        // extra has no matching property, and the expected object shows that it is skipped.
        val json = """{"name":"blurry","extra":{"a":1},"title":{"text":"Blurry"},"description":{"text":"Hold still"},""" +
            """"question":{"text":"Retake?"},"assets":[{"url":"blurry.png"}]}"""
        val details = adapter.fromJson(json)!!
        assertEquals(
            FailedReasonDetails("blurry", FailedReasonDetails.Text("Blurry"), FailedReasonDetails.Text("Hold still"),
                FailedReasonDetails.Text("Retake?"), listOf(FailedReasonDetails.Asset("blurry.png"))),
            details,
        )
        // Writing and then reading gives an equal object, because FailedReasonDetails and its
        // nested classes are data classes.
        assertEquals(details, adapter.fromJson(adapter.toJson(details)))

        // A JSON null reads as null. A null name reads as a null property.
        assertNull(adapter.fromJson("null"))
        assertNull(adapter.fromJson("""{"name":null}""")!!.name)
        // serializeNulls writes every null property as a key, in constructor order.
        assertEquals(
            """{"name":null,"title":null,"description":null,"question":null,"assets":null}""",
            adapter.serializeNulls().toJson(FailedReasonDetails(null, null, null, null, null)),
        )
    }
}
