/*
 * Checks the annotation-driven injection in BaseActivity and BaseFragment. It covers the layout
 * from @InjectLayout, views from @InjectView, intent extras from @InjectExtra, click handlers from
 * @OnClick and the @InitMethod call. It also checks that @InstanceState fields are saved and
 * restored across recreation and that a fragment's @OnActivityResult method receives the result
 * matching its request code.
 */
package cn.callalin.android.core.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.core.annotation.InitMethod;
import cn.callalin.android.core.annotation.InjectExtra;
import cn.callalin.android.core.annotation.InjectLayout;
import cn.callalin.android.core.annotation.InjectView;
import cn.callalin.android.core.annotation.InstanceState;
import cn.callalin.android.core.annotation.OnActivityResult;
import cn.callalin.android.core.annotation.OnClick;
import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.app.BaseFragment;
import cn.callalin.android.core.app.CoreContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewInjectorTest {

    /**
     * simple_list_item_1 contains text1, the view injected and clicked below.
     */
    @InjectLayout(id = android.R.layout.simple_list_item_1)
    public static class SampleActivity extends BaseActivity {
        @InjectView(id = android.R.id.text1)
        TextView text;
        @InjectExtra("name")
        String name;
        @InstanceState
        String draft;
        int clicks;
        View clickedView;

        /**
         * Runs after views and extras are injected, since it puts the injected name into the
         * injected view.
         */
        @InitMethod
        void fillIn() {
            text.setText(name);
        }

        /**
         * A private method is still bound to the view's clicks and receives the clicked view.
         */
        @OnClick(ids = android.R.id.text1)
        private void textClicked(View v) {
            clicks++;
            clickedView = v;
        }

        @Override
        public String getStatName() {
            return "sample";
        }
    }

    @InjectLayout(id = android.R.layout.simple_list_item_1)
    public static class SampleFragment extends BaseFragment {
        @InstanceState
        String draft;
        Intent picked;

        /**
         * Only results with request code 7 reach this method, which receives the data intent.
         */
        @OnActivityResult(requestCode = 7)
        private void picked(Intent data) {
            picked = data;
        }

        @Override
        public String getStatName() {
            return "sample";
        }
    }

    @Before
    public void setUp() {
        // CoreContext is initialised with the application before any sample screen is built.
        CoreContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void annotatedActivityGetsLayoutViewsExtrasAndClicks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SampleActivity.class).putExtra("name", "车");
        // setup runs the full lifecycle up to resume, so injection and the init method have run by
        // the time get returns.
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class, intent).setup().get();

        assertSame(activity.findViewById(android.R.id.text1), activity.text);
        assertEquals("车", activity.text.getText().toString());
        activity.text.performClick();
        assertEquals(1, activity.clicks);
        assertSame(activity.text, activity.clickedView);
    }

    @Test
    public void markedFieldsSurviveRecreation() {
        // No name extra is given here, so the injected name is null.
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        controller.get().draft = "half written";
        Bundle state = new Bundle();
        // Saving the state captures the @InstanceState field, which setup(state) then restores
        // into a new activity.
        controller.saveInstanceState(state);

        SampleActivity restored = Robolectric.buildActivity(SampleActivity.class).setup(state).get();
        assertEquals("half written", restored.draft);
    }

    @Test
    public void annotatedFragmentKeepsMarkedFieldsAndGetsResults() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SampleFragment fragment = new SampleFragment();
        // commitNow adds the fragment synchronously. The tag lets the restored activity find it
        // again.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "sample").commitNow();
        Intent data = new Intent();
        // Result code -1 is Activity.RESULT_OK. The data intent should arrive unchanged.
        fragment.onActivityResult(7, -1, data);
        assertSame(data, fragment.picked);

        fragment.draft = "half written";
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The restored activity recreates the fragment from the saved state, and the fragment's
        // draft comes back with it.
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
        assertEquals("half written",
                ((SampleFragment) restored.getSupportFragmentManager().findFragmentByTag("sample")).draft);
    }
}
