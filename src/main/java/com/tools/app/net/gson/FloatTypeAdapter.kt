/*
 * Reads a Float from a JSON number or numeric string. It uses 0f for null, blank, unparsable or
 * non-scalar values.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FloatTypeAdapter: TypeAdapter<Float>() {
    override fun write(out: JsonWriter?, value: Float?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): Float {
        return when (reader?.peek()) {
            // Numbers are parsed as a double and then narrowed, so digits beyond float precision
            // are rounded to the nearest float.
            JsonToken.NUMBER -> reader!!.nextDouble().toFloat()
            // Text goes through toFloatOrNull, so "2.5" gives 2.5f and "x" gives 0f.
            JsonToken.STRING -> reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toFloatOrNull()
                ?: 0f

            JsonToken.NULL -> {
                reader!!.nextNull()
                0f
            }

            else -> {
                reader?.skipValue()
                0f
            }
        }
    }
}
