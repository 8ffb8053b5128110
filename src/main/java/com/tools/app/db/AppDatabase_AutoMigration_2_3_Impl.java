package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AutoMigration(2, 3) of AppDatabase in the form Room 2.6 generates it. It adds the
 * column `playIndexString`: Drama's columns with a default, in field order, one per version.
 */
final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Drama` ADD COLUMN `playIndexString` TEXT NOT NULL DEFAULT ''");
  }
}
