/*
 * Reacts to a touch ending on an article lecture view by showing the fragment's landscape lecture
 * title when it is needed.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.udemy.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener implements View.OnTouchListener {
    final ArticleLectureFragment fragment;

    public ArticleTouchListener(ArticleLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                // A missing orientation preference defaults to portrait, so the title only appears
                // once landscape was stored and the action-bar background is GONE.
                if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.projectManagement.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
                        && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                    fragment.showLandscapeLectureTitle();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
