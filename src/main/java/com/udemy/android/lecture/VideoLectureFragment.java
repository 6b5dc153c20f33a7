/*
 * Video lecture whose MediaController is bound to the VideoView and anchored on it. The public
 * controller field is replaced every time the view is recreated, and click listeners receive this
 * fragment.
 */
package com.udemy.android.lecture;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.VideoLectureClickListener;

public class VideoLectureFragment extends LectureFragment {
    public MediaController controller;

    @Override
    protected View createLectureView() {
        VideoView view = new VideoView(getActivity());
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(view);
        controller.setAnchorView(view);
        view.setOnClickListener(new VideoLectureClickListener(this));
        return view;
    }
}
