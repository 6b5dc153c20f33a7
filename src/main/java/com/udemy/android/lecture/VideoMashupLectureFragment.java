/*
 * Reuses the parent's video view and controller but swaps in VideoMashupClickListener, since a
 * view keeps only its last click listener.
 */
package com.udemy.android.lecture;

import android.view.View;

import unnamed.VideoMashupClickListener;

public class VideoMashupLectureFragment extends VideoLectureFragment {
    @Override
    protected View createLectureView() {
        View view = super.createLectureView();
        view.setOnClickListener(new VideoMashupClickListener(this));
        return view;
    }
}
