/*
 * Represents one chat message in a live session, holding both the server's message data and the
 * list's display state (playback, progress, selection, time visibility). Static factories build
 * outgoing messages locally in the sending state, choosing the kind from whichever argument is
 * present; for images they read only the picture's size. Static helpers keep per-live message
 * timestamps and per-user tip flags in preferences. messageNewList and messageLastList both route
 * through messageList, which asks NutsLoading for a page of messages and hands a callback either a
 * list, empty when nothing came back, or the error text.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.IOUtils;
import com.galvavio.easyui.util.PreferencesUtil;
import com.galvavio.easyui.util.StorageUtil;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Constants so TYPE_MANAGER can be used unqualified in getIsHostAndManager.
 */
public class LiveMessageModel implements Constants{
    public static final int MSG_TP_TXT = 0;//文字消息
    public static final int MSG_TP_PIC = 1;//图片消息
    public static final int MSG_TP_VO = 2;//语音消息
    public static final int MSG_TP_REPLY = 3;//答疑回复消息
    public static final int SEND_SUCCESS = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_ERROR = 2;
    public static final int MSG_HOST = 1;
    public static final int MSG_NOT_HOST = 0;
    /**
     * Page size sent with each getLiveMessageList request, and also the number of items getTest
     * builds.
     */
    public static final int CHAT_COUNT = 20;//每次请求的聊天记录的条数
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    private String id;//消息ID
    /**
     * getType can report MSG_TP_REPLY whatever this field holds, because a non-empty qid takes
     * precedence.
     */
    private int type;//消息类型 0： 文本  1：图片  2：语音  3：答疑回复
    private long ct;
    private String text;//消息内容
    private ResourceModel image;//图片信息
    private ResourceModel voice;//语音信息
    private UserModel user;//来自用户
    private String qid;//答疑用户问题ID
    private String aid;//答疑用户回答ID
    private String question;//答疑用户问题内容
    private int fromHost;//0:不是来自主持人  1：来自主持人
    /**
     * Holds one of the SEND_* codes; the factories start every outgoing message at SEND_ING.
     */
    private int send;//0：发送成功  1：发送中  2：发送失败
    private boolean voicePlay;//语音是否正在播放
    /**
     * Kept as an int and exposed as a boolean; only the value 1 reads as played.
     */
    private int played;//语音是否已经播放过  0:未播放  1：播放过
    private int voiceDuration;//语音长度
    private int voiceProgress;//语音进度
    private boolean newMsg;
    private boolean answerSelected;
    private boolean showTime;
    private boolean isDrag;

    public boolean isDrag() {
        return isDrag;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }
    public String getId() {
        return id;
    }

    public int getType() {
        // A question id outranks the stored type, e.g. type MSG_TP_VO (2) with qid "q1" returns
        // MSG_TP_REPLY (3).
        if(!CheckTool.isEmpty(qid)){
            return MSG_TP_REPLY;
        }
        return type;
    }

    public long getCt() {
        return ct;
    }

    public String getText() {
        return text;
    }

    public ResourceModel getImage() {
        return image;
    }

    public String getImageUploadId(){
        return image == null ? null : image.getResource();
    }

    public ResourceModel getVoice() {
        // When no voice is set, a new empty ResourceModel is returned so callers can read it
        // without a null check; changes to that object are not kept in this message.
        return voice == null ? new ResourceModel() : voice;
    }

    public String getVoiceUploadId(){
        return voice == null ? null : voice.getResource();
    }

    public UserModel getFromUser() {
        return user;
    }

    public String getFromUserName(){
        // Placeholder text is returned instead of null when the sender or the sender's name is
        // missing.
        return user == null ? "User空" : CheckTool.isEmpty(user.getName()) ? "name空" : user.getName();
    }

    public int getFromUserType(){
        // Returns -1 when there is no sender.
        return user == null ? -1 : user.getTp();
    }

    public String getFromUserIcon(){
        return user == null ? "" : CheckTool.isEmpty(user.getIcon()) ? "" : user.getIcon();
    }

    public String getFromUserId(){
        return user == null ? "" : CheckTool.isEmpty(user.getId()) ? "" : user.getId();
    }

    public String getAnswerId() {
        return aid;
    }

    public String getQuestion() {
        return question;
    }

    public int getIsFromHost() {
        return fromHost;
    }

    public boolean getIsHostAndManager() {
        // True when the message is flagged as coming from the host, or when the sender's user type
        // equals TYPE_MANAGER.
        return fromHost == MSG_HOST || getFromUserType() == TYPE_MANAGER;
    }

