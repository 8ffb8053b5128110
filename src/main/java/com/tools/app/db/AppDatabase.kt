/*
 * Defines the Room database that stores Drama rows in drama.db at schema version 5, with automatic
 * migrations for each step from 1 to 5, and exposes one shared instance through the companion
 * object.
 */
package com.tools.app.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tools.app.App

/**
 * 我们的数据库类
 *
 * entities 高数我们的负责存储的Bean类是哪个
 * version 是数据库的版本，当数据有变化的时候，这个version需要增加（版本1 的意思是创建一个表）
 */
@Database(
    entities = [Drama::class], version = 5,
    autoMigrations = [
        AutoMigration(1, 2),
        AutoMigration(2, 3),
        AutoMigration(3, 4),
        AutoMigration(4, 5)
    ]
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * 获取我们定义的Dao
     */
    abstract fun dramaDao(): DramaDao

    // 伴生对象，可以用来做静态的东西的定义
    companion object {

        /**
         * Built lazily on the first read of instance with App.instance as context, so the
         * application must exist before any database access; since main-thread queries are
         * allowed, DAO calls such as those in Drama.updateFreeEpisodes run synchronously on the
         * caller's thread.
         */
        private val instanceHolder by lazy {
            Room.databaseBuilder(
                App.instance,
                AppDatabase::class.java, "drama.db"
            ).allowMainThreadQueries() // 允许在主线程访问db，不建议这样
                .fallbackToDestructiveMigration() // 找不到迁移路径时，直接删除并重建数据表
                .build()// 创建数据库实例
        }

        val instance: AppDatabase get() = instanceHolder
    }
}
