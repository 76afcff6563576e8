/*
 * Steps the Robolectric main looper in 100 ms slices for up to 30 seconds of wall time. On each
 * pass it follows every started activity and answers the role question, stopping once the news
 * list of the main pager's current page holds more than one item. It then idles one more second
 * and prints the activity, the channel tab names and each row's shown title. Finally it draws the
 * window's decor view into an ARGB bitmap and saves it as PNG. StandInServer starts once for the
 * class before the activity is created.
 */
package cn.callalin.android.qichetoutiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;

/**
 * The README's start command (mvn -q test -Dtest=AppHost): Robolectric, the host, creates the
 * manifest's application and launcher activity with the stand-in server running, starts each
 * activity the app starts as Android would and lets time pass, then prints what the screen shows and
 * saves it as target/app-start.png. On a first run the guide asks who the user is; the host answers
 * its last choice ("随便看看") as a user would. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @BeforeClass
    public static void startServers() {
        StandInServer.start();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        ListView list = null;
        // The deadline is in real time, while each pass advances looper time by 100 ms, so the
        // number of passes depends on how fast the machine runs.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RadioGroup roles = (RadioGroup) screen.findViewById(ViewIds.start1_radio_group);
            // The role group is answered with rb3 on every pass while it is shown.
            if (roles != null && roles.isShown()) {
                roles.check(R.id.rb3);
            }
            // getNextStartedActivity consumes the intent, so each started activity is built once
            // and the screen followed is always the last one opened.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            }
            if (screen instanceof MainActivity) {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.main_viewpager);
                View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
                list = page == null ? null : (ListView) page.findViewById(ViewIds.news_list);
                // One item is the footer alone, so more than one means articles have arrived.
                if (list != null && list.getAdapter().getCount() > 1) {
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
        LinearLayout tabs = (LinearLayout) screen.findViewById(R.id.main_channel_content);
        StringBuilder names = new StringBuilder();
        // tabs is null when the loop ended on another activity. The guard then leaves the channel
        // line empty.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            names.append(i == 0 ? "" : " | ").append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println("Channels: " + names);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh with getView(i, null, list), so rows off screen are listed too.
            View row = list.getAdapter().getView(i, null, list);
            TextView title = shownTitle(row);
            if (title != null) {
                System.out.println("  " + (i + 1) + ". " + title.getText());
            }
        }

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path "target" is relative to the working directory. PNG is lossless, so the quality
        // value of 100 has no effect on it.
        File png = new File("target", "app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws Exception {
        // The class is loaded from the component's name, so each intent followed must name an
        // explicit component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The title of the row's form the row shows (text, one image or three images). */
    private static TextView shownTitle(View row) {
        // The switcher holds one child per row form, and the visible child is the form in use.
        ViewGroup forms = (ViewGroup) row.findViewById(ViewIds.item_list_news_switcher);
        for (int i = 0; forms != null && i < forms.getChildCount(); i++) {
            View form = forms.getChildAt(i);
            if (form.getVisibility() == View.VISIBLE) {
                // Each form carries a different title id, and the first id found in the visible
                // form is returned.
                for (int id : new int[]{ViewIds.item_list_news_title0, ViewIds.item_list_news_title1, ViewIds.item_list_news_title2}) {
                    if (form.findViewById(id) != null) {
                        return (TextView) form.findViewById(id);
                    }
                }
            }
        }
        return null;
    }
}