    public String getQuestionId() {
        return qid;
    }

    public int getSend() {
        return send;
    }

    public boolean isVoicePlay() {
        return voicePlay;
    }

    public boolean isVoicePlayed() {
        return played == 1;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public int getVoiceProgress() {
        return voiceProgress;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isNewMsg() {
        return newMsg;
    }

    public boolean isAnswerSelected() {
        return answerSelected;
    }
    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImage(ResourceModel image) {
        this.image = image;
    }

    public void setVoice(ResourceModel voice) {
        this.voice = voice;
    }

    public void setFromUser(UserModel fromUser) {
        this.user = fromUser;
    }
    public void setAnswerId(String answerId) {
        this.aid = answerId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setFromHost(int fromHost) {
        this.fromHost = fromHost;
    }

    public void setQuestionId(String questionId) {
        this.qid = questionId;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setVoicePlay(boolean voicePlay) {
        this.voicePlay = voicePlay;
    }

    public void setVoicePlayed(boolean voicePlayed) {
        // Stored as 1 or 0 so isVoicePlayed can compare against 1.
        this.played = voicePlayed ? 1 : 0;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setVoiceProgress(int voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public void setAnswerSelected(boolean answerSelected) {
        this.answerSelected = answerSelected;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
    public static LiveMessageModel sendMsgTextModel(boolean live,String text){
        // Only text messages let the caller choose host status; the image and voice factories pass
        // true, so those are marked MSG_HOST.
        return sendMsgModel(live,text,null,null,-1,null,null);
    }

    public static LiveMessageModel sendMsgImgModel(String image){
        return sendMsgModel(true,null,image,null,-1,null,null);
    }

    public static LiveMessageModel sendMsgVoModel(String voice,float voiceLong,String questionId,String question){
        return sendMsgModel(true,null,null,voice,voiceLong,questionId,question);
    }

    /**
     * Sets the id and ct from the clock in two separate calls, so they can differ by a
     * millisecond. The sender is the logged-in user. The branches are tried in order (text, image,
     * questionId, voice) and the first non-empty one decides the type. If all are empty, type
     * keeps its default of 0 (MSG_TP_TXT) and no content is set.
     */
    private static LiveMessageModel sendMsgModel(boolean live,String text,String image,String voice,float voiceLong,String questionId,String question){
        LiveMessageModel liveMessageModel = new LiveMessageModel();
        liveMessageModel.setId(""+System.currentTimeMillis());
        liveMessageModel.setCt(System.currentTimeMillis());
        liveMessageModel.setFromUser(UserModel.getLoginUser());
        liveMessageModel.setFromHost(live?MSG_HOST:MSG_NOT_HOST);
        liveMessageModel.setSend(SEND_ING);
        // Text is checked first, so any text given wins over an image or voice passed in the same
        // call.
        if(!CheckTool.isEmpty(text)){
            liveMessageModel.setType(MSG_TP_TXT);
            liveMessageModel.setText(text);
        }else if(!CheckTool.isEmpty(image)){
            liveMessageModel.setType(MSG_TP_PIC);
            // If opening the stream fails, the exception is only printed and the size read below
            // runs with a null stream.
            InputStream input = null;
            try {
                input = StorageUtil.openInputStream(image);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // inJustDecodeBounds makes decodeStream read only the header, filling outWidth and
            // outHeight without building the pixel data.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, opts);
            // Closes the stream without throwing; it must close before the model is filled so the
            // file handle is not kept.
            IOUtils.closeQuietly(input);
            liveMessageModel.image = new ResourceModel();
            liveMessageModel.image.setTp(ResourceModel.TP_IMAGE);
            liveMessageModel.image.setLocal(image);
            liveMessageModel.image.setWidth(opts.outWidth);
            liveMessageModel.image.setHeight(opts.outHeight);
        }else if(!CheckTool.isEmpty(questionId)){
            liveMessageModel.setType(MSG_TP_REPLY);
            liveMessageModel.setQuestionId(questionId);
            liveMessageModel.setQuestion(question);
            liveMessageModel.voice = new ResourceModel();
            liveMessageModel.voice.setTp(ResourceModel.TP_VOICE);
            liveMessageModel.voice.setLocal(voice);
            // The duration is the float passed in; the text and image factories pass -1, but those
            // branches never read it.
            liveMessageModel.voice.setDuration(voiceLong);
        }else if(!CheckTool.isEmpty(voice)){
            liveMessageModel.setType(MSG_TP_VO);
            liveMessageModel.voice = new ResourceModel();
            liveMessageModel.voice.setTp(ResourceModel.TP_VOICE);
            liveMessageModel.voice.setLocal(voice);
            liveMessageModel.voice.setDuration(voiceLong);
        }
        return liveMessageModel;
    }

    /**
     * Copies this message's identity and content from another message, while send state, playback
     * and the other display flags keep their current values. The type is copied through getType,
     * so a source with a question id stores MSG_TP_REPLY. The voice is copied through getVoice, so
     * a source with no voice leaves an empty ResourceModel here rather than null. The answer id is
     * not copied.
     */
    public void copyLiveMessageModel(LiveMessageModel messageModel){
        setId(messageModel.getId());
        setType(messageModel.getType());
        setCt(messageModel.getCt());
        setText(messageModel.getText());
        setImage(messageModel.getImage());
        setVoice(messageModel.getVoice());
        setFromUser(messageModel.getFromUser());
        setQuestionId(messageModel.getQuestionId());
        setQuestion(messageModel.getQuestion());
        setFromHost(messageModel.getIsFromHost());
    }

    public static void saveNewMsgCt(String liveId,long ct){
        // The key includes liveId, so each live session keeps its own timestamp.
        PreferencesUtil.putPreferences("preference_chat_new_msg_"+liveId,ct);
    }

    public static long getNewMsgCt(String liveId){
        // Returns 0 when nothing is saved; the Long cast matches the long written by saveNewMsgCt.
        return (Long) PreferencesUtil.getPreferences("preference_chat_new_msg_"+liveId,0L);
    }

    public static long getNewMsgCt(String liveId,long defaultValue){
        return (Long) PreferencesUtil.getPreferences("preference_chat_new_msg_"+liveId,defaultValue);
    }

    public static boolean hideTip(String uId){
        // Keyed per user and false by default, so the tip shows until saveTip stores true.
        return (Boolean) PreferencesUtil.getPreferences("preference_chat_show_tip_"+uId,false);
    }

    public static void saveTip(String uId,boolean value){
        PreferencesUtil.putPreferences("preference_chat_show_tip_"+uId,value);
    }

    public interface LiveMessageCallBack{
        /**
         * localData is passed straight through from the request callback; on success the list is
         * never null.
         */
        void message(boolean localData,List<LiveMessageModel> messages);
        void fail(String err);
    }

    /**
     * create data
     */
    public static List<LiveMessageModel> getTest(){
        // Builds CHAT_COUNT text messages with text "rock0" up to "rock19" and no id, sender or
        // ct.
        List<LiveMessageModel> liveMessageModels = new ArrayList<>();
        for (int i = 0; i <CHAT_COUNT; i++) {
            LiveMessageModel liveMessageModel = new LiveMessageModel();
            liveMessageModel.type = MSG_TP_TXT;
            liveMessageModel.text = "rock"+i;
            liveMessageModels.add(liveMessageModel);
        }
        return liveMessageModels;
    }

    /**
     * live message from server by ct
     */
    public static void messageNewList(Context context,String liveId,long ct,boolean hostOnly,LiveMessageCallBack callBack){
        // Passes ct as the since bound and -1 as end, and no view.
        messageList(context,liveId,ct,-1,hostOnly,null,callBack);
    }

    public static void messageLastList(Context context,String liveId,long minCt,boolean hostOnly,View superView,LiveMessageCallBack callBack){
        // The reverse of messageNewList: -1 as since and minCt as end, and it forwards the given
        // view to the request.
        messageList(context,liveId,-1,minCt,hostOnly,superView,callBack);
    }

    private static void messageList(Context context,String liveId,long since,long end,boolean hostOnly,View superView,LiveMessageCallBack callBack){
        // Each request asks for CHAT_COUNT messages.
        NutsLoading.getInstance().getLiveMessageList(context, liveId,since, end,CHAT_COUNT,hostOnly,superView, new RequestCallback<List<LiveMessageModel>>() {
            @Override
            public void requestCallBack(boolean localData, int code, List<LiveMessageModel> result, String err) {
                if(code == NutsRequest.REQUEST_OK){
                    // An empty result is replaced by a new empty list, so message() receives a
                    // list it can iterate.
                    if(CheckTool.isEmpty(result)){
                        callBack.message(localData,new ArrayList<LiveMessageModel>());
                    }else{
                        callBack.message(localData,result);
                    }
                }else{
                    // Any code other than REQUEST_OK goes to fail with the request's error text.
                    callBack.fail(err);
                }
            }
        });
    }
}
