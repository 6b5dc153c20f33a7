/*
 * Builds the device description sent as device parameters. putOpt drops userId entirely when it is
 * null, so anonymous devices send only platform, OS version and model.
 */
package com.udemy.android.helper;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    public static JSONObject getDeviceParameters(String userId) throws JSONException {
        return new JSONObject()
                .put("platform", "android")
                .put("osVersion", Build.VERSION.RELEASE)
                .put("model", Build.MODEL)
                .putOpt("userId", userId);
    }
}
