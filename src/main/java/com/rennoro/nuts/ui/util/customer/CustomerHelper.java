/*
 * Sets up the Hyphenate helpdesk chat client and its EaseUI provider through one app-wide helper,
 * and exposes that provider to screens. init sets the ChatClient options. Only when
 * ChatClient.init succeeds does it set up UIProvider, attach the user profile provider and install
 * the notification and settings providers. Every other method uses the _uiProvider field, so
 * getProvider returns null, and pushActivity, popActivity and getNotifier cannot work, until init
 * has succeeded.
 */
package com.rennoro.nuts.ui.util.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.util.provider.NutsUserProfileProvider;

public class CustomerHelper implements Constants{
    private static final String TAG = "DemoHelper";
    protected ChatManager.MessageListener messageListener = null;
    private UIProvider _uiProvider;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static CustomerHelper instance = new CustomerHelper();
    private ChatClient.ConnectionListener connectionListener;

    private CustomerHelper (){
    }

    public synchronized static CustomerHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");

        // When ChatClient.init returns false, nothing else is set up and _uiProvider keeps its
        // previous value.
        if (ChatClient.getInstance().init(context,options)){
            ChatClient.getInstance().setDebugMode(true);
            _uiProvider = UIProvider.getInstance();
            _uiProvider.init(context);
            _uiProvider.setUserProfileProvider(new NutsUserProfileProvider());
            setEaseUIProvider(context);
        }
    }

    /**
     * Both providers are anonymous classes that capture the context given to init, which they use
     * to build message digests and launch intents.
     */
    private void setEaseUIProvider(final Context context) {
        _uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {

            @Override
            public String getTitle(Message message) {
                //您可以修改该title
                return "客服";
            }

            @Override
            public int getSmallIcon(Message message) {
                return 0;
            }

            @Override
            public String getDisplayedText(Message message) {
                //您可以修改在通知栏提示的文字
                String ticker = CommonUtils.getMessageDigest(message, context);
                // In text messages, every bracketed token of two or three characters is replaced
                // with a fixed label; for example, the digest "ok [ab]" becomes "ok [表情]".
                if(message.getType() == Message.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]","[表情]");
                }
                return message.getFrom() + ": "+ ticker;
            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(Message message) {
                // Tapping the notification opens CustomerAct with the current visitor info,
                // targets the sender's IM number and shows user nicknames.
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(CustomerAct.class)
                        .setVisitorInfo(UserModel.createVisitorInfo())
                        .setServiceIMNumber(message.getFrom())
                        .setShowUserNick(true)
                        .build();
                intent.putExtra("extra_notification", true);
                return intent;
            }
        });

        // Every message may raise a notification, but sound, vibration and the speaker are always
        // off whatever the message.
        _uiProvider.setSettingsProvider(new UIProvider.SettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(Message message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(Message message) {
                return false;
            }

            @Override
            public boolean isMsgVibrateAllowed(Message message) {
                return false;
            }

            @Override
            public boolean isSpeakerOpened() {
                return false;
            }

        });
    }

    public UIProvider getProvider(){
        return _uiProvider;
    }

    public void pushActivity(Activity activity){
        _uiProvider.pushActivity(activity);
    }

    public void popActivity(Activity activity){
        _uiProvider.popActivity(activity);
    }

    public Notifier getNotifier(){
        return _uiProvider.getNotifier();
    }
}
