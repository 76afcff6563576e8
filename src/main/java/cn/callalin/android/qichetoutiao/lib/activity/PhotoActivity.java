/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, starting on the page
 * whose URL matches the one that was clicked. initData reads both extras, picks the start index
 * and builds the image display options. initListeners then binds the views and calls initViews,
 * which needs imageUrls and currentIndex to be set already. Each page change updates currentIndex
 * and the "n" counter, and onClick routes the back and save buttons. downloadImage does not fetch
 * anything itself; it passes one URL on in a broadcast.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.data.ArticleHelper;
import cn.callalin.android.qichetoutiao.lib.view.MyViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseTitleActivity implements
        ViewPager.OnPageChangeListener {
	private MyViewPager viewPager;
	private PhotoPagerAdapter adapter;

	private TextView currentCountView;
	private TextView totalCountView;
	private TextView descView;
	private TextView authorView;
	private TextView timeView;

	private ImageView backView;
	private Button saveButton;
	private Button shareButton;
	private LinearLayout bottomView;

	/**
	 * initViews reads its length, so it must be non-null by the time initListeners runs.
	 */
	String[] imageUrls;
	private String clickUrl;
	/**
	 * Zero-based page index; the on-screen counter shows it plus one.
	 */
	private int currentIndex;

	DisplayImageOptions displayOptions;
	/**
	 * Offsets are fractions of the view's own height: -1.0 is one full height above, 0.0 is the
	 * resting place and 1.0 is one full height below. So this one moves from -1 to 0,
	 * slideOutToTop moves from 0 to -1, and the bottom pair mirrors them with +1. initData sets
	 * every duration to 500 ms.
	 */
	private TranslateAnimation slideInFromTop = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
			0.0f);
	private TranslateAnimation slideOutToTop = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			-1.0f);
	private TranslateAnimation slideInFromBottom = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
			0.0f);
	private TranslateAnimation slideOutToBottom = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			1.0f);

	ArticleHelper settingsHelper;
	private List items = new ArrayList();

	private void showPosition(int position) {
		// Evaluated left to right, so the integer add happens first: index 2 shows "3", not "21".
		currentCountView.setText(position + 1 + "");
	}

	final void downloadImage(String imageUrl) {
		// The broadcast carries only the URL under this extra key; whichever receiver handles the
		// action does the download.
		Intent intent = new Intent("cn.callalin.android.qichetoutiao.download_one_image");
		intent.putExtra("__toutiao_extra_url__", imageUrl);
		sendBroadcast(intent);
	}

	private void initViews() {
		totalCountView.setText("" + imageUrls.length);
		showPosition(currentIndex);
		adapter = new PhotoPagerAdapter(this);
		viewPager.setAdapter(adapter);
		// Must follow setAdapter, because the pager has no pages to select before that.
		viewPager.setCurrentItem(currentIndex);
	}

	private int findInitialIndex() {
		// Stays 0 when either input is null or nothing matches, and the first match wins when URLs
		// repeat; for example, a clickUrl equal to imageUrls[3] gives 3.
		int result = 0;
		if (imageUrls == null || clickUrl == null) {
			return result;
		}
		for (int i = 0; i < imageUrls.length; i++) {
			if (clickUrl.equals(imageUrls[i])) {
				result = i;
				break;
			}
		}
		return result;
	}

	private void saveImage() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The index is stored first because showPosition and onPhotoShown both read it.
		currentIndex = position;
		showPosition(currentIndex);
		onPhotoShown(currentIndex);
	}

	/**
	 * Hook called on every page selection with the new index; it does nothing here.
	 */
	public void onPhotoShown(int position) {
	}

	@Override
	public void initData() {
		imageUrls = getIntent().getStringArrayExtra(
				"__extra_image_uri__");
		clickUrl = getIntent().getStringExtra("__extra_click_url__");
		// Must come after the two extras are read, since it compares clickUrl against imageUrls.
		currentIndex = findInitialIndex();

		// Images are cached in memory and on disk, rotated by their EXIF data, and replaced by the
		// failure drawable when loading fails. They are decoded as RGB_565 (2 bytes per pixel
		// instead of 4 for ARGB_8888) and stretched exactly to the target size.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.showImageOnFail(DrawableRes.toutiao__img_load_failure)
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		settingsHelper = new ArticleHelper();

		slideInFromTop.setDuration(500);
		slideOutToTop.setDuration(500);
		slideInFromBottom.setDuration(500);
		slideOutToBottom.setDuration(500);
	}

	@Override
	public String getStatName() {
		return "照片详情";
	}

	@Override
	public void initListeners() {
		bottomView = (LinearLayout) findViewById(ViewIds.school_picture_bottom_view);
		currentCountView = (TextView) findViewById(ViewIds.school_picture_tv_photo_current_count);
		totalCountView = (TextView) findViewById(ViewIds.school_picture_tv_photo_total_count);
		descView = (TextView) findViewById(ViewIds.school_picture_tv_desc);
		authorView = (TextView) findViewById(ViewIds.school_picture_tv_author);
		timeView = (TextView) findViewById(ViewIds.school_picture_tv_time);
		backView = (ImageView) findViewById(ViewIds.school_picture_btn_back);
		// Passing this sends every button click through onClick below.
		backView.setOnClickListener(this);
		shareButton = (Button) findViewById(ViewIds.school_picture_btn_share);
		shareButton.setOnClickListener(this);
		saveButton = (Button) findViewById(ViewIds.school_picture_btn_save);
		saveButton.setOnClickListener(this);
		viewPager = (MyViewPager) findViewById(ViewIds.school_picture_vp_photo);
		// Registering this activity is what keeps onPageSelected, and therefore the counter, in
		// step with swipes.
		viewPager.setOnPageChangeListener(this);

		// Runs last because it writes to the views found just above.
		initViews();
	}

	@Override
	public void releaseResources() {

	}

	@Override
	public void onClick(View view) {
		// Matches by identity against the stored views; any other view goes to the base class.
		if (view == backView) {
			finish();
		} else if (view == saveButton) {
			saveImage();
		} else if (view == shareButton) {
			// the share button has no action
		} else {
			super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUseBaseLayout(false);
		setContentView(LayoutRes.toutiao__activity_school_picture_new);
	}
}
