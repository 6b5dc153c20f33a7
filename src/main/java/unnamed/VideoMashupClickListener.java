/*
 * Click listener for a video mashup lecture view that shows the landscape lecture title when the
 * stored orientation is landscape and the action-bar background is GONE, then shows the
 * controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener implements View.OnClickListener {
    final VideoMashupLectureFragment fragment;

    public VideoMashupClickListener(VideoMashupLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.projectManagement.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
                && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }

        // With this null check, a click that comes before the controller exists does nothing
        // beyond the title step.
        if (fragment.controller != null) {
            fragment.controller.show();
        }
    }
}
