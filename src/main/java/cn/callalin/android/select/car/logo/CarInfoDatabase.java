/*
 * Keeps one shared handle to a car catalogue database, copied from a bundled app asset into the
 * app's database path and reopened from there. getDatabase opens it lazily under the class lock.
 * It copies the asset again when the stored version is too old or when opening or querying fails.
 * Both query methods call getDatabase and then turn each t_car row into a CarModel.
 */
package cn.callalin.android.select.car.logo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.DisplayUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.select.car.model.CarModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CarInfoDatabase {
	private static SQLiteDatabase database = null;

	public synchronized static SQLiteDatabase getDatabase() {
		if (database == null) {
			File destinationFile = getDatabaseFile();

			// Re-copy the bundled database when its version is missing or older than 14.
			boolean copy = true;
			// If this copy fails, only a stack trace is printed, so openDatabase below may throw,
			// and the catch block then copies and opens once more.
			if (!destinationFile.exists()) {
				copyAssetDatabase(destinationFile);
			}

			try {
				database = SQLiteDatabase.openDatabase(destinationFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
				Cursor c = database.rawQuery("select max(version) from t_version",
						null);

				if (c.moveToNext()) {
					if (c.getInt(0) < 14) {
						Logger.debug("CarInfoDb",
								"getQuestionDB,find the newer db,must copy....");
					} else {
						copy = false;
					}
				}

				c.close();
				// The handle is closed before the file is overwritten, so the reopened handle
				// reads the fresh copy and not the replaced file.
				if (copy) {
					database.close();
					copyAssetDatabase(destinationFile);
					database = SQLiteDatabase.openDatabase(destinationFile.getPath(),
							null, SQLiteDatabase.OPEN_READWRITE);
				}
			} catch (Exception e) {
				// This also covers a file with no t_version table, since rawQuery throws for it.
				// An exception thrown while reopening here leaves this method and reaches the
				// caller.
				if (database != null)
					database.close();
				copyAssetDatabase(destinationFile);
				database = SQLiteDatabase.openDatabase(destinationFile.getPath(), null,
						SQLiteDatabase.OPEN_READWRITE);
				e.printStackTrace();
			}

		}

		return database;
	}

	/**
	 * Returns brand rows ordered by first_letter, with that letter as the category. hot keeps only
	 * rows whose hot column is the text 'True'. A query error is printed and returns whatever rows
	 * were read before it, possibly none.
	 */
	public static List queryBrands(boolean hot) {

		Cursor cursor = null;

		ArrayList brands = new ArrayList();
		SQLiteDatabase sqlite = getDatabase();
		
		String brandLogoPrefix = hot ? "data/hot_brand_images" : "data/brand_images";
		
		try {
			if (hot) {
				cursor = sqlite.rawQuery("select brand_id,brand_name,logo_url,first_letter,serial_id from t_car where type is 'brand' and hot = 'True' order by first_letter", null);  
			} else {
				cursor = sqlite.rawQuery("select brand_id,brand_name,logo_url,first_letter,serial_id from t_car where type is 'brand' order by first_letter", null);
			}
			while (cursor.moveToNext()) {
				int brandId = cursor.getInt(0);
				String brandName = cursor.getString(1);
				String logoUrl = cursor.getString(2);
				String firstLetter = cursor.getString(3);
				int serialId = cursor.getInt(4);

				CarModel brand = new CarModel();
				brand.setBrandId(brandId);
				brand.setName(brandName);
				brand.setLogoUrl(logoUrl);
				brand.setCarId(serialId);
				// The first 11 characters of logo_url are replaced by the asset folder. For
				// example, a 20-character url keeps its last 9 characters after
				// "data/brand_images". Urls of 11 characters or fewer get no logo path.
				if (StringUtils.isNotEmpty(logoUrl) && logoUrl.length() > 11) {
					brand.setLogoPath(brandLogoPrefix + logoUrl.substring(11));
				}
				brand.setCategory(firstLetter);
				brands.add(brand);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return brands;
	}
	
	/**
	 * brandId is bound as a string argument. Each series row's category is its factory name, or
	 * the brand name when the factory name is empty.
	 */
	public static List querySerials(int brandId) {

		Cursor cursor = null;

		ArrayList serials = new ArrayList();
		SQLiteDatabase sqlite = getDatabase();
 
		try {
			cursor = sqlite.rawQuery("select brand_name,factory_name,serial_id,logo_url,serial_name from t_car where brand_id = ? and type is 'serial'", new String[] { String.valueOf(brandId) });
			while (cursor.moveToNext()) {
				String brandName = cursor.getString(0);
				String factoryName = cursor.getString(1);
				int serialId = cursor.getInt(2);
				String logoUrl = cursor.getString(3);
				String serialName = cursor.getString(4);

				CarModel serial = new CarModel();
				serial.setBrandId(brandId);
				serial.setCarId(serialId);
				serial.setLogoUrl(logoUrl);
				// Series logos drop the first 12 characters and get no folder prefix, so a
				// 20-character url keeps its last 8.
				if (StringUtils.isNotEmpty(logoUrl) && logoUrl.length() > 12) {
					serial.setLogoPath(logoUrl.substring(12));
				}
				serial.setName(serialName);
				serial.setCategory(
						StringUtils.isNotEmpty(factoryName) ? factoryName : brandName);
				serials.add(serial);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return serials;
	}

	/**
	 * Streams the asset byte for byte over dbFile and truncates any existing file. Failures are
	 * only printed, and both streams are closed in every case.
	 */
	private static void copyAssetDatabase(File dbFile) {
		dbFile.getParentFile().mkdirs();
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = CoreContext.getApplication().getAssets().open("data/carinfo.mp3");
			out = new FileOutputStream(dbFile);
			DisplayUtils.copy(in, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DisplayUtils.closeQuietly(in);
			DisplayUtils.closeQuietly(out);
		}
	}

	/**
	 * The app's databases folder: /data/data/<package>/databases on a device.
	 */
	private static File getDatabaseFile() {
		return CoreContext.getApplication().getDatabasePath("carinfo.db");
	}
}
