/*
 * Splash screen that shows its layout, schedules SplashToMainRunnable two seconds later through
 * CoreContext.postDelayed and starts SplashInitRunnable on a new thread. saveDefaultCategories
 * seeds the stored categories from AppConfig's parallel id and title arrays, but only when the DAO
 * query returns none.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Bundle;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseTitleActivity {
	final void saveDefaultCategories() {
		// store the default categories when none are saved yet
		if (StringUtils.isEmptyCollection(QicheDao.getInstance().getCategoriesByMine(2))) {
			List categories = new ArrayList();
			// categoryTitles is read at the same index, so it must be at least as long as
			// categoryIds.
			for (int index = 0; index < AppConfig.categoryIds.length; index++) {
				CategoryEntity category = new CategoryEntity();
				category.setCategoryId(AppConfig.categoryIds[index]);
				category.setCategoryName(AppConfig.categoryTitles[index]);
				category.setMine(1);
				categories.add(category);
			}
			QicheDao.getInstance().saveCategories(categories);
		}
	}
	
	private void loadInBackground() {
		new Thread(new SplashInitRunnable(this)).start();
	}

	@Override
	public void initData() {

	}

	@Override
	public String getStatName() {
		return "闪屏";
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void releaseResources() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUseBaseLayout(false);
		setContentView(LayoutRes.toutiao__activity_splash);
		// The 2000 ms timer starts before the background thread, and the two run independently of
		// each other.
		CoreContext.postDelayed(new SplashToMainRunnable(this), 2000);
		loadInBackground();
	}

}
