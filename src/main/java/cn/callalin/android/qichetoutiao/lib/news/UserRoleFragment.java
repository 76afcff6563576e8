/*
 * First page of the start flow: it asks for the user's role with a radio group. The group's
 * listener either advances the flow or, for the third choice, ends the flow here. Ending the flow
 * records "userRole", saves the stat JSON as a "user" config locally, uploads it on a new thread
 * and finishes the StartActivity.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

public class UserRoleFragment extends BaseFragment {

    /**
     * Set by UserRoleListener before the role is recorded; stays an empty string until a choice is
     * made.
     */
    String userRole = "";

    /**
     * The role is recorded before saveUserConfig reads the stat JSON, so the step comes ahead of
     * the save.
     */
    private void enterMainActivity(StartActivity activity) {
        startActivity(new Intent(activity, MainActivity.class));
        activity.recordStat("userRole", userRole);
        saveUserConfig(activity);
        Logger.debug("Marlo", activity.getStatJson().toString());
        activity.finish();
    }

    // Lets the role listener reach the private method above.
    static void enterMain(UserRoleFragment fragment, StartActivity activity) {
        fragment.enterMainActivity(activity);
    }

    /**
     * The local save runs on the calling thread; UserRoleSaveTask uploads the same entity on a new
     * thread.
     */
    private void saveUserConfig(StartActivity fragmentActivity) {
        final ConfigEntity entity = new ConfigEntity();
        entity.setConfigGroup("user");
        entity.setConfig(fragmentActivity.getStatJson().toString());
        entity.setUpdateTime(System.currentTimeMillis());
        QicheDao.getInstance().saveConfig(entity);
        new Thread(new UserRoleSaveTask(this, entity)).start();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutRes.toutiao__fragment_start1, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(ViewIds.start1_radio_group);
        radioGroup.setOnCheckedChangeListener(new UserRoleListener(this));
        return view;
    }

    @Override
    public String getStatName() {
        return null;
    }
}
