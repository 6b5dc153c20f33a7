/*
 * Retrofit interface for three endpoints. createVisit is asynchronous and reports to its Callback.
 * getMe and postDeviceParameters block the calling thread and throw RetrofitError on failure,
 * including HTTP errors such as 401.
 */
package com.udemy.android.client;

import com.udemy.android.dao.model.User;
import com.udemy.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedInput;

public interface APIService {
    @POST("/visits")
    void createVisit(Callback<Visit> callback);

    @GET("/users/me")
    User getMe();

    @POST("/device-parameters/{event}")
    Response postDeviceParameters(@Path("event") String eventName, @Body TypedInput params);
}
