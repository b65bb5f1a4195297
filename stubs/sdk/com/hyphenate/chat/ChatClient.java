package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the customer-service chat SDK (not served): the chat client. Accounts live in this process: createAccount registers one (error 203 when it
 * exists), login checks its password (error 204 for an unknown account, 202 for a wrong password).
 * Callbacks run on the main thread.
 */
public class ChatClient {

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    private static final ChatClient sInstance = new ChatClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final ChatManager chatManager = new ChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Options options;
    private boolean debugMode;
    private String currentUser;

    public static ChatClient getInstance() {
        return sInstance;
    }

    /**
     * Only keeps the options; unlike the SDK, nothing is set up, the context is unused and no
     * service is contacted.
     */
    public synchronized boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }

    public ChatManager getChat() {
        return chatManager;
    }

    public synchronized void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Accounts live only in this process's map and are lost when it ends; the SDK registers them
     * with the service.
     */
    public void createAccount(String username, String password, Callback callback) {
        int code;
        synchronized (this) {
            if (username == null || username.isEmpty()) {
                code = 205;
            } else if (accounts.containsKey(username)) {
                code = 203;
            } else {
                accounts.put(username, password);
                code = 0;
            }
        }
        answer(callback, code, code == 203 ? "user already exist" : code == 205 ? "illegal user name" : null);
    }

    /**
     * The signed-in user is held only in memory, so isLoggedInBefore is false again after a
     * restart, whereas the SDK remembers the login.
     */
    public void login(String username, String password, Callback callback) {
        int code;
        synchronized (this) {
            if (!accounts.containsKey(username)) {
                code = 204;
            } else if (!accounts.get(username).equals(password)) {
                code = 202;
            } else {
                currentUser = username;
                code = 0;
            }
        }
        answer(callback, code, code == 204 ? "user not found" : code == 202 ? "invalid password" : null);
        if (code == 0) {
            for (final ConnectionListener l : snapshot()) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onConnected();
                    }
                });
            }
        }
    }

    /**
     * unbindToken is ignored in this stub.
     */
    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        chatManager.clear();
        answer(callback, 0, null);
    }

    private synchronized List<ConnectionListener> snapshot() {
        return new ArrayList<>(connectionListeners);
    }

    private void answer(final Callback callback, final int code, final String error) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, error);
                }
            }
        });
    }
}
