/*
 * Splash screen that chooses the next screen. onCreate records whether the launching intent
 * carries a data URI. Each onResume posts SplashStartupTask to the main looper, so it runs after
 * the resume completes. requireLogin and continueAsGuest start LoginActivity or MainActivity and
 * finish the splash, so Back cannot return to it.
 */
package com.udemy.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.SplashStartupTask;

public class SplashActivity extends Activity {
    public UdemyApplication application;
    public boolean openedFromDeepLink;
    boolean mVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (UdemyApplication) getApplication();
        // True only when the intent has a data URI; a plain launch leaves this false.
        openedFromDeepLink = getIntent().getData() != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before posting, so the posted task sees the activity as visible until onPause clears
        // the flag.
        mVisible = true;
        // A new task is posted on every resume, not only the first one.
        new Handler(getMainLooper()).post(new SplashStartupTask(this));
    }

    @Override
    protected void onPause() {
        mVisible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public static void requireLogin(SplashActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    public static void continueAsGuest(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
