/*
 * Robolectric tests walk through SelectCar's two steps. Step 1 lists brands and starts step 2 for
 * a result, step 2 lists the chosen brand's series, and step 1 hands the choice on. The tests also
 * cover tag mode with its have, chief and drive lists, and the two ways back. They also cover
 * CarInfoDatabase's queries and its replacement of an older database, and LogoLoader's memory,
 * disk and host order. setUp clears the static database connection and starts a server per test,
 * and tearDown stops it.
 */
package cn.callalin.android.select.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.select.car.CacheFileManager;
import cn.callalin.android.select.car.ViewIds;
import cn.callalin.android.select.car.logo.CarInfoDatabase;
import cn.callalin.android.select.car.logo.LogoBitmapCache;
import cn.callalin.android.select.car.logo.LogoLoader;
import cn.callalin.android.select.car.model.CarModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/**
 * J18 through SelectCar over the shipped data/carinfo.mp3, series images from the stand-in
 * server's images.example.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCarTest {
    /**
     * One server per test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        CoreContext.init(RuntimeEnvironment.getApplication());
        // The open connection is kept in a static; each test has a fresh application folder.
        ReflectionHelpers.setStaticField(CarInfoDatabase.class, "database", null);
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SelectCar open(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist.
        return Robolectric.buildActivity(SelectCar.class, intent).setup().get();
    }

    /** Opens step 2 as step 1 asked for it. */
    private static SelectCar step2(SelectCar step1) {
        // Builds step 2 from the intent that step 1 started for a result.
        return open(shadowOf(step1).getNextStartedActivityForResult().intent);
    }

    private static List<Object> sections(SelectCar car) {
        // The adapter's section headers as a list, for equality with the expected letters.
        return Arrays.asList(car.adapter.getSections());
    }

    private static CarModel car(int id) {
        CarModel car = new CarModel();
        // Only the id is set; the tag-mode checks compare returned models against these, so they
        // hold only as far as CarModel equality goes by car id.
        car.setCarId(id);
        return car;
    }

    @Test
    public void pickCarReturnsSeriesWithBrandLogo() {
        SelectCar step1 = open(new Intent(RuntimeEnvironment.getApplication(), SelectCar.class)
                .putExtra("car_logo", true));
        // Brands fall under four letter sections, and three hot brands fill the top panel.
        assertEquals(Arrays.asList("A", "B", "D", "F"), sections(step1));
        LinearLayout hot = (LinearLayout) step1.findViewById(ViewIds.select_car_horizontal_panel);
        assertEquals(3, hot.getChildCount());

        ((ListView) step1.findViewById(ViewIds.list_view)).performItemClick(null, 1, 1);
        // Clicking position 1 picked a brand whose series step 2 lists under two sections.
        SelectCar step2 = step2(step1);
        assertEquals("宝马", ((android.widget.TextView) step2.findViewById(ViewIds.select_city_title)).getText());
        assertEquals(Arrays.asList("华晨宝马", "宝马(进口)"), sections(step2));

        ((ListView) step2.findViewById(ViewIds.list_view)).performItemClick(null, 1, 1);
        // In plain mode a series click finishes step 2 with a result.
        assertTrue(step2.isFinishing());
        Intent picked = shadowOf(step2).getResultIntent();
        // Delivering that result makes step 1 finish too, passing on the series and the brand's
        // asset logo path.
        shadowOf(step1).receiveResult(step2.getIntent(), Activity.RESULT_OK, picked);
        Intent result = shadowOf(step1).getResultIntent();
        assertTrue(step1.isFinishing());
        assertEquals("宝马X5", ((CarModel) result.getSerializableExtra("__select_car_brand__")).getName());
        assertEquals("data/brand_images/bmw.png", result.getStringExtra("__select_car_logo__"));
        // The logo path is an asset that CoreContext.loadDrawable can open.
        assertNotNull(CoreContext.loadDrawable(result.getStringExtra("__select_car_logo__")));
    }

    @Test
    public void tagModeReturnsListsThroughBothSteps() {
        ArrayList<CarModel> have = new ArrayList<>(Arrays.asList(car(101)));
        // Select type 1100 is tag mode, here with car 101 already had and car 102 as chief.
        SelectCar step1 = open(new Intent(RuntimeEnvironment.getApplication(), SelectCar.class)
                .putExtra("select_type__", 1100).putExtra("have_data", have).putExtra("chief_data", car(102)));
        // The first hot brand, 奥迪.
        ((LinearLayout) step1.findViewById(ViewIds.select_car_horizontal_panel)).getChildAt(0).performClick();
        SelectCar step2 = step2(step1);
        // Step 2 lists the had car first, then the chief; position 2 is the next series, which
        // ends up as car 103.
        assertEquals(CarModel.HAVE, ((CarModel) step2.cars.get(0)).getTag());
        assertEquals(CarModel.CHIEF, ((CarModel) step2.cars.get(1)).getTag());

        // A fresh row for position 2, built outside the list, so clicks act on it directly.
        View row = step2.adapter.getView(2, null, null);
        row.findViewById(ViewIds.select_car_menu_add).performClick();
        // Choosing drived in the dialog tags the row and shows its result button with that label.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.drived).performClick();
        Button result = (Button) row.findViewById(ViewIds.select_car_menu_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("开过", result.getText());

        step2.showSelectPopup(0, new Button(step2), new Button(step2));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.chief).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirm).performClick();
        // Making row 0 chief moves the tag away from row 1, whose tag becomes empty.
        assertEquals(CarModel.CHIEF, ((CarModel) step2.cars.get(0)).getTag());
        assertEquals("", ((CarModel) step2.cars.get(1)).getTag());

        step2.findViewById(ViewIds.top_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
        shadowOf(step1).receiveResult(step2.getIntent(), Activity.RESULT_OK, shadowOf(step2).getResultIntent());
        // In tag mode step 1 stays open when the result arrives, unlike the pick flow.
        assertFalse(step1.isFinishing());
        step1.findViewById(ViewIds.top_back).performClick();
        Intent back = shadowOf(step1).getResultIntent();
        // Car 103 from row 2 is driven, and car 101 moved from had to chief, leaving have empty.
        assertEquals(Arrays.asList(car(103)), back.getSerializableExtra("drive_data"));
        assertEquals(Arrays.asList(), back.getSerializableExtra("have_data"));
        assertEquals(car(101), back.getSerializableExtra("chief_data"));
    }

    @Test
    public void backWithoutChoiceReturnsAsAsked() {
        SelectCar plain = open(new Intent(RuntimeEnvironment.getApplication(), SelectCar.class));
        plain.findViewById(ViewIds.top_back).performClick();
        // Without extras, back cancels.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());

        SelectCar empty = open(new Intent(RuntimeEnvironment.getApplication(), SelectCar.class)
                .putExtra("get null if back", true));
        empty.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // With the get null if back extra, back reports OK with an intent that carries no extras.
        assertEquals(Activity.RESULT_OK, shadowOf(empty).getResultCode());
        assertNull(shadowOf(empty).getResultIntent().getExtras());
    }

    @Test
    public void seriesQueryTakesTheBrandsRowsAndGroupsThem() {
        List<CarModel> serials = CarInfoDatabase.querySerials(5);
        assertEquals(2, serials.size());
        // A series without a factory name falls under its brand's section.
        assertEquals("一汽丰田", serials.get(0).getCategory());
        assertEquals("丰田", serials.get(1).getCategory());
        // Series logos are URL paths fetched from the host, while hot brand logos are asset paths.
        assertEquals("/serial_logo/501.png", serials.get(0).getLogoUrl());
        assertNotEquals(serials.get(0), serials.get(1));
        List<CarModel> hot = CarInfoDatabase.queryBrands(true);
        assertEquals("data/hot_brand_images/audi.png", hot.get(0).getLogoPath());
        assertNotNull(CoreContext.loadDrawable(hot.get(0).getLogoPath()));
    }

    @Test
    public void olderDatabaseIsReplacedByTheAsset() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("carinfo.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table t_version (version integer)");
        old.execSQL("insert into t_version values (13)");
        // An existing carinfo.db that holds only a t_version table with 13 in it.
        old.close();
        // Five brands, the asset's data, show that the old file was replaced.
        assertEquals(5, CarInfoDatabase.queryBrands(false).size());
    }

    @Test
    public void logoComesFromMemoryThenDiskThenHost() throws Exception {
        // External storage is reported as mounted before the disk cache file is looked up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = "/serial_logo/101.png";
        File disk = CacheFileManager.getInstance().getCacheFile(url);
        disk.delete();
        // Starts with neither a disk copy nor a memory entry.
        LogoBitmapCache.remove(url);
        final List<Bitmap> loaded = new ArrayList<>();
        LogoLoader loader = new LogoLoader();
        try {
            // A miss returns null at once; the callback later gets the host's bitmap, and the file
            // is written.
            assertNull(loader.loadBitmap(url, (u, bitmap) -> loaded.add(bitmap)));
            awaitLoads(loaded, 1);
            long served = disk.length();
            assertTrue(served > 0);
            // The second call, with no callback, returns the very bitmap now held in memory.
            assertSame(loaded.get(0), loader.loadBitmap(url, null));

            LogoBitmapCache.remove(url);
            try (FileOutputStream out = new FileOutputStream(disk, true)) {
                // One extra byte makes the disk copy's size differ from the host's.
                out.write(0);
            }
            // With memory cleared, the disk copy comes back at once as a new bitmap.
            Bitmap fromDisk = loader.loadBitmap(url, (u, bitmap) -> loaded.add(bitmap));
            assertNotNull(fromDisk);
            assertNotSame(loaded.get(0), fromDisk);
            // The HEAD check sees another size and fetches the host's copy again.
            awaitLoads(loaded, 2);
            assertEquals(served, disk.length());

            // A host that fails the fetch leaves the copy on disk as it was.
            LogoBitmapCache.remove(url);
            server.failWith(500);
            loader.loadBitmap(url, (u, bitmap) -> loaded.add(bitmap));
            // The failed fetch still calls back; waitForLoads is used because that third bitmap is
            // not checked for null.
            waitForLoads(loaded, 3);
            assertEquals(3, loaded.size());
            assertEquals(served, disk.length());
        } finally {
            // Cancelled in finally so the loader's work does not outlast the test.
            loader.cancel();
        }
    }

    private static void awaitLoads(List<Bitmap> loaded, int count) throws InterruptedException {
        waitForLoads(loaded, count);
        assertEquals(count, loaded.size());
        // Exactly count loads, with the newest one a real bitmap.
        assertNotNull(loaded.get(count - 1));
    }

    private static void waitForLoads(List<Bitmap> loaded, int count) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, idling the main looper so posted callbacks run;
        // on timeout it just returns, and the caller's assertions fail.
        for (long end = System.currentTimeMillis() + 10000; loaded.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
