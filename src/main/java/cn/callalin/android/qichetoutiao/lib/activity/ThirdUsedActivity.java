/*
 * Hosts a NewsListFragment for one category given in the launch intent, with a title and a stats
 * name taken from the intent or from fixed defaults. onCreate sets the layout and finds the root
 * view. initData reads the extras, sets the title and adds the fragment. onResume repaints the
 * root for day or night mode.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;

public class ThirdUsedActivity extends BaseTitleActivity {

	private long categoryId;
	private String title;
	private String productName;

	private NewsListFragment contentFragment;

	private View rootView;

	private void applyTheme() {
		if (UserConfig.getDetailsNightMode()) {
			rootView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
		} else {
			rootView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
		}
	}

	@Override
	public void initData() {
		// When the category id extra is missing, 0 is used.
		categoryId = getIntent().getLongExtra("__top_extra_category_id__", 0);
		productName = getIntent().getStringExtra("__top_extra_product_name__");
		title = getIntent().getStringExtra("__top_extra_title__");
		// When StringUtils.isEmpty reports the extra as empty, a fixed default is used;
		// getStatName returns this value.
		if (StringUtils.isEmpty(productName)) {
			productName = "等罚钱吧";
		}

		if (StringUtils.isEmpty(title)) {
			title = "汽车资讯";
		}
		setTitleText(title);
		contentFragment = new NewsListFragment();
		// The category is set before the fragment is added, so the fragment has it from the start.
		contentFragment.setCategoryId(categoryId);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.add(ViewIds.third_used_content, contentFragment);
		fragmentTransaction.commit();
	}

	@Override
	public String getStatName() {
		return productName;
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
		setContentView(LayoutRes.toutiao_activity_third_used);
		// applyTheme uses rootView, so it has to be looked up right after the layout is set.
		rootView = findViewById(ViewIds.third_used_root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applied on every resume, so a night-mode change made on another screen shows when the
		// user comes back.
		applyTheme();
	}
}
