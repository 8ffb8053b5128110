package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AutoMigration(3, 4) of AppDatabase in the form Room 2.6 generates it. It adds the
 * column `tag`: Drama's columns with a default, in field order, one per version.
 */
final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Drama` ADD COLUMN `tag` TEXT NOT NULL DEFAULT ''");
  }
}
