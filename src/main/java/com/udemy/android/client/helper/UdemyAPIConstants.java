/*
 * Mutable static settings, read each time a client is built or a request intercepted.
 */
package com.udemy.android.client.helper;

public class UdemyAPIConstants {
    public static String bearerToken;
    public static String apiUrl = "http://localhost:8080";
}
