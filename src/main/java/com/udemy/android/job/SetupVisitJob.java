/*
 * Starts an asynchronous visit-creation request whose result goes to VisitCallback, which receives
 * this job and through it the application. updateVisitRefreshTimer stores the current epoch
 * milliseconds, as a string, under a visit refresh key in UserInfo.
 */
package com.udemy.android.job;

import com.udemy.android.UdemyApplication;

import unnamed.VisitCallback;

public class SetupVisitJob {
    public final UdemyApplication application;

    public SetupVisitJob(UdemyApplication application) {
        this.application = application;
    }

    public void run() {
        UdemyApplication.getAPIService().createVisit(new VisitCallback(this));
    }

    public static void updateVisitRefreshTimer(UdemyApplication application) {
        application.addToSharedPref("com.udemy.android.sa.projectManagement.visit_refresh_time",
                String.valueOf(System.currentTimeMillis()));
    }
}
