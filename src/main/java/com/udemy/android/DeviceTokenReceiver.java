/*
 * When a broadcast carries a registration_id extra, its token and the "register" event name go to
 * DeviceTokenTask on a new thread, keeping that work off the main thread where onReceive runs.
 */
package com.udemy.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DeviceTokenTask;

public class DeviceTokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("registration_id");
        if (token != null) {
            new Thread(new DeviceTokenTask(UdemyApplication.getInstance(), token, "register")).start();
        }
    }
}
