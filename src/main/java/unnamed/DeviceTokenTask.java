/*
 * Reports a device token in the background. It builds device parameters for the current user, adds
 * the token, saves it in the UserInfo preferences and posts the parameters under the given event
 * name. Any Throwable is caught and logged rather than propagated.
 */
package unnamed;

import android.content.Context;

import com.udemy.android.UdemyApplication;
import com.udemy.android.helper.AnalyticsHelper;
import com.udemy.android.helper.L;

import org.json.JSONObject;

public class DeviceTokenTask implements Runnable {
    final UdemyApplication application;
    final String deviceToken;
    final String eventName;

    public DeviceTokenTask(UdemyApplication application, String deviceToken, String eventName) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        try {
            // The user id goes in as a string only when both the user and its id are non-null;
            // otherwise null is passed.
            JSONObject params = AnalyticsHelper.getDeviceParameters(UdemyApplication.getUser(application) != null
                    && UdemyApplication.getUser(application).getId() != null
                    ? UdemyApplication.getUser(application).getId().toString() : null);
            params.put("deviceToken", deviceToken);
            application
                    .getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                    .edit()
                    .putString("com.udemy.android.sa.projectManagement.device_token", deviceToken)
                    .commit();
            UdemyApplication.postDeviceParameters(application, eventName, params);
        } catch (Throwable e) {
            L.e(e);
        }
    }
}
