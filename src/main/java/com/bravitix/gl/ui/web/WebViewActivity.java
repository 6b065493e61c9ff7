/*
 * Opens a WebViewFragment inside the base container activity, adding no extras, supplying no
 * status bar view and turning off bar colouring.
 */
package com.bravitix.gl.ui.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bravitix.gl.ui.base.BaseContainerActivity;

public class WebViewActivity extends BaseContainerActivity {
    @Override
    public Fragment buildFragment() {
        return new WebViewFragment();
    }

    @Override
    public void addExtra(Bundle bundle) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }
}
