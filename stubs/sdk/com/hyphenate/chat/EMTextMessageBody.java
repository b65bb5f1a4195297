package com.hyphenate.chat;

/** Stand-in for the customer-service chat SDK (not served): the content of a text message. */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
