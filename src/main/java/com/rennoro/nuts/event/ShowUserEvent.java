/*
 * Holds one UserModel, set by the constructor and exposed read-only through a getter.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.UserModel;

public class ShowUserEvent {
    private UserModel user;

    public ShowUserEvent(UserModel user) {
        this.user = user;
    }

    public UserModel getUser() {
        return user;
    }
}
