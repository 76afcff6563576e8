/*
 * Runs a two-level car picker in which each level is its own instance of this activity. Step 1
 * lists brands plus a hot-brand row; a brand tap starts step 2, which lists that brand's series,
 * with request code 1234. In type 1000, the default, a series tap returns that CarModel, and step
 * 1 forwards it to its own caller. In type 1100, the have, drive and interested lists and the
 * chief car go down in extras, tag step 2's series, and come back up through returnTagLists when a
 * level closes.
 */
package cn.callalin.android.select.car.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.app.BaseActivity;
import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.select.car.DrawableIds;
import cn.callalin.android.select.car.LayoutIds;
import cn.callalin.android.select.car.StyleIds;
import cn.callalin.android.select.car.ViewIds;
import cn.callalin.android.select.car.logo.CarInfoDatabase;
import cn.callalin.android.select.car.logo.LogoLoader;
import cn.callalin.android.select.car.model.CarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCar extends BaseActivity {

    private ListView listView;
    /**
     * selectType comes from select_type__ and defaults to 1000: 1000 returns one picked car, while
     * 1100 tracks tag lists.
     */
    int selectType;
    /**
     * step is 1 for brands and 2 for a brand's series, defaulting to 1; maxStep defaults to 2 and
     * is forwarded to the child.
     */
    int step;
    int maxStep;
    boolean showCarLogo;
    String title;
    /**
     * Holds the logo of the brand last tapped at step 1, kept only when showCarLogo is set in type
     * 1000.
     */
    String carLogoPath;
    boolean imageToastShown;
    LogoLoader logoLoader;
    String defaultCarImagePath;
    CarListAdapter adapter;

    private Map extraMap = new HashMap();

    /**
     * Tag lists for type 1100; chiefCar may stay null.
     */
    ArrayList haveCars;
    ArrayList interestedCars;
    ArrayList driveCars;
    CarModel chiefCar;
    List cars;

    private void loadIntentData() {
        Intent intent = getIntent();
        String titleIntent = intent.getStringExtra("__title__");
        // An absent or empty title leaves the layout's own title text in place.
        if (!StringUtils.isEmpty(titleIntent)) {
            TextView title = (TextView) findViewById(ViewIds.select_city_title);
            title.setText(titleIntent);
        }
        showCarLogo = intent.getBooleanExtra("car_logo", false);
        defaultCarImagePath = intent.getStringExtra("default_car_image_path");
        selectType = intent.getIntExtra("select_type__", 1000);
        step = intent.getIntExtra("__step__", 1);
        maxStep = intent.getIntExtra("__max_step__", 2);
        switch (step) {
            case 1:
                cars = CarInfoDatabase.queryBrands(false);
                if (selectType == 1100) {
                    haveCars = (ArrayList) intent.getSerializableExtra("have_data");
                    driveCars = (ArrayList) intent.getSerializableExtra("drive_data");
                    interestedCars = (ArrayList) intent.getSerializableExtra("interested_data");
                    CarModel carModel = (CarModel) intent.getSerializableExtra("chief_data");
                    // Any list that isEmptyCollection reports is swapped for a new ArrayList
                    // before being forwarded to step 2.
                    if (StringUtils.isEmptyCollection(haveCars)) {
                        haveCars = new ArrayList();
                    }
                    if (StringUtils.isEmptyCollection(driveCars)) {
                        driveCars = new ArrayList();
                    }
                    if (StringUtils.isEmptyCollection(interestedCars)) {
                        interestedCars = new ArrayList();
                    }
                    if (carModel != null) {
                        chiefCar = carModel;
                    }
                }
                break;
            case 2:
                // A missing _key__ gives brandId -1, which is passed straight to querySerials.
                int brandId = intent.getIntExtra("_key__", -1);
                title = intent.getStringExtra("__title__");
                cars = CarInfoDatabase.querySerials(brandId);
                if (selectType == 1100) {
                    // Unlike step 1, step 2 takes the lists as given and calls contains on each,
                    // so it relies on step 1 sending real lists.
                    haveCars = (ArrayList) intent.getSerializableExtra("have_data");
                    driveCars = (ArrayList) intent.getSerializableExtra("drive_data");
                    interestedCars = (ArrayList) intent.getSerializableExtra("interested_data");
                    chiefCar = (CarModel) intent.getSerializableExtra("chief_data");
                    // Tag precedence follows the order of the checks: HAVE, then DRIVEN, then
                    // INTERESTED, then CHIEF. contains goes through CarModel.equals, which
                    // compares carId only. So a series with carId 7 that is in haveCars and is
                    // also chiefCar gets HAVE, never CHIEF.
                    for (Object car : cars) {
                        CarModel carModel = (CarModel) car;
                        if (haveCars.contains(carModel)) {
                            carModel.setTag(CarModel.HAVE);
                            continue;
                        }
                        if (driveCars.contains(carModel)) {
                            carModel.setTag(CarModel.DRIVEN);
                            continue;
                        }
                        if (interestedCars.contains(carModel)) {
                            carModel.setTag(CarModel.INTERESTED);
                            continue;
                        }
                        if (carModel.equals(chiefCar)) {
                            carModel.setTag(CarModel.CHIEF);
                        }
                    }
                }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadIntentData, which looks up the title view, and
        // loadIntentData must run before initViews, which hands cars to the adapter.
        setContentView(LayoutIds.select_car);
        loadIntentData();
        initViews();
    }

    /**
     * Opens the tagging dialog for the car at position in cars. Each of the four buttons gets its
     * own listener bound to that car, the two buttons passed in (cBtn first) and the dialog; the
     * chief listener also gets the inflated view.
     */
    final void showSelectPopup(int position,final Button btn,final Button cBtn) {
        final CarModel carModel = (CarModel) cars.get(position);


        final Dialog dialog = new Dialog(this, StyleIds.dialog);
        View v = View.inflate(this, LayoutIds.select_car_pop, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        v.findViewById(ViewIds.have).setOnClickListener(new OwnCarClickListener(this,carModel, cBtn, btn, dialog));

        v.findViewById(ViewIds.drived).setOnClickListener(new  PastCarClickListener(this,carModel, cBtn, btn, dialog));

        v.findViewById(ViewIds.interested).setOnClickListener(new InterestedCarClickListener(this,carModel,cBtn,btn,dialog));

        v.findViewById(ViewIds.chief).setOnClickListener(new ShowChiefMenuListener(this,v,dialog,carModel));
        dialog.show();
    }

    private void initViews() {
        if (step == 1) {
            findViewById(ViewIds.top_ok).setOnClickListener(new OpenUploadCarListener(this));
        } else
            findViewById(ViewIds.top_ok).setOnClickListener(new OpenUploadCarAltListener(this));
        listView = (ListView) findViewById(ViewIds.list_view);
        adapter = new CarListAdapter(this, this, cars, listView);
        listView.setDividerHeight(0);
        listView.setFocusable(false);
        listView.setAdapter(adapter);
        listView.setFastScrollEnabled(true);
        listView.setFocusable(false);
        listView.setOnItemClickListener(new CarItemClickListener(this));


        View back = findViewById(ViewIds.top_back);
        back.setOnClickListener(new BackClickListener(this));
    }


    @Override
    public String getStatName() {
        return "选择车型";
    }


    private void showHotBrands() {

        findViewById(ViewIds.select_car_hot_brand).setVisibility(View.VISIBLE);
        LinearLayout panel = (LinearLayout) findViewById(ViewIds.select_car_horizontal_panel);
        // Clearing first matters because onResume calls this every time step 1 returns to the
        // front, such as after step 2 closes; without it, tiles would pile up.
        panel.removeAllViews();
        List<CarModel> hot = CarInfoDatabase.queryBrands(true);
        for (CarModel c : hot) {
            ImageView img = new ImageView(this);
            img.setLayoutParams(new ViewGroup.LayoutParams(StringUtils.dip2px(40), StringUtils.dip2px(40)));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageDrawable(CoreContext.loadDrawable(c.getLogoPath()));
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setBackgroundResource(DrawableIds.logo_bg);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(img);
            linearLayout.setOnClickListener(new StartCarSelectionListener(this,c));
            // Each tile is 50 dp square with 5 dp side margins, so it takes 60 dp of the row; the
            // 40 dp logo inside is centred and stretched with FIT_XY.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StringUtils.dip2px(50), StringUtils.dip2px(50));
            params.leftMargin = StringUtils.dip2px(5);
            params.rightMargin = StringUtils.dip2px(5);
            panel.addView(linearLayout, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from a child started with 1234 is handled; a type 1000 step 2 closed by
        // back sets no result, so nothing changes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            if (selectType == 1100) {
                // In type 1100 the child's edited lists replace this level's, and this activity
                // stays open so another brand can be picked.
                haveCars = (ArrayList) data.getSerializableExtra("have_data");
                driveCars = (ArrayList) data.getSerializableExtra("drive_data");
                interestedCars = (ArrayList) data.getSerializableExtra("interested_data");
                chiefCar = (CarModel) data.getSerializableExtra("chief_data");
            } else {
                if (showCarLogo) {
                    // The step 2 result already holds the chosen car; the brand logo path is added
                    // before the result is passed up and this level closes.
                    data.putExtra("__select_car_logo__", carLogoPath);
                }
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * In type 1100 a step that closes hands its tag lists back: step 2 to step 1, whose
     * onActivityResult takes them, and step 1 to its caller.
     */
    void returnTagLists() {
        if (selectType == 1100) {
            Intent data = new Intent();
            data.putExtra("have_data", haveCars);
            data.putExtra("drive_data", driveCars);
            data.putExtra("interested_data", interestedCars);
            data.putExtra("chief_data", chiefCar);
            // This replaces any result set earlier, such as the empty one set for the get null if
            // back extra.
            setResult(RESULT_OK, data);
        }
    }

    @Override
    protected void onDestroy() {
        // logoLoader may be null; any pending load is cancelled before teardown.
        if (logoLoader != null) logoLoader.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (step == 1) showHotBrands();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors BackClickListener; returning true skips the default back handling, so this
        // finish is the only close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean getNullIfBack = getIntent().getBooleanExtra("get null if back", false);
            if (getNullIfBack) {
                setResult(RESULT_OK, new Intent());
            }
            // Type 1100 returns its tag lists with RESULT_OK either way.
            returnTagLists();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
