package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AutoMigration(4, 5) of AppDatabase in the form Room 2.6 generates it. It adds the
 * column `icpNumber`: Drama's columns with a default, in field order, one per version.
 */
final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Drama` ADD COLUMN `icpNumber` TEXT DEFAULT ''");
  }
}
