/*
 * Reads a Long from JSON numbers and numeric strings. It returns 0 for null, blank or unparsable
 * text, for non-integral or out-of-range numbers, and for arrays or objects, which are skipped.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {

    override fun read(reader: JsonReader?): Long {
        return when (reader?.peek()) {
            // Values beyond the Long range, such as 1e20, also fail nextLong and yield 0.
            JsonToken.NUMBER -> {
                // A number that is not a long is consumed as a double and read as 0
                runCatching { reader!!.nextLong() }
                    .apply { if (isFailure) reader!!.nextDouble() }
                    .getOrNull() ?: 0L
            }

            JsonToken.STRING -> {
                // "9000000000" parses to a Long, while "9e9" is rejected by toLongOrNull and gives
                // 0.
                reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toLongOrNull() ?: 0L
            }

            JsonToken.NULL -> reader!!.nextNull().let { 0L }
            else -> reader?.skipValue().let { 0L }
        }
    }

    override fun write(out: JsonWriter?, value: Long?) {
        out?.value(value)
    }
}
