package com.bravitix.gl.ui.web;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void opensWithItsWebPageAndGoesBack() {
        // nothing in the app starts it: it is opened as the manifest declares it
        WebViewActivity activity = TestApp.launch(WebViewActivity.class);
        WebViewFragment fragment = (WebViewFragment) activity.getCurrentFragment();
        assertTrue(fragment.isResumed());
        WebView page = activity.findViewById(R.id.wb_content);
        assertTrue(page.isShown());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertTrue(activity.isFinishing());
    }
}
