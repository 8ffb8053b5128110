/*
 * Reads any JSON scalar as text, so numbers keep their written digits and booleans become "true"
 * or "false". Null, arrays and objects give an empty string once the value is consumed.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): String =
        when (reader?.peek()) {
            JsonToken.STRING -> reader!!.nextString()
            // nextString on a number returns the digits as written, so 1.50 stays "1.50" rather
            // than being reformatted.
            JsonToken.NUMBER -> reader!!.nextString()
            JsonToken.BOOLEAN -> reader!!.nextBoolean().toString()
            JsonToken.NULL -> {
                reader!!.nextNull()
                ""
            }

            else -> {
                // Arrays and objects are skipped whole, so the next field is still read correctly.
                reader?.skipValue()
                ""
            }
        }
}
