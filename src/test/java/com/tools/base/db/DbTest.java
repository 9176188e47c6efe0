/*
 * Runs two Robolectric checks on the Room database Db. The first inserts, queries and deletes
 * FavoriteInfo rows through the dao that Db.Companion.runSync hands to its lambda. runSync returns
 * whatever the lambda returns, so write blocks return null and query blocks return rows. The
 * second test writes a version 3 SQLite file by hand under its own name and opens it with the
 * migration from DbUpgradeManager.
 */
package com.tools.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.SettingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

    /**
     * Builds an unsaved row whose title is derived from genId, e.g. genId "a" gives title "t-a",
     * which the query check below expects.
     */
    private static FavoriteInfo favorite(String genId, int type) {
        FavoriteInfo info = new FavoriteInfo();
        info.setGenId(genId);
        info.setType(type);
        info.setTitle("t-" + genId);
        return info;
    }

    @Test
    public void insertQueryByGenIdAndDelete() {
        // Two rows get type 1 and one gets type 2, so the type-1 query should find exactly two.
        Db.Companion.runSync(dao -> {
            dao.insertFavorite(favorite("a", 1));
            dao.insertFavorite(favorite("b", 1));
            dao.insertFavorite(favorite("c", 2));
            return null;
        });
        FavoriteInfo a = Db.Companion.runSync(dao -> dao.queryFavoriteByGenId("a"));
        assertEquals("t-a", a.getTitle());
        List<FavoriteInfo> type1 = Db.Companion.runSync(dao -> dao.queryFavoritesByType(1));
        // newest eid first
        assertEquals("b", type1.get(0).getGenId());
        // Row c has type 2 and is left out, which leaves a and b.
        assertEquals(2, type1.size());

        Db.Companion.runSync(dao -> {
            // Deletes the row as read back from the database, not the one built by favorite, so it
            // carries its stored eid.
            dao.deleteFavorite(a);
            return null;
        });
        // After the delete, the lookup by genId gives null rather than throwing.
        assertNull(Db.Companion.runSync(dao -> dao.queryFavoriteByGenId("a")));
    }

    @Test
    public void migrationFromVersion3AddsCategoryNameAndKeepsRows() {
        Context context = ApplicationProvider.getApplicationContext();
        String name = "db_wallpaper_v3";
        // Writes a raw SQLite file at the path Room uses for the same name, so Room later opens it
        // as an existing database instead of creating one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        // All four tables get the same columns, without categoryName, forming the version 3 schema
        // that the migration must upgrade.
        for (String table : new String[]{"favorite_info", "download_info", "setting_info", "watch_video_info"}) {
            old.execSQL("CREATE TABLE " + table + " (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, genId TEXT,"
                    + " id INTEGER NOT NULL, type INTEGER NOT NULL, title TEXT, sourceUrl TEXT, sourceUrlSmall TEXT,"
                    + " wpEntry TEXT, duration INTEGER)");
        }
        // This row is the data that must survive the migration.
        old.execSQL("INSERT INTO setting_info (genId, id, type, title) VALUES ('g', 7, 2, 'old')");
        // user_version 3 makes Room run the migration path from 3 up to DbUpgradeManager.VERSION
        // when it opens the file.
        old.setVersion(3);
        old.close();

        // allowMainThreadQueries lets the test call the dao directly on its own thread. Without
        // the added migration, Room would refuse to open a version 3 file.
        Db db = Room.databaseBuilder(context, Db.class, name)
                .allowMainThreadQueries()
                .addMigrations(DbUpgradeManager.INSTANCE.getMigration())
                .build();
        SettingInfo info = db.getDao().querySettingByGenId("g");
        assertEquals("old", info.getTitle());
        // A row written before the column existed must read as an empty string, not null.
        assertEquals("", info.getCategoryName());
        // Reads the schema version straight from SQLite to confirm the file was stamped with the
        // current version after migrating.
        Cursor cursor = db.getOpenHelper().getReadableDatabase().query("PRAGMA user_version");
        cursor.moveToFirst();
        assertEquals(DbUpgradeManager.VERSION, cursor.getInt(0));
        cursor.close();
        db.close();
    }
}
