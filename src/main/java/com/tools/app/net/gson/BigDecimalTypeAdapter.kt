/*
 * Reads a JSON number, numeric string, null or any other value into a BigDecimal and never returns
 * null. It falls back to zero when the token is null, blank, unparsable or not a scalar.
 */
package com.tools.app.net.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {
    override fun write(out: JsonWriter?, value: BigDecimal?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): BigDecimal {
        return when (reader?.peek()) {
            // The number is taken as its literal text, so 0.1 stays exactly 0.1 instead of passing
            // through a binary double.
            JsonToken.NUMBER -> reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO

            JsonToken.STRING -> reader!!.nextString().takeIf { !it.isNullOrBlank() }?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO

            JsonToken.NULL -> {
                reader!!.nextNull()
                BigDecimal.ZERO
            }

            else -> {
                // Arrays, objects and a null reader land here. The value is skipped so the reader
                // stays positioned after it, and zero is returned.
                reader?.skipValue()
                BigDecimal.ZERO
            }
        }
    }
}
