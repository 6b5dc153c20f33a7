/*
 * Click listener for a PDF lecture view that shows the fragment's landscape lecture title when the
 * stored orientation is landscape and the action-bar background is GONE.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {
    final PDFLectureFragment fragment;

    public PdfLectureClickListener(PDFLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An unset orientation preference counts as portrait, so nothing happens.
        if (fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.projectManagement.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE
                && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
    }
}
