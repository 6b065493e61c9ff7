/*
 * Shows a web page in a WebView under a title bar whose back button finishes the activity.
 * findViews reads the url and title arguments and starts loading, and onActivityCreated then puts
 * the stored title on the bar. A WebViewClient shows the progress bar when each page starts and
 * hides it when the page finishes.
 */
package com.bravitix.gl.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.FragmentWebBinding;
import com.bravitix.gl.ui.base.BaseFragment;

public class WebViewFragment extends BaseFragment {
    FragmentWebBinding binding;
    String title ;
    String url ;

    @Override
    public void initializeInjector() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // title holds what findViews read from the arguments. If findViews has not run yet, it is
        // still null.
        setActionBarTitle(title);
        setActionBarBgColor(getResources().getColor(R.color.white));
        setLeftOnclick(v -> {
            getActivity().finish();
        });
    }

    @Override
    public void findViews(View view) {
        binding = getBaseViewBinding();
        // The page and its title come from the starting intent's "url" and "title" extras, which
        // the container hands on as arguments.
        url = getArguments().getString("url");
        title = getArguments().getString("title");
        loadWeb(url);


    }

    private void loadWeb(String url) {
        // The client is set before loadUrl so that the first page's start and finish events
        // already drive the progress bar. Later navigations inside the view toggle it the same
        // way.
        binding.wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.pbLoadng.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.pbLoadng.setVisibility(View.VISIBLE);
            }

        });
        WebSettings webSettings = binding.wbContent.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);

        // 是否可以缩放，默认true
        webSettings.setSupportZoom(false);

        binding.wbContent.loadUrl(url);
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_web;
    }
}
