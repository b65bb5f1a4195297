package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the customer-service chat SDK (not served): the chat UI's settings, its user-profile provider and the open chat screens. */
public class UIProvider {

    public interface SettingsProvider {
        boolean isMsgNotifyAllowed(Message message);

        boolean isMsgSoundAllowed(Message message);

        boolean isMsgVibrateAllowed(Message message);

        boolean isSpeakerOpened();
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static final UIProvider sInstance = new UIProvider();

    private final Notifier notifier = new Notifier();
    private final List<Activity> activities = new ArrayList<>();
    private SettingsProvider settingsProvider;
    private UserProfileProvider userProfileProvider;
    private Context appContext;

    public static UIProvider getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void setSettingsProvider(SettingsProvider provider) {
        settingsProvider = provider;
    }

    public SettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean hasForegroundActivies() {
        return !activities.isEmpty();
    }
}
