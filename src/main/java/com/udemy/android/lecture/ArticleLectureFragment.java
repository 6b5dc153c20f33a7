/*
 * Article lecture shown in a WebView. Taps arrive through a touch listener, not a click listener.
 */
package com.udemy.android.lecture;

import android.view.View;
import android.webkit.WebView;

import unnamed.ArticleTouchListener;

public class ArticleLectureFragment extends LectureFragment {
    @Override
    protected View createLectureView() {
        WebView view = new WebView(getActivity());
        view.setOnTouchListener(new ArticleTouchListener(this));
        return view;
    }
}
