package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

/** Stand-in for the customer-service chat SDK (not served): the chat's notifications. No message arrives from a service here, so none is ever posted. */
public class Notifier {

    public interface NotificationInfoProvider {
        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        String getTitle(Message message);

        int getSmallIcon(Message message);

        Intent getLaunchIntent(Message message);
    }

    private NotificationInfoProvider infoProvider;
    private int notified;

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        infoProvider = provider;
    }

    public NotificationInfoProvider getNotificationInfoProvider() {
        return infoProvider;
    }

    /** Clears the count of notified messages (the chat screen is showing them). */
    public void reset() {
        notified = 0;
    }
}
