/*
 * Fetches the current user in the background and routes the splash screen on the result. Any
 * RetrofitError, including a 401, is logged and becomes null, which sends the user to login.
 * Otherwise the user is stored on the application and MainActivity opens. onPostExecute runs on
 * the main thread, where starting activities is allowed.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.udemy.android.MainActivity;
import com.udemy.android.SplashActivity;
import com.udemy.android.UdemyApplication;
import com.udemy.android.dao.model.User;
import com.udemy.android.helper.L;

import retrofit.RetrofitError;

public class LoggedInUserTask extends AsyncTask<Void, Void, User> {
    final SplashActivity activity;

    public LoggedInUserTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected User doInBackground(Void... params) {
        try {
            return UdemyApplication.getAPIService().getMe();
        } catch (RetrofitError e) {
            L.e(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(User user) {
        if (user == null) {
            SplashActivity.requireLogin(activity);
        } else {
            // Stored before navigating, so MainActivity can read the user from the application.
            activity.application.mUser = user;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
