/*
 * Reads an Int from JSON numbers and numeric strings. It returns 0 for null, blank or unparsable
 * text, for non-integral or out-of-range numbers, and for arrays or objects, which are skipped.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<Int>() {

    override fun read(reader: JsonReader?): Int {
        return when (reader?.peek()) {
            // Out-of-range values also fail nextInt, so 3000000000 yields 0 rather than a wrapped
            // value.
            JsonToken.NUMBER -> {
                // A number that is not an int is consumed as a double and read as 0
                runCatching { reader!!.nextInt() }
                    .apply { if (isFailure) reader!!.nextDouble() }
                    .getOrNull() ?: 0
            }

            JsonToken.STRING -> {
                // "12" gives 12, while "12.0" fails toIntOrNull and gives 0.
                reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toIntOrNull() ?: 0
            }

            // nextNull consumes the null token before 0 is returned, keeping the reader aligned.
            JsonToken.NULL -> reader!!.nextNull().let { 0 }
            else -> reader?.skipValue().let { 0 }
        }
    }

    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value)
    }
}
