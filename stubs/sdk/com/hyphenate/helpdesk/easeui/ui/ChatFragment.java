package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customer-service chat SDK (not served): the chat screen. It shows the conversation
 * with the service number given under "userId" in its arguments and sends what is typed into it (kept
 * in memory; no agent answers). Rows come from {@link #onSetCustomChatRowProvider()} where it gives
 * one, else the default text row.
 */
public class ChatFragment extends Fragment {

    public static final String EXTRA_USER_ID = "userId";
    /**
     * This stub never reads this extra or the nick switch from its arguments, while the library's
     * chat screen does.
     */
    public static final String EXTRA_VISITOR_INFO = "visitor_info";
    public static final String EXTRA_SHOW_NICK = "show_nick";

    protected String toChatUsername;
    protected Conversation conversation;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    protected CustomChatRowProvider chatRowProvider;
    private final List<Message> shown = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        toChatUsername = args != null && args.getString(EXTRA_USER_ID) != null ? args.getString(EXTRA_USER_ID) : "kefu";
        conversation = ChatClient.getInstance().getChat().getConversation(toChatUsername);
        chatRowProvider = onSetCustomChatRowProvider();

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(getActivity());
        inputView = new EditText(getActivity());
        sendButton = new Button(getActivity());
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendTextMessage(text);
                    inputView.setText("");
                }
            }
        });
        bar.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sendButton);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Override to supply the app's own chat rows. */
    protected CustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversation.markAllMessagesAsRead();
        refresh();
    }

    public void sendTextMessage(String content) {
        ChatClient.getInstance().getChat().sendMessage(Message.createTxtSendMessage(content, toChatUsername));
        refresh();
    }

    public void refresh() {
        shown.clear();
        shown.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!shown.isEmpty()) {
            listView.setSelection(shown.size() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Message getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = getItem(position);
            ChatRow row = chatRowProvider != null ? chatRowProvider.getCustomChatRow(message, position, this) : null;
            if (row == null) {
                row = new ChatRowText(getActivity(), message, position, this);
            }
            row.setUpView(message, position);
            return row;
        }
    }
}
