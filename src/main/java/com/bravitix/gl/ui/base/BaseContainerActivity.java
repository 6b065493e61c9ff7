/*
 * Hosts one fragment in R.id.container of the container layout. On first creation it builds the
 * subclass's fragment, gives it the intent extras plus anything addExtra adds as arguments, and
 * installs it. switchFragment replaces it with slide animations, and back presses go first to the
 * fragment now shown.
 */
package com.bravitix.gl.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bravitix.gl.R;

public abstract class BaseContainerActivity extends BaseActivity {

    /**
     * May be stale between a back-stack pop and the next back press, which reloads it from the
     * container.
     */
    protected Fragment mFragment;

    public abstract Fragment buildFragment();
    public abstract void addExtra(Bundle arguments);
    public void findViews(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment; onBackPressed reads it back.
        if (savedInstanceState == null) {
            mFragment = buildFragment();
            Bundle arguments = getIntent().getExtras();
            // Ensures addExtra always receives a non-null Bundle.
            if (arguments == null) {
                arguments = new Bundle();
            }
            addExtra(arguments);
            mFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
        }
        // Runs on every creation, including recreation where the fragment comes back from the
        // fragment manager.
        findViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    public void switchFragment(final Fragment fragment) {
        switchFragment(fragment, true);
    }

    public void switchFragment(final Fragment fragment, final boolean addToBackStack) {
        mFragment = fragment;
        final FragmentManager oFragmentManager = getSupportFragmentManager();
        final FragmentTransaction oTransaction = oFragmentManager.beginTransaction();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Enter, exit, pop-enter and pop-exit animations, in that order.
            oTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        }
        oTransaction.replace(R.id.container, mFragment);
        if (addToBackStack) {
            // An unnamed back-stack entry, so back returns to the previous fragment.
            oTransaction.addToBackStack(null);
        }
        // Commits even after state is saved; such a transaction can be lost if the activity is
        // then recreated.
        oTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // A fragment implementing OnBackPressedListener consumes back by returning true; otherwise
        // default handling runs. The fragment shown now gets it, after a pop or a recreation too.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (mFragment == null) {
            super.onBackPressed();
        } else if (mFragment instanceof BaseFragment.OnBackPressedListener) {
            if (!((BaseFragment.OnBackPressedListener) mFragment).onFragmentBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
