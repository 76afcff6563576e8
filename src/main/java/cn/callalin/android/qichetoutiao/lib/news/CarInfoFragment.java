/*
 * Collects the user's car brand and driving age during the start flow. onCreateView wires three
 * listener objects: the choose-car button opens a picker with request code 77, the radio group
 * sets drivingAge, and the next button advances. When the picker returns OK with code 77,
 * onActivityResult puts the car name on the button, switches it to the checked style and records
 * "carSerialId" on the StartActivity. openMainActivity starts the main screen, saves the stats as
 * a "user" config and finishes the start activity.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.select.car.model.CarModel;

public class CarInfoFragment extends BaseFragment {
    /**
     * Set by CarAgeListener; stays an empty string until a radio button is checked.
     */
    String drivingAge;
    /**
     * Assigned in onCreateView and kept so onActivityResult can restyle the button after the
     * picker returns.
     */
    private Button chooseCarButton;

    public CarInfoFragment() {
        drivingAge = "";
    }

    /**
     * Requires the host activity to be a StartActivity. The main screen is started before the
     * config is saved and the start activity finished.
     */
    final void openMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        StartActivity startactivity = (StartActivity) getActivity();
        saveUserConfig(startactivity);
        Logger.debug("Marlo", startactivity.getStatJson().toString());
        startactivity.finish();
    }

    /**
     * The entity holds the stat JSON under group "user" with the current time. It is saved locally
     * on this thread, and then CarSaveTask uploads it on a new thread.
     */
    private void saveUserConfig(StartActivity startactivity) {
        final ConfigEntity entity = new ConfigEntity();
        entity.setConfigGroup("user");
        entity.setConfig(startactivity.getStatJson().toString());
        entity.setUpdateTime(System.currentTimeMillis());
        QicheDao.getInstance().saveConfig(entity);
        (new Thread(new CarSaveTask(this, entity))).start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(LayoutRes.toutiao__fragment_start2, null);
        RadioGroup radiogroup = (RadioGroup) view.findViewById(ViewIds.start2_radio_group);
        chooseCarButton = (Button) view.findViewById(ViewIds.start2_btn_choose_car);
        chooseCarButton.setOnClickListener(new CarBrandClickListener(this));
        radiogroup.setOnCheckedChangeListener(new CarAgeListener(this));
        view.findViewById(ViewIds.btn_next).setOnClickListener(new CarInfoNextListener(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All three checks must pass: a cancelled picker, another request code or a null intent
        // leaves the button unchanged. A missing CarModel extra also changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 77 && intent != null) {
            CarModel carmodel = (CarModel) intent.getSerializableExtra("__select_car_brand__");
            if (carmodel != null) {
                // The recorded stat joins category and name with a dash; for example, category "A"
                // and name "B" give "A-B".
                Logger.debug("Marlo", (new StringBuilder()).append(carmodel.getName()).append(",").append(carmodel.getCategory()).toString());
                chooseCarButton.setText(carmodel.getName());
                chooseCarButton.setBackgroundResource(DrawableRes.toutiao__bg_start_circle_checked);
                chooseCarButton.setTextColor(getResources().getColor(ColorRes.start_page_text_checked));
                ((StartActivity) getActivity()).recordStat("carSerialId", (new StringBuilder()).append(carmodel.getCategory()).append("-").append(carmodel.getName()).toString());
            }
        }
    }

    @Override
    public String getStatName() {
        return null;
    }

}
