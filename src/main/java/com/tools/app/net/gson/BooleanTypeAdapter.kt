/*
 * Turns JSON booleans, strings, numbers and nulls into a Boolean. It gives false for null, and for
 * arrays or objects, which are skipped.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter?, value: Boolean?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?) =
        when (reader?.peek()) {
            JsonToken.BOOLEAN -> reader!!.nextBoolean()
            // String.toBoolean is true only for "true" in any letter case, so "1" or "yes" give
            // false.
            JsonToken.STRING -> reader!!.nextString().toBoolean()
            JsonToken.NUMBER -> reader!!.nextInt() != 0 //0是false,否则为true
            JsonToken.NULL -> {
                reader!!.nextNull()
                false
            }

            else -> {
                // Skipping consumes the whole array or object, so the following field is still
                // read from the right place.
                reader?.skipValue()
                false
            }
        }
}
