package com.zennerel.app.mainditui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.main.home.HomePresenter;
import com.zennerel.app.widgets.HeadBar;

/**
 * Main screen of the ground-promotion (local data) shell: the DtHomeFragment home.
 */
public class DtMainActivity extends BaseActivity {
    private static final String HOME_TAG = "dt_home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // a fragment the system kept across a re-creation is reused, with a new presenter
        DtHomeFragment home = (DtHomeFragment) fm.findFragmentByTag(HOME_TAG);
        if (home == null) {
            home = DtHomeFragment.newInstance();
            fm.beginTransaction().add(R.id.dt_main_container, home, HOME_TAG).commit();
        }
        new HomePresenter(home);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_dt_main);
    }

    @Override
    protected void initHeadBar() {
        HeadBar headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.initLeftImage(null, 0);
        headBar.initTitle("首页");
    }
}
