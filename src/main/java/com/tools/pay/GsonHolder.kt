package com.tools.pay

import com.google.gson.Gson

/**
 * The pay SDK's one shared Gson.
 */
object GsonHolder {
    val gson = Gson()
}
