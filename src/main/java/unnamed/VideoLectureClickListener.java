/*
 * Click listener for a video lecture view that shows the landscape lecture title under the same
 * landscape-and-hidden-bar condition, then shows the video controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener {
    final VideoLectureFragment fragment;

    public VideoLectureClickListener(VideoLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.projectManagement.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
                && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }

        // Show the video controller, also in landscape mode
        if (fragment.controller != null) {
            // The controller is shown on every click whatever the title check decided, but only
            // while it is non-null.
            fragment.controller.show();
        }
    }
}
