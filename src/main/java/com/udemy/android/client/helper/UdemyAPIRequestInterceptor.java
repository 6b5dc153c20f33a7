/*
 * Adds the bearer, visit and visitor headers to every outgoing request and skips any whose static
 * field is null. The fields are read at request time, so assigning one changes the requests that
 * follow it.
 */
package com.udemy.android.client.helper;

import retrofit.RequestInterceptor;

public class UdemyAPIRequestInterceptor implements RequestInterceptor {
    public static String visitToken;
    public static String visitorToken;

    @Override
    public void intercept(RequestFacade request) {
        if (UdemyAPIConstants.bearerToken != null) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        if (visitToken != null) {
            request.addHeader("X-Visit-Token", visitToken);
        }
        if (visitorToken != null) {
            request.addHeader("X-Visitor-Token", visitorToken);
        }
    }
}
