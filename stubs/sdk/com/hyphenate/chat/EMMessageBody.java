package com.hyphenate.chat;

/** Stand-in for the customer-service chat SDK (not served): the content of a message. */
public abstract class EMMessageBody {
}
