/*
 * Minimal user model filled from JSON; id stays null when the response omits it.
 */
package com.udemy.android.dao.model;

public class User {
    Long id;

    public Long getId() {
        return id;
    }
}
