package com.tools.app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tools.app.net.gson.BigDecimalTypeAdapter
import com.tools.app.net.gson.BooleanTypeAdapter
import com.tools.app.net.gson.DoubleTypeAdapter
import com.tools.app.net.gson.FloatTypeAdapter
import com.tools.app.net.gson.IntTypeAdapter
import com.tools.app.net.gson.LongTypeAdapter
import com.tools.app.net.gson.StringTypeAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal
import org.json.JSONObject

/**
 * The app's Gson: the lenient adapters of net/gson read a wrong or missing server value as the
 * type's zero instead of failing the whole answer.
 */
private val appGson: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(String::class.java, StringTypeAdapter())
        .registerTypeAdapter(Int::class.java, IntTypeAdapter())
        .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
        .registerTypeAdapter(Long::class.java, LongTypeAdapter())
        .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
        .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
        .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
        .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
        .registerTypeAdapter(Float::class.javaObjectType, FloatTypeAdapter())
        .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
        .registerTypeAdapter(BigDecimal::class.java, BigDecimalTypeAdapter())
        .create()
}

fun gson(): Gson = appGson

/**
 * The type List<[element]>, for reading a JSON array with gson().
 */
class ParameterizedTypeImpl(private val element: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(element)
    override fun getRawType(): Type = List::class.java
    override fun getOwnerType(): Type? = null
}

/**
 * The object's top-level entries; nested objects and arrays stay as they are.
 */
fun JSONObject.jsonToMap(): Map<String, Any> = keys().asSequence().associateWith { get(it) }
