/*
 * Base for lecture screens. onCreateView saves the current orientation to UserInfo preferences and
 * stacks the subclass view from createLectureView beneath a title view in a FrameLayout. The title
 * is hidden in landscape. Subclass listeners can call showLandscapeLectureTitle to reveal it.
 * mLectureActionBarBg stays null until onCreateView has run.
 */
package com.udemy.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class LectureFragment extends Fragment {
    public View mLectureActionBarBg;

    protected abstract View createLectureView();

    public SharedPreferences getUserSharedPreferences() {
        return getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int orientation = getResources().getConfiguration().orientation;
        // The saved value is the Configuration constant, for example ORIENTATION_LANDSCAPE, and
        // apply writes it asynchronously.
        getUserSharedPreferences().edit()
                .putInt("com.udemy.android.sa.projectManagement.user.lecture_orientation", orientation).apply();
        FrameLayout layout = new FrameLayout(getActivity());
        // Added first, so the title added after it draws on top in the FrameLayout.
        layout.addView(createLectureView());
        TextView title = new TextView(getActivity());
        title.setText(getActivity().getTitle());
        // In portrait the title is visible; in landscape it starts GONE.
        title.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        layout.addView(mLectureActionBarBg = title);
        return layout;
    }

    /**
     * Valid only after onCreateView has assigned mLectureActionBarBg.
     */
    public void showLandscapeLectureTitle() {
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }
}
