package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.udemy.android.SplashActivity;
import com.udemy.android.UdemyApplication;
import com.udemy.android.client.helper.UdemyAPIConstants;

/**
 * Runs when the splash screen is ready and routes the user: a saved bearer token resumes that
 * session, otherwise login or guest mode.
 */
public class SplashStartupTask implements Runnable {

    final SplashActivity activity;

    public SplashStartupTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the splash is no longer visible, nothing is set up and no navigation starts.
        if (activity.isVisible()) {

            SharedPreferences mUserSharedPreferences = UdemyApplication.getInstance().getSharedPreferences(
                    "UserInfo", Context.MODE_PRIVATE);
            if (mUserSharedPreferences.contains("com.udemy.android.sa.projectManagement.user.bearer_token")) {
                // If there is a user bearer token saved in shared preferences,
                // then that means there must be a logged in user.
                // Set the token for the API requests. Also set our
                // reference to the logged in user's email (for state
                // information).
                UdemyAPIConstants.bearerToken = mUserSharedPreferences.getString(
                        "com.udemy.android.sa.projectManagement.user.bearer_token", null);
                activity.application.mLoggedUserEmail = mUserSharedPreferences
                        .getString("com.udemy.android.sa.projectManagement.user.logged_in_user_email", null);

                // Only the saved-token path hands off to LoggedInUserTask; every other path
                // navigates straight from here.
                new LoggedInUserTask(activity).execute();
            }
            else {
                // Clear any leftover token and email so the login or guest flow starts without a
                // session.
                UdemyAPIConstants.bearerToken = null;

                activity.application.mLoggedUserEmail = null;

                // Guest mode is reached only from a deep link that does not need a logged-in user,
                // and only when isUfbApp() is false.
                if (activity.openedFromDeepLink
                        && !mUserSharedPreferences
                        .getBoolean("deeplink_needs_logged_in_user", false)) {

                    if (activity.application.isUfbApp()) {
                        SplashActivity.requireLogin(activity);
                    }
                    else {
                        SplashActivity.continueAsGuest(activity);
                    }

                }
                else {
                    SplashActivity.requireLogin(activity);
                }
            }

        }

    }
}
