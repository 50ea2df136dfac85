/*
 * Shows a visitors screen with two tabs, each a fragment in one container, and moves between them
 * by hiding and showing. initData either creates and adds both fragments once or reuses the ones
 * the fragment manager restored. initView checks the first tab and listens for tab changes,
 * turning the checked button's position in the radio group into an index into totalList for
 * switchFragment. currentTabIndex records which fragment is visible, so the next switch knows what
 * to hide.
 */
package com.galvazo.ywkjee.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.fragment.VisitorComFragment;
import com.galvazo.ywkjee.fragment.VisitorPostFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity {

    @InjectView(R.id.radioButton_visitor_position)
    RadioButton radioButtonVisitorPosition;
    @InjectView(R.id.radioButton_visitor_com)
    RadioButton radioButtonVisitorCom;
    @InjectView(R.id.radioGroup_visitor)
    RadioGroup radioGroupVisitor;
    @InjectView(R.id.layout_visitor_container)
    FrameLayout layoutVisitorContainer;
    private FragmentManager supportFragmentManager;
    private RadioButton[] arrRadioButton;
    /**
     * VisitorPostFragment sits at index 0 and VisitorComFragment at index 1, and tab positions in
     * the radio group index into this list.
     */
    private List<Fragment> totalList=new ArrayList<>();

    private int currentTabIndex=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        // After a recreation the system has restored both fragments (and which is hidden): use them, add none.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("post");
        if (restored != null) {
            totalList.add(restored);
            totalList.add(getSupportFragmentManager().findFragmentByTag("com"));
            return;
        }
        VisitorPostFragment visitorPostFragment = new VisitorPostFragment();
        totalList.add(visitorPostFragment);
        VisitorComFragment visitorComFragment = new VisitorComFragment();
        totalList.add(visitorComFragment);
        // Both fragments are added up front under tags, with the second one hidden, so later
        // switches only hide and show, and the tags let a recreated activity find them again.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_visitor_container, totalList.get(0), "post").add(R.id.layout_visitor_container, totalList.get(1), "com").hide(totalList.get(1)).show(totalList.get(0)).commit();
    }

    private void initView() {
        setBackBtn();
        setTitle("访客");
        supportFragmentManager = getSupportFragmentManager();
        // The button is checked before the listener is attached, so no switch runs now; the first
        // fragment is already the visible one.
        radioButtonVisitorPosition.setChecked(true);
        radioGroupVisitor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change rebuilds the child array, and the position of the checked child
                // becomes the tab index, so checking the second child calls switchFragment(1).
                arrRadioButton = new RadioButton[4];
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    // 循环对TabRadioButton进行初始化
                    arrRadioButton[i] = (RadioButton) radioGroupVisitor.getChildAt(i);
                }
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    private void switchFragment(int targetTabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        Fragment currentFragment = totalList.get(currentTabIndex);
        Fragment targetFragment = totalList.get(targetTabIndex);
        // The target is added only if the manager does not hold it yet; the fragments added in
        // initData take the show branch.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(
                    R.id.layout_visitor_container,
                    targetFragment);
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        transaction.commit();
        // Recorded so that the next call hides this fragment.
        currentTabIndex = targetTabIndex;
    }
}
