/*
 * Application singleton that stores itself in a static field during onCreate and then starts visit
 * setup, so getInstance returns null before onCreate has run. getAPIService builds a new Retrofit
 * client on every call from the current apiUrl and the header interceptor, so URL changes apply to
 * the next call. postDeviceParameters turns a JSON object into a request body and posts it
 * synchronously. Because of that blocking call, callers must stay off the main thread.
 */
package com.udemy.android;

import android.app.Application;

import com.udemy.android.client.APIService;
import com.udemy.android.client.helper.UdemyAPIConstants;
import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.User;
import com.udemy.android.job.SetupVisitJob;

import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;

public class UdemyApplication extends Application {
    static UdemyApplication instance;

    public String mLoggedUserEmail;
    public User mUser;

    public static UdemyApplication getInstance() {
        return instance;
    }

    public static User getUser(UdemyApplication application) {
        return application.mUser;
    }

    public static APIService getAPIService() {
        return new RestAdapter.Builder()
                .setEndpoint(UdemyAPIConstants.apiUrl)
                .setRequestInterceptor(new UdemyAPIRequestInterceptor())
                .build().create(APIService.class);
    }

    public static void postDeviceParameters(UdemyApplication application, String eventName, JSONObject params) {
        // The synchronous Retrofit call throws RetrofitError on network or HTTP failure. This
        // method does not catch it, so the caller's thread receives the error.
        getAPIService().postDeviceParameters(eventName,
                new TypedByteArray("application/json", params.toString().getBytes()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the job runs, so any code that runs from the job can already use
        // getInstance.
        instance = this;
        new SetupVisitJob(this).run();
    }

    public boolean isUfbApp() {
        // metaData is null when the manifest declares no meta-data. getBoolean returns false when
        // the "ufb" key is absent.
        return getApplicationInfo().metaData != null && getApplicationInfo().metaData.getBoolean("ufb");
    }

    public void addToSharedPref(String key, String value) {
        // apply writes asynchronously to the same UserInfo file that LectureFragment reads.
        getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
