/*
 * Exercises the reflection-based database layer end to end, using a SQL create script served from
 * a temporary asset zip. It checks insert, save as insert or update, queries, deletes, the mapping
 * from class and field names to snake_case, upgrade callbacks, and a failed open that reports
 * failure without throwing. Entities are built with note() and databases with open(), through
 * DatabaseBuilder.
 */
package cn.callalin.android.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.app.CoreContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Maps to t_note_item with columns note_title, read_count and starred. The static field is not
     * mapped, since toContentValues yields only four values including _id.
     */
    public static class NoteItemEntity extends BaseEntity {
        private String noteTitle;
        private int readCount;
        private boolean starred;
        private static int ignored;
    }

    /**
     * Two statements end with a semicolon and a newline, and a leading SQL comment line precedes
     * them.
     */
    private static final String SQL = "-- test schema\n"
            + "create table t_note_item (_id integer primary key autoincrement,"
            + " note_title text, read_count integer, starred integer);\n"
            + "create index note_title_idx on t_note_item(note_title);\n";

    @Before
    public void setUp() throws Exception {
        // The test's SQL asset, added to the application's assets as a package would hold it.
        Application app = RuntimeEnvironment.getApplication();
        // A zip with the script under assets/db is added as an asset path, so "db/note.sql"
        // resolves like a packaged asset.
        File apk = new File(app.getCacheDir(), "db-test.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/db/note.sql"));
            zip.write(SQL.getBytes("UTF-8"));
        }
        app.getAssets().addAssetPath(apk.getPath());
        CoreContext.init(app);
    }

    private static DatabaseManager open(int version, DbUpgradeListener listener, String sqlFile) {
        return new DatabaseBuilder().setDbName("note.db").setVersion(version)
                .setCreateSqlFile(sqlFile).setUpgradeListener(listener).build();
    }

    private static NoteItemEntity note(String title, int readCount) {
        NoteItemEntity note = new NoteItemEntity();
        note.noteTitle = title;
        note.readCount = readCount;
        return note;
    }

    @Test
    public void insertQueryUpdateDelete() {
        DatabaseManager db = open(1, null, "db/note.sql");
        NoteItemEntity first = note("first", 1);
        // The table is empty and uses autoincrement, so the first insert is given id 1 and the
        // entity's id is set.
        db.insert(first);
        // save on an entity with no id inserts it as the second row.
        db.save(note("second", 2));
        assertEquals(Long.valueOf(1), first.getId());

        first.readCount = 5;
        first.starred = true;
        // save on an entity that has an id updates that row. The query below finds the same id
        // with readCount 5.
        db.save(first);
        NoteItemEntity read = db.queryFirst(NoteItemEntity.class,
                SqlQuery.create("select * from t_note_item where note_title=?", "first"));
        assertEquals(first.getId(), read.getId());
        assertEquals(5, read.readCount);
        // starred is stored in an integer column and read back as true.
        assertTrue(read.starred);

        List list = db.queryEntities(NoteItemEntity.class,
                new SqlQuery("select * from t_note_item order by _id"));
        assertEquals(2, list.size());
        assertEquals("second", ((NoteItemEntity) list.get(1)).noteTitle);

        // deleteById returns the number of rows deleted, here 1.
        assertEquals(1, db.deleteById(NoteItemEntity.class, first.getId()));
        assertNull(db.findById(NoteItemEntity.class, first.getId()));
        assertEquals(1, db.queryEntities(NoteItemEntity.class,
                new SqlQuery("select * from t_note_item")).size());
    }

    @Test
    public void mapsClassToSnakeCaseTableAndColumns() throws Exception {
        TableInfo info = new TableInfo(NoteItemEntity.class);
        assertEquals("t_note_item", info.getTableName());
        ContentValues values = info.toContentValues(note("t", 3));
        // Four values: _id, note_title, read_count and starred. The unset boolean is written as 0.
        assertEquals(4, values.size());
        assertEquals(Long.valueOf(3), values.getAsLong("read_count"));
        assertEquals("t", values.getAsString("note_title"));
        assertEquals(Long.valueOf(0), values.getAsLong("starred"));
        // _id is present even though the entity has no id yet.
        assertTrue(values.containsKey("_id"));
    }

    @Test
    public void versionRiseCallsUpgradeListenerAndKeepsRows() {
        // Creates the database at version 1 with one row. Reopening at version 2 then calls the
        // listener with 1 and 2, and the row survives.
        open(1, null, "db/note.sql").insert(note("kept", 1));
        final int[] seen = new int[2];
        DatabaseManager db = open(2, new DbUpgradeListener() {
            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                seen[0] = oldVersion;
                seen[1] = newVersion;
            }
        }, "db/note.sql");
        assertEquals(1, db.queryEntities(NoteItemEntity.class,
                new SqlQuery("select * from t_note_item")).size());
        assertEquals(1, seen[0]);
        assertEquals(2, seen[1]);
    }

    @Test
    public void failedOpenReportsFailureInsteadOfThrowing() {
        // The asset is missing, so the database never opens.
        DatabaseManager db = open(1, null, "db/missing.sql");
        // deleteRows returns -1, and insert leaves the entity's id null.
        assertEquals(-1, db.deleteRows("t_note_item", null, null));
        NoteItemEntity item = note("x", 1);
        db.insert(item);
        assertNull(item.getId());
    }
}
