/*
 * Reads a Double from a JSON number or numeric string. It gives 0.0 for null, blank or unparsable
 * text, and skips arrays or objects so the stream stays aligned.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter?, value: Double?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): Double {
        return when (reader?.peek()) {
            JsonToken.NUMBER -> reader!!.nextDouble()
            // Blank text is filtered out before parsing, so "" and "  " both become 0.0, as does
            // "abc".
            JsonToken.STRING -> reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toDoubleOrNull()
                ?: 0.0

            JsonToken.NULL -> {
                reader!!.nextNull()
                0.0
            }

            else -> {
                reader?.skipValue()
                0.0
            }
        }
    }
}
