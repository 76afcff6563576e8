/*
 * Base activity that wraps each subclass layout in a shared title-bar layout and forwards every
 * lifecycle callback to an ActivityInterceptor. setContentView applies the skin theme, inflates
 * the base layout and places the subclass view in its content frame. It then looks up the title
 * bar widgets and calls the subclass hooks initData and initListeners, in that order. With
 * useBaseLayout turned off, the subclass layout is set directly and the title bar fields stay
 * null, so the null-checking helpers do nothing. Keyboard and toast actions are posted through
 * CoreContext rather than run during the call.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.core.app.ActivityInterceptor;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.app.StatNameProvider;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.skin.SkinManager;

public abstract class BaseTitleActivity extends FragmentActivity implements View.OnClickListener, StatNameProvider {
    protected ImageButton backButton;
    protected Button rightButton;
    private ImageButton rightImageButton;
    private TextView titleView;
    private LinearLayout baseLayout;
    private RelativeLayout titleBar;

    /**
     * Defaults to true. It is read only inside setContentView, so setUseBaseLayout must be called
     * before that to take effect.
     */
    private boolean useBaseLayout = true;

    /**
     * Given this activity both as the activity and as its StatNameProvider. Each lifecycle
     * override calls it after the matching super call.
     */
    private ActivityInterceptor lifecycleHelper = new ActivityInterceptor(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lifecycleHelper.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.onSaveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHelper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lifecycleHelper.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
        // releaseResources runs after the interceptor's onDestroy, as the last teardown step.
        releaseResources();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The theme is set before any inflation so the inflated views resolve the current skin's
        // theme attributes.
        setTheme(SkinManager.getInstance(this).getThemeResId());
        if (useBaseLayout) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            baseLayout = (LinearLayout) inflater.inflate(LayoutRes.toutiao__activity_base, null);
            FrameLayout frameLayoutContent = (FrameLayout) baseLayout.findViewById(ViewIds.view_content);
            // The subclass view is added at index 0, so it is drawn beneath any other children the
            // content frame already holds.
            frameLayoutContent.addView(inflater.inflate(layoutResID, null), 0);
            super.setContentView(baseLayout);
            // initViews reads baseLayout, so it must follow the inflation above.
            initViews();
        } else {
            super.setContentView(layoutResID);
        }
        // On both paths the subclass hooks run only after the content view exists, with data set
        // up before listeners.
        initData();
        initListeners();
    }

    public void setUseBaseLayout(boolean useBaseLayout) {
        this.useBaseLayout = useBaseLayout;
    }

    /**
     * Finds the title bar widgets and registers this activity as the click listener for the back,
     * right text and right image buttons.
     */
    private void initViews() {
        if (baseLayout != null) {
            backButton = (ImageButton) baseLayout.findViewById(ViewIds.btn_left);
            rightButton = (Button) baseLayout.findViewById(ViewIds.btn_right);
            rightImageButton = (ImageButton) baseLayout.findViewById(ViewIds.ibtn_right);
            titleView = (TextView) baseLayout.findViewById(ViewIds.tv_title);
            titleBar = (RelativeLayout) baseLayout.findViewById(ViewIds.title_bar);
            backButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            rightImageButton.setOnClickListener(this);
        }
    }

    /**
     * Switches the title bar background, title colour and back icon between night and day
     * resources. It uses the title bar fields without null checks, so the base layout must have
     * been set up first.
     */
    public void applyTheme(boolean detailsNightMode) {
        if (detailsNightMode) {
            titleBar.setBackgroundResource(DrawableRes.toutiao__bg_title_bar_night);
            titleView.setTextColor(getResources().getColor(ColorRes.title_bar_text_color_night));
            backButton.setImageResource(DrawableRes.toutiao__btn_back_night);

        } else {
            titleBar.setBackgroundResource(DrawableRes.toutiao__bg_title_bar);
            titleView.setTextColor(getResources().getColor(ColorRes.title_bar_text_color_day));
            backButton.setImageResource(DrawableRes.toutiao__btn_back_day);
        }
    }

    protected void hideRightButton() {
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
    }

    protected void showRightButton() {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    protected void showTitleView() {
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting a title also makes the title view visible; without the base layout nothing happens.
     */
    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
            showTitleView();
        }
    }

    public abstract void initListeners();

    public abstract void initData();

    public abstract void releaseResources();

    /**
     * @param view 输入框
     */
    protected void showKeyboardDelayed(View view) {
        // The keyboard is shown by a ShowKeyboardRunnable posted 50 ms later, not during this
        // call; the caller passes the input field that should receive it.
        CoreContext.postDelayed(new ShowKeyboardRunnable(this, view), 50);
    }

    /**
     * @param view 输入框
     */
    protected void hideKeyboardDelayed(View view) {
        CoreContext.postDelayed(new HideKeyboardRunnable(this, view), 50);
    }

    protected void showToastLater(String message) {
        // The toast is shown later by ShowToastRunnable, using the application context and a short
        // duration.
        CoreContext.post(new ShowToastRunnable(this, message));
    }

    protected void setRightButtonText(String text) {
        // A null text leaves the button as it is; otherwise the text is set and the button is made
        // visible.
        if (rightButton != null && text != null) {
            rightButton.setText(text);
            showRightButton();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here. Clicks on the right buttons also reach this method
        // but are ignored unless a subclass overrides it.
        if (v == backButton) {
            finish();
        }
    }
}
