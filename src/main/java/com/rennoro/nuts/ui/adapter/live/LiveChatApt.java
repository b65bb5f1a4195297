/*
 * Adapter for live chat messages. It picks one of two row types for each message and keeps a
 * second list holding only the messages of type MSG_TP_VO or MSG_TP_REPLY. resetData, insertData
 * and addData update that list in step with the data they pass on to the base class, so nextVideo
 * can find the next entry in the same order as the data. getItemViewType picks the row type from
 * two things: whether a host or manager sent the message, and the viewer's role flags.
 * onCreateViewHolder then passes those types to LiveChatHolder.createHolder.
 */
package com.rennoro.nuts.ui.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.holder.LiveChatHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveChatApt extends BaseRecyclerViewAdapter<LiveMessageModel, LiveChatHolder> {

    /**
     * Viewer role flags, read by getItemViewType and by holder creation. Set them before rows are
     * laid out, because rows already created keep the type they were given.
     */
    private boolean meIsUser;
    private boolean meIsManger;
    /**
     * Holds only MSG_TP_VO and MSG_TP_REPLY messages, in data order. nextVideo searches only this
     * list.
     */
    private List<LiveMessageModel> videoList = new ArrayList<>();

    public LiveChatApt(Context context) {
        super(context);
    }

    /**
     * Scans the list in order, matching by id. With ids [a, b, c], passing b returns c. Passing c,
     * or an id not in the list, returns null.
     */
    public LiveMessageModel nextVideo(LiveMessageModel msg) {
        LiveMessageModel nextV = null;
        for (int i = 0; i < videoList.size(); i++) {
            if (msg.getId().equals(videoList.get(i).getId())) {
                if (i == (videoList.size() - 1)) {
                    return nextV;
                } else {
                    nextV = videoList.get(i + 1);
                    return nextV;
                }
            }
        }
        return nextV;
    }

    @Override
    public void resetData(List<LiveMessageModel> tList) {
        // Replacing the data drops every tracked entry first, so the list then holds only messages
        // from tList. A null or empty tList leaves it empty.
        videoList.clear();
        if (!CheckTool.isEmpty(tList)){
            for (int i = 0; i < tList.size(); i++) {
                if (tList.get(i).getType() == LiveMessageModel.MSG_TP_VO ||
                        tList.get(i).getType() == LiveMessageModel.MSG_TP_REPLY) {
                    videoList.add(tList.get(i));
                }
            }
        }
        super.resetData(tList);
    }

    @Override
    public void insertData(List<LiveMessageModel> tList) {
        if (!CheckTool.isEmpty(tList)) {
            List<LiveMessageModel> temps = new ArrayList<>();
            for (int i = 0; i < tList.size(); i++) {
                if (tList.get(i).getType() == LiveMessageModel.MSG_TP_VO ||
                        tList.get(i).getType() == LiveMessageModel.MSG_TP_REPLY) {
                    temps.add(tList.get(i));
                }
            }
            // Matching messages go ahead of the existing ones and keep their own order: a batch
            // [x, y] added before [a] gives [x, y, a].
            videoList.addAll(0, temps);
        }
        super.insertData(tList);
    }

    @Override
    public void addData(List<LiveMessageModel> tList) {
        if (!CheckTool.isEmpty(tList)) {
            for (int i = 0; i < tList.size(); i++) {
                if (tList.get(i).getType() == LiveMessageModel.MSG_TP_VO ||
                        tList.get(i).getType() == LiveMessageModel.MSG_TP_REPLY) {
                    // Matches are appended, so the list stays in the same order as messages added
                    // at the end.
                    videoList.add(tList.get(i));
                }
            }
        }
        super.addData(tList);
    }

    public void setMeIsUser(boolean meIsUser) {
        this.meIsUser = meIsUser;
    }

    public void setMeIsManger(boolean meIsManger) {
        this.meIsManger = meIsManger;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected LiveChatHolder onCreateViewHolder(View itemView) {
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // Only data positions get a chat type; header and footer positions fall through to the
        // base class. With one header, position 3 reads data item 2.
        if (position >= getHeaderCount() && position < (getItemCount() - getFooterCount())) {
            LiveMessageModel msg = getItem(position - getHeaderCount());
            boolean isHostOrMager = msg.getIsHostAndManager();
            // Type 0 goes to messages not sent by a host or manager. The exception is when
            // meIsUser is true and meIsManger is false: then host and manager messages get type 0.
            // Every other message gets type 1.
            if (meIsUser && meIsManger) {
                type = !isHostOrMager ? 0 : 1;
            } else if (meIsUser && !meIsManger) {
                type = isHostOrMager ? 0 : 1;
            } else {
                type = !isHostOrMager ? 0 : 1;
            }
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types go to the base class. Every other type, 0 or 1, builds a chat
        // holder, which is also told whether the viewer is a user.
        return (isHeader(viewType) || isFooter(viewType)) ? super.onCreateViewHolder(parent, viewType) : LiveChatHolder.createHolder(parent, viewType, meIsUser);
    }

    /**
     * Header types are taken to run from -1000 up to -1000 plus the header count, so two headers
     * give -1000 and -999. Footers follow the same pattern starting at -2000. A base-class type
     * outside these ranges would be sent to LiveChatHolder instead.
     */
    private boolean isHeader(int viewType) {
        return viewType >= -1000 && viewType < (-1000 + getHeaderCount());
    }

    private boolean isFooter(int viewType) {
        return viewType >= -2000 && viewType < (-2000 + getFooterCount());
    }

    @Override
    protected void onBindViewHolder(LiveChatHolder baseHolder, LiveMessageModel data, int position) {
        boolean isChanged = false;
        // isChanged marks a row whose type differs from the row above, that is, where the sending
        // side switches. The first data row never counts as changed. Adding the header count turns
        // the data index into an adapter position.
        if (position > 0 && (getItemViewType(getHeaderCount() + position) != getItemViewType(getHeaderCount() + position - 1))) {
            isChanged = true;
        }
        // The holder gets its adapter position, which counts header rows, rather than the data
        // index passed to this method.
        baseHolder.bindView(getAdapterContext(), baseHolder.itemView, data, baseHolder.getAdapterPosition(), isChanged);
    }
}
