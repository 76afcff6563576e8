/*
 * Tests the first screens through their real activities. StandInServer starts once when the class
 * loads, and the app's data access object is reset before each test. launch builds StartActivity
 * from the launcher intent. next opens whatever activity the given one started last. page idles
 * the looper and finds a guide page by fragment type. savedAnswers reads the guide's answers back
 * from the user config as JSON. A saved user config skips the guide and goes to the splash, whose
 * delay leads to MainActivity. Without one, the chosen role decides which pages follow and what
 * profile is stored and sent.
 */
package cn.callalin.android.qichetoutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.app.CoreJobsTest;
import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.SplashActivity;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.api.ArticleApiTest;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.news.BudgetFragment;
import cn.callalin.android.qichetoutiao.lib.news.CarInfoFragment;
import cn.callalin.android.qichetoutiao.lib.news.CarUsageFragment;
import cn.callalin.android.qichetoutiao.lib.news.UserRoleFragment;
import cn.callalin.android.select.car.activity.SelectCar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.server.StandInServer;

/** J1-J3: the launcher, the guide's pages by role, the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The field is static, so the server starts when the class is initialized and serves every
     * test in it.
     */
    static StandInServer server = StandInServer.start();

    @Before
    public void setUp() throws Exception {
        ArticleApiTest.resetDao();
    }

    /** The activity the manifest's launcher intent starts. */
    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // StartActivity is built whatever component the launch intent names. setup() runs it
        // through create, start and resume.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** Opens the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // The started intent is consumed. With none left, intent is null and reading its component
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The guide page on screen, once the pager has laid it out. */
    static View page(StartActivity start, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            // Only the first fragment of the requested type is used. If no fragment matches, the
            // page is reported as not shown.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    static JSONObject savedAnswers() throws Exception {
        // The user config's text is parsed as a JSON object, so it must hold valid JSON.
        return new JSONObject(QicheDao.getInstance().getUserConfig().getConfig());
    }

    @Test
    public void laterStartGoesThroughTheSplashToTheNews() throws Exception {
        ConfigEntity config = new ConfigEntity();
        config.setConfigGroup("user");
        // Saving a user config with a role beforehand makes the launcher skip the guide.
        config.setConfig("{\"userRole\":\"随便看看\"}");
        QicheDao.getInstance().saveConfig(config);
        Activity start = launch();
        // StartActivity finishes at once and starts the splash.
        assertTrue(start.isFinishing());
        SplashActivity splash = next(start);
        // The splash seeds the channels, loads the menu config and sends the profile not yet sent.
        CoreJobsTest.await(() -> QicheDao.getInstance().getUserConfig().getUploadTime() > 0
                && !UserConfig.getSlideConfig().isEmpty());
        assertTrue(server.profiles().contains("{\"userRole\":\"随便看看\"}"));
        // Seven channels in all, two of which are not among the mine categories returned here.
        // HomeJobsTest expects the main screen to show seven tabs.
        assertEquals(7, QicheDao.getInstance().getMineCategories().size() + 2);
        assertFalse(splash.isFinishing());
        // The splash stays up until two seconds of looper time pass, then finishes and starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash);
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.main_channel_content);
        // Tab index 2 is the third channel and carries a seeded name.
        assertEquals("新车速递", ((TextView) tabs.getChildAt(2)).getText());
        ListView list = (ListView) main.findViewById(ViewIds.news_list);
        CoreJobsTest.await(() -> list.getAdapter().getCount() > 1);
    }

    @Test
    public void carOwnerPicksACarAndAgeAndTheAnswersAreSavedAndSent() throws Exception {
        StartActivity start = (StartActivity) launch();
        ((RadioGroup) page(start, UserRoleFragment.class).findViewById(ViewIds.start1_radio_group)).check(ViewIds.rb1);
        View carPage = page(start, CarInfoFragment.class);
        carPage.findViewById(ViewIds.start2_btn_choose_car).performClick();

        // The car picker, as the user goes through it: a brand, then a series.
        ShadowActivity.IntentForResult forResult = shadowOf(start).getNextStartedActivityForResult();
        Activity brands = Robolectric.buildActivity(SelectCar.class, forResult.intent).setup().get();
        ((ListView) brands.findViewById(cn.callalin.android.select.car.ViewIds.list_view)).performItemClick(null, 1, 1);
        Activity series = next(brands);
        ((ListView) series.findViewById(cn.callalin.android.select.car.ViewIds.list_view)).performItemClick(null, 1, 1);
        // The series result goes back to the brand list first, which then sets its own result for
        // the guide.
        shadowOf(brands).receiveResult(series.getIntent(), Activity.RESULT_OK, shadowOf(series).getResultIntent());
        // Both pickers' intents look alike to ShadowActivity.receiveResult: the result is handed
        // to the guide as the system would.
        ReflectionHelpers.callInstanceMethod(Activity.class, start, "onActivityResult",
                ClassParameter.from(int.class, forResult.requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, shadowOf(brands).getResultIntent()));
        // After the result arrives, the car button shows the picked series name.
        assertEquals("宝马X5", ((Button) carPage.findViewById(ViewIds.start2_btn_choose_car)).getText().toString());

        ((RadioGroup) carPage.findViewById(ViewIds.start2_radio_group)).check(ViewIds.rb2);
        carPage.findViewById(ViewIds.btn_next).performClick();
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        JSONObject answers = savedAnswers();
        assertEquals("有车一族", answers.getString("userRole"));
        // Only the "-" plus series-name ending of carSerialId is checked; the part before it is
        // not.
        assertTrue(answers.getString("carSerialId").endsWith("-宝马X5"));
        // On the driving-age group, rb2 saves "1-3年".
        assertEquals("1-3年", answers.getString("drivingAge"));
        // The test waits for the upload: the server must receive exactly the JSON that was saved.
        CoreJobsTest.await(() -> server.profiles().contains(answers.toString()));
    }

    @Test
    public void buyerAnswersUsageAndBudgetAndBrowserGoesStraightIn() throws Exception {
        StartActivity start = (StartActivity) launch();
        ((RadioGroup) page(start, UserRoleFragment.class).findViewById(ViewIds.start1_radio_group)).check(ViewIds.rb2);
        View usage = page(start, CarUsageFragment.class);
        GridView usages = (GridView) usage.findViewById(ViewIds.start3_grid);
        usages.performItemClick(null, 0, 0);
        // Usage items 0 and 3 are both kept, in the order picked, as the carUsages array.
        usages.performItemClick(null, 3, 3);
        usage.findViewById(ViewIds.btn_next).performClick();
        View budget = page(start, BudgetFragment.class);
        GridView budgets = (GridView) budget.findViewById(ViewIds.start4_grid);
        budgets.performItemClick(null, 1, 1);
        // Budget item 1 is picked first, then item 4; only the later pick is saved.
        budgets.performItemClick(null, 4, 4);
        budget.findViewById(ViewIds.btn_next).performClick();
        assertTrue(start.isFinishing());
        JSONObject answers = savedAnswers();
        assertEquals("打算买车", answers.getString("userRole"));
        assertEquals("[\"上下班\",\"自驾游\"]", answers.getJSONArray("carUsages").toString());
        // One budget only: the last one picked.
        assertEquals("15-20万", answers.getString("budget"));

        // The last role skips the pages.
        RuntimeEnvironment.getApplication().deleteDatabase("qiche.db");
        ArticleApiTest.resetDao();
        start = (StartActivity) launch();
        ((RadioGroup) page(start, UserRoleFragment.class).findViewById(ViewIds.start1_radio_group)).check(R.id.rb3);
        // Checking rb3 finishes the guide at once, saving only the role.
        assertTrue(start.isFinishing());
        assertEquals("随便看看", savedAnswers().getString("userRole"));
    }
}
