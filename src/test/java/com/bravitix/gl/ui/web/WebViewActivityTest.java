/*
 * Launches the web screen directly with a url and a title extra and checks four things. Its
 * fragment is resumed, and the WebView is shown with JavaScript enabled and was asked to load that
 * url. The toolbar shows the title, and pressing the toolbar's navigation button finishes the
 * activity.
 */
package com.bravitix.gl.ui.web;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void opensWithItsWebPageAndGoesBack() {
        // nothing in the app starts it: it is opened as the manifest declares it, with a page and a title
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "file:///android_asset/none.html").putExtra("title", "帮助");
        WebViewActivity activity = TestApp.launch(WebViewActivity.class, intent);
        // The cast fails with ClassCastException if another fragment is current.
        WebViewFragment fragment = (WebViewFragment) activity.getCurrentFragment();
        assertTrue(fragment.isResumed());
        WebView page = activity.findViewById(R.id.wb_content);
        assertTrue(page.isShown());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView records the url passed to loadUrl and fetches nothing, so the
        // asset file does not have to exist.
        assertEquals("file:///android_asset/none.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The navigation button has no id, so it is found by type; every ImageButton child gets
        // clicked, and the test expects one of them to end the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertTrue(activity.isFinishing());
    }
}
