package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AutoMigration(1, 2) of AppDatabase in the form Room 2.6 generates it. It adds the
 * column `source`: Drama's columns with a default, in field order, one per version.
 */
final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Drama` ADD COLUMN `source` TEXT NOT NULL DEFAULT 'csj'");
  }
}
