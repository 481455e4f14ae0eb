/*
 * Hosts the two tabs, home and mine, in one container and switches between them from a radio
 * group. Each fragment is added once under a tag, and after that it is only hidden or shown, so it
 * keeps its state while the user switches tabs. When the activity is recreated, the fragments the
 * system restored under those tags replace the fresh instances. This is why onCreate and showTab
 * must build the tag the same way.
 */
package com.pelvotix.app;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvotix.app.fragment.HomeFragment;
import com.pelvotix.app.fragment.MineFragment;

/**
 * 主界面：首页、我的两个标签
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index 0 is home and index 1 is mine; onCreate and the radio listener both rely on this
     * order.
     */
    private final Fragment[] fragments = {new HomeFragment(), new MineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时用系统恢复的标签页，不另加一份
        for (int i = 0; i < fragments.length; i++) {
            // The tag is "tab" plus the array index, the same string showTab uses when it adds the
            // fragment.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        setContentView(R.layout.activity_main);
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        // Any checked id other than rb_home maps to index 1, so a third button would also show the
        // mine tab.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId == R.id.rb_home ? 0 : 1));
        showTab(0);
    }

    /**
     * 标签第一次显示时才加入，之后只切换显示
     */
    private void showTab(int index) {
        // Every fragment already added is hidden first, so exactly one ends up visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        // commitNow applies the transaction at once, so isAdded is already true on the next switch
        // and a fragment is never added twice.
        transaction.show(fragments[index]).commitNow();
    }
}
