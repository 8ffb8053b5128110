/*
 * Keeps the pay module's persisted flags, IDs, tokens and last server time in one
 * SharedPreferences file, each exposed as a delegated property. Every read and write goes through
 * PrefProperty, which passes its key to a reader or writer lambda built by the create*Pref
 * factories. The storage opens lazily on first access, so PaySdk's context must be set before any
 * property is touched.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 用于管理Pay模块的SharedPreferences数据读写封装
 */
object PayPreferences {

    // 是否首次打开（默认为true）
    var isFirstOpen by createBooleanPref("k_isfstop", true)

    // 是否注册成功（默认无值）
    var hasRegister by createBooleanPref("k_hasregis", null)

    // 是否vip用户（默认无值）
    var isVip by createBooleanPref("k_isvpi", null)

    // 是否已登录（默认无值）
    var isLogin by createBooleanPref("k_islgin", null)

    // 用于推送的设备Token（默认为空字符串）
    private var pushDeviceToken by createStringPref("k_pualdtk")

    // 是否启用通知（默认为true）
    private var notificationSwitch by createBooleanPref("k_notienble", true)

    // 设备Token（默认为空字符串）
    var deviceToken by createStringPref("k_pdtk")

    // 用户ID（默认为空字符串）
    var userId by createStringPref("k_uid")

    // 是否是新用户（默认为false）
    var isNewUser by createBooleanPref("k_newuser", false)

    // 业务用户ID（默认为空字符串）
    var businessUserId by createStringPref("k_busuid")

    /** 获取业务用户ID */
    fun getBusinessUserId2(): String? = businessUserId

    // 最近一次服务器时间（默认为当前系统时间）
    var recentlyServerTime by createLongPref("k_rctstim", System.currentTimeMillis()) { key, value ->
        getSharedPreferences().edit().putLong(key, value).apply()
    }

    // 设置最近一次服务器时间（JvmName避免与属性setter的JVM签名冲突）
    @JvmName("updateRecentlyServerTime")
    fun setRecentlyServerTime(value: Long) {
        recentlyServerTime = value
    }

    // 设置注册状态（JvmName避免与属性setter的JVM签名冲突）
    @JvmName("updateHasRegister")
    fun setHasRegister(value: Boolean) {
        // Boolean writes use apply(), which updates the in-memory values at once and writes to
        // disk asynchronously.
        hasRegister = value
    }

    // 获取注册状态
    fun getHasRegister2(): Boolean = hasRegister

    // 设置vip状态（JvmName避免与属性setter的JVM签名冲突）
    @JvmName("updateVip")
    fun setVip(value: Boolean) {
        isVip = value
    }

    /** 获取SharedPreferences实例 */
    fun getSharedPreferences(): SharedPreferences {
        // The first call triggers the lazy load below, so PaySdk's context must already be set by
        // then.
        return preferences
    }

    // 懒加载的SharedPreferences实例
    private val preferences: SharedPreferences by lazy {
        // MODE_PRIVATE limits the pay_sdk file to this app.
        PaySdk.getContext().getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)
    }

    // 创建Boolean类型的偏好设置属性
    private fun createBooleanPref(key: String, defaultValue: Boolean?): PrefProperty<Boolean> {
        // A null default reads as false, so hasRegister, isVip and isLogin return false until they
        // are written.
        return PrefProperty(
            key,
            { name ->
                getSharedPreferences().getBoolean(name, defaultValue ?: false)
            },
            { name, value ->
                getSharedPreferences().edit().putBoolean(name, value).apply()
            }
        )
    }

    // 创建String类型的偏好设置属性
    private fun createStringPref(key: String): PrefProperty<String?> {
        // Missing keys read as an empty string. Writing null removes the key, so the next read
        // also gives an empty string.
        return PrefProperty(
            key,
            { name ->
                getSharedPreferences().getString(name, "")
            },
            { name, value ->
                getSharedPreferences().edit().putString(name, value).apply()
            }
        )
    }

    // 创建Long类型的偏好设置属性
    private fun createLongPref(key: String, defaultValue: Long, encoder: (String, Long) -> Unit): PrefProperty<Long> {
        // defaultValue is fixed when the property is created. With no stored key, every read
        // returns the timestamp from when PayPreferences was initialised, not the current time.
        return PrefProperty(
            key,
            { name ->
                getSharedPreferences().getLong(name, defaultValue)
            },
            encoder
        )
    }

    // 自定义属性委托，实现ReadWriteProperty接口
    private class PrefProperty<V>(
        private val name: String?,
        private val decoder: (String) -> V,
        private val encoder: (String, V) -> Unit
    ) : ReadWriteProperty<Any?, V> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): V {
            // Each factory call here passes an explicit key, so none of these properties falls
            // back to the property name.
            return decoder(name ?: property.name)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
            encoder(name ?: property.name, value)
        }
    }
}
