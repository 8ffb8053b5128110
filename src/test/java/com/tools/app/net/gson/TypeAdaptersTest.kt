/*
 * Checks the lenient reading done by the app's gson(). Numbers, strings, nulls and wrong types in
 * model fields and in plain scalars are turned into fixed values instead of failing. read parses
 * json with gson() into the reified type T.
 */
package com.tools.app.net.gson

import app.api.Drama2
import app.api.WalletInfo
import com.tools.app.common.gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class TypeAdaptersTest {
    private inline fun <reified T> read(json: String): T = gson().fromJson(json, T::class.java)

    @Test
    fun modelsReadNumbersAsTextNullsAndBadValues() {
        val d = read<Drama2>(
            """{"id":"42","episodes":2.0,"lastEpisode":2.5,"name":null,"endStatus":"TRUE",
               "heatValue":{"a":[1]},"watchTimes":"12.0","categoryName":1.50,"payLock":7}"""
        )
        assertEquals(42L, d.id)
        assertEquals(2, d.episodes)
        // 2.0 reads as 2 but 2.5 gives 0, so only whole-valued numbers convert to Int.
        assertEquals(0, d.lastEpisode)
        assertEquals("", d.name)
        assertEquals(true, d.endStatus)
        // An object where a Long is expected gives 0 and is skipped whole, so later fields still
        // read.
        assertEquals(0L, d.heatValue)
        assertEquals(0L, d.watchTimes)
        // A number in a String field keeps its text as written: 1.50, not 1.5.
        assertEquals("1.50", d.categoryName)
        assertEquals(7, d.payLock) // read after a skipped object

        val w = read<WalletInfo>("""{"cash":null,"totalCash":99999999999999999999,"bindWechat":"1"}""")
        assertEquals(0L, w.cash)
        // A twenty-digit number does not fit a Long and gives 0.
        assertEquals(0L, w.totalCash)
        // The string "1" gives false, whereas the number 2 gives true in scalarRules.
        assertFalse(w.bindWechat)
    }

    @Test
    fun scalarRules() {
        // 3000000000 exceeds Int.MAX_VALUE and gives 0.
        assertEquals(0, read<Int>("3000000000"))
        assertEquals(0, read<Int>("\" \""))
        // Any nonzero number reads as true; 0 reads as false.
        assertTrue(read<Boolean>("2"))
        assertFalse(read<Boolean>("0"))
        assertFalse(read<Boolean>("\"yes\""))
        assertEquals("true", read<String>("true"))
        assertEquals(0.0, read<Double>("\"abc\""), 0.0)
        assertEquals(2.5f, read<Float>("\"2.5\""), 0f)
        // An array where a number is expected gives 0.
        assertEquals(0f, read<Float>("[1]"), 0f)
        assertEquals(BigDecimal("0.1"), read<BigDecimal>("0.1"))
        assertEquals(BigDecimal.ZERO, read<BigDecimal>("\"\""))
    }
}
