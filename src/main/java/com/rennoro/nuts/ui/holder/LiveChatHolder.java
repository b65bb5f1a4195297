/*
 * Renders one live-chat message, either text, a picture, a voice clip or a voice reply to a
 * question, in a left- or right-aligned row. User actions go out as EventBus events rather than
 * being handled here. createHolder picks the side subclass from the view type and records in a
 * static flag whether the current viewer is a plain user. bindView hides every message section,
 * then reveals only the one matching the message type, and calls empty hooks that subclasses may
 * override for styling. The last bound message is kept in a field, so long-press and the answer
 * highlight act on it. Tapping the avatar opens an author or user profile screen directly.
 */
package com.rennoro.nuts.ui.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.ImageUtil;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.IntentConstants;
import com.rennoro.nuts.event.LiveChatItemEvent;
import com.rennoro.nuts.event.LiveMsgVoDragEvent;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.me.profile.UserProfileAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.PopupWindowUtil;
import com.rennoro.nuts.ui.widget.ChatImageView;
import com.rennoro.nuts.util.DateTimeUtil;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for both chat sides. It implements OnLongClickListener so the text and question views share
 * one long-press handler.
 */
public class LiveChatHolder extends BaseHolder implements View.OnLongClickListener ,IntentConstants{

    @BindView(R.id.holder_live_chat_layout)
    LinearLayout msgLayout;

    //left and right share views begin
    //time
    @BindView(R.id.holder_live_chat_time_out_layout)
    View chatTimeOutLayout;
    @BindView(R.id.holder_live_chat_time_layout)
    View chatTimeLayout;
    @BindView(R.id.holder_live_chat_time)
    TextView chatTime;
    @BindView(R.id.holder_live_chat_new_msg_layout)
    LinearLayout newMsgLayout;

    //user inf
    @BindView(R.id.holder_live_chat_icon)
    ImageView userIcon;
    @BindView(R.id.holder_live_chat_name)
    TextView userName;

    //text
    @BindView(R.id.holder_live_chat_text_layout)
    LinearLayout textLayout;
    @BindView(R.id.holder_live_chat_text)
    TextView text;

    //sound
    @BindView(R.id.holder_live_chat_sound_layout_relative)
    RelativeLayout soundLayoutRelative;
    @BindView(R.id.holder_live_chat_sound)
    LinearLayout soundLayout;
    @BindView(R.id.holder_live_chat_sound_layout)
    LinearLayout soundLayoutOut;
    @BindView(R.id.holder_live_chat_sound_progress)
    SeekBar soundProgress;
    @BindView(R.id.holder_live_chat_sound_play)
    ImageButton soundPlayBtn;
    @BindView(R.id.holder_live_chat_sound_time)
    TextView soundTime;
    @BindView(R.id.holder_live_chat_sound_text)
    TextView soundText;

    //img
    @BindView(R.id.holder_live_chat_img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.holder_live_chat_img_shadow)
    ImageView imgShadow;
    @BindView(R.id.holder_live_chat_img)
    ChatImageView img;


    //answer bottom layout
    @BindView(R.id.holder_live_chat_back)
    TextView backBtn;
    @BindView(R.id.holder_live_chat_see_back)
    TextView seeBackBtn;


    //data
    protected LiveMessageModel data;
    /**
     * Static, so one value is shared by every holder; each createHolder call overwrites it, and
     * the play button reads whatever value is current at click time.
     */
    protected static boolean meIsUser;
    public LiveChatHolder(View itemView) {
        super(itemView);
    }

    /**
     * viewType 0 gives the left layout, 1 the right. Any other value returns
     * null.
     */
    public static LiveChatHolder createHolder(ViewGroup viewGroup, int viewType,boolean isUserCurr){
        // Assigned before the switch, so even a call with an unknown view type, which returns
        // null, still changes the flag for all holders.
        meIsUser=isUserCurr;
        LiveChatHolder holder=null;
        switch (viewType){
            case LiveMessageModel.LEFT:
                // Passing the parent with attachToRoot false lets the root's layout params resolve
                // against it while leaving the caller to add the view.
                holder=new LiveLeftHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_live_chat_left,viewGroup,false));
            break;
            case LiveMessageModel.RIGHT:
                holder=new LiveRightHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_live_chat_right,viewGroup,false));
            break;

        }

        return holder;
    }


    /**
     * Overrides must call this. showTopMargin only matters for rows with no time header, where it
     * gives 8dp of top padding instead of none.
     */
    @CallSuper
    public void bindView(Context context, View parent, final LiveMessageModel data, final int p,boolean showTopMargin) {
        // Stored so onLongClick and the highlight runnable, which have no parameters for it, use
        // the message of the latest bind.
        this.data=data;
        //time
        if(data.isShowTime()||data.isNewMsg()){
            chatTimeLayout.setVisibility(View.VISIBLE);
            chatTimeOutLayout.setPadding(0,0,0,0);
        }else {
            chatTimeLayout.setVisibility(View.GONE);
            chatTimeOutLayout.setPadding(0, DisplayUtil.dp2px(showTopMargin?8:0),0,0);
        }

        if(data.isShowTime()){

            // The pattern gives month, 月, day, 日, then 24-hour time, using the default locale and
            // time zone. A new formatter is built on each bind.
            SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 HH:mm");
            chatTime.setText(DateUtils.getDateStr(data.getCt(),sdf));
            chatTime.setVisibility(View.VISIBLE);
        }else {
            chatTime.setVisibility(View.GONE);
        }
        //user inf
        ImageLoading.getInstance().loadSmallRoundImage(context,userIcon,data.getFromUserIcon());
        userName.setText(data.getFromUserName());

        //text
        textLayout.setVisibility(View.GONE);
        //img
        imgLayout.setVisibility(View.GONE);
        //sound
        soundText.setVisibility(View.GONE);
        // All sections are reset because rows are recycled; a former picture row reused for text
        // would otherwise keep its picture visible.
        soundLayoutRelative.setVisibility(View.GONE);
        //new msg;
        newMsgLayout.setVisibility(data.isNewMsg()?View.VISIBLE:View.GONE);

        // The tag records which position this bind is for. The async bitmap callback compares it
        // with its own p, so a late download for an earlier position does not overwrite a recycled
        // row's image.
        img.setTag(R.id.live_chat_img,p);
        // The placeholder color clears any bitmap left from the previous bind until the new image
        // arrives.
        img.setImageResource(R.color.live_fgm_header_bg);
        switch (data.getType()){
            case LiveMessageModel.MSG_TP_TXT:
                textLayout.setVisibility(View.VISIBLE);
                showProgress(false,data.getSend());
                setTextBg(data.getFromUserType());
                text.setText(data.getText());
             break;
            case LiveMessageModel.MSG_TP_PIC:
                imgLayout.setVisibility(View.VISIBLE);

                showProgress(false,data.getSend());

                setImgBg();
                // width is kept between 80dp and 140dp, height capped at 220dp
                ResourceModel image=data.getImage();
                float imgWidth=image.getWidth();
                float imgHeight=image.getHeight();
                float maxWidth=NumberUtil.dip2px(140);
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)img.getLayoutParams();
                // Example, with 1dp = 3px, so the limits are 420, 240 and 660 px. A 1000x800 image
                // becomes 420 wide and 800*420/1000 = 336 high. A 120x300 image becomes 240 wide
                // and 240*300/120 = 600 high, which is under the cap. Aspect ratio holds except
                // when the height cap cuts in, since width is not rescaled then.
                if(imgWidth>maxWidth){
                    imgHeight=imgHeight*maxWidth/imgWidth;
                    imgWidth=maxWidth;
                }else if(imgWidth<NumberUtil.dip2px(80)){
                    imgHeight=NumberUtil.dip2px(80)*imgHeight/imgWidth;
                    imgWidth=NumberUtil.dip2px(80);
                }
                if(imgHeight>NumberUtil.dip2px(220)){
                    imgHeight=NumberUtil.dip2px(220);
                }
                params.width=(int)imgWidth;
                params.height=(int)imgHeight;
                img.setLayoutParams(params);

                //img shadow
                RelativeLayout.LayoutParams shadowParams=(RelativeLayout.LayoutParams)imgShadow.getLayoutParams();
                // The values were already clamped above, so none of these checks fire again and
                // the shadow gets exactly the image's size.
                if(imgWidth>maxWidth){
                    imgHeight=imgHeight*maxWidth/imgWidth;
                    imgWidth=maxWidth;
                }else if(imgWidth<NumberUtil.dip2px(80)){
                    imgHeight=NumberUtil.dip2px(80)*imgHeight/imgWidth;
                    imgWidth=NumberUtil.dip2px(80);
                }
                if(imgHeight>NumberUtil.dip2px(220)){
                    imgHeight=NumberUtil.dip2px(220);
                }
                shadowParams.width=(int)imgWidth;
                shadowParams.height=(int)imgHeight;
                imgShadow.setLayoutParams(shadowParams);


                // A local file path takes precedence over the URL and is decoded on the calling
                // thread; only the URL path loads asynchronously.
                if(!CheckTool.isEmpty(data.getImage().getLocal())){
                    img.setImageBitmap(ImageUtil.convertBitmap(data.getImage().getLocal(),300));
                }else {
                    ImageLoading.getInstance().getPicBitmap(context,data.getImage().getUrl(), new ImageLoading.BitmapCallBack() {
                        @Override
                        public void callBack(Bitmap bitmap) {
                            int tagPosition=(Integer)img.getTag(R.id.live_chat_img);
                            if(p==tagPosition){
                                img.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            break;
            case LiveMessageModel.MSG_TP_VO:
                soundLayoutRelative.setVisibility(View.VISIBLE);
                showProgress(true,data.getSend());
                setVOBg();
                // While the user drags the bar, a rebind does not reset max and progress, so the
                // thumb is not pulled away from the finger. The drag flag is set and cleared by
                // the listener below.
                if(!data.isDrag()){
                    soundProgress.setMax(data.getVoiceDuration());
                    soundProgress.setProgress(data.getVoiceProgress());
                }
                soundProgress.setSelected(data.isVoicePlay());
                soundPlayBtn.setSelected(data.isVoicePlay());
                // Remaining seconds are voice duration in seconds minus progress in milliseconds
                // divided by 1000, with integer division truncating. For example, 65 s with 12500
                // ms played shows 65 - 12 = 53 s.
                int s=((int)data.getVoice().getDuration())-data.getVoiceProgress()/1000;
                soundTime.setText(DateTimeUtil.formatSecondToTimeStr(s)+"");
               break;
            case LiveMessageModel.MSG_TP_REPLY:
                soundText.setVisibility(View.VISIBLE);
                soundLayoutRelative.setVisibility(View.VISIBLE);

                showProgress(true,data.getSend());

                setVOTextBg();
                int remaining=((int)data.getVoice().getDuration())-data.getVoiceProgress()/1000;
                soundTime.setText(DateTimeUtil.formatSecondToTimeStr(remaining)+"");

                soundText.setText(data.getQuestion());
                if(!data.isDrag()){
                    soundProgress.setMax(data.getVoiceDuration());
                    soundProgress.setProgress(data.getVoiceProgress());
                }
                soundProgress.setSelected(data.isVoicePlay());
                soundPlayBtn.setSelected(data.isVoicePlay());

                // A reply marked as answer-selected gets a background flash. The runnable is
                // posted rather than run inline, and its end listener clears the flag so later
                // rebinds do not repeat it.
                if(data.isAnswerSelected()){
                    index=0;
                    handler.post(runnable);
                }
                break;
        }

        // Replaced on each bind. It captures this bind's message, so drag state and the posted
        // seek target belong to the message the row now shows.
        soundProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    soundProgress.setSelected(true);
                    data.setDrag(true);
                    // Only user drags count: setProgress calls from bind also reach
                    // onProgressChanged, but with fromUser false, so they neither set the drag
                    // flag nor show the time popup.
                    PopupWindowUtil.getInstance().showTimePop(soundProgress,progress,seekBar.getMax(),(int)data.getVoice().getDuration());
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PopupWindowUtil.getInstance().removeTimePop();

                data.setDrag(false);
                // The seek target is duration in seconds times 1000 times the thumb fraction,
                // giving milliseconds. For example, a 60 s voice with progress 30 of max 120 gives
                // 60*1000*0.25 = 15000. The float cast keeps the fraction from truncating to 0.
                int progress=(int)((int)data.getVoice().getDuration()*1000*((float)seekBar.getProgress()/seekBar.getMax()));
                EventBus.getDefault().post(new LiveMsgVoDragEvent( data,progress));
            }
        });


        if(soundPlayBtn!=null){
            // The message is stored as the view's tag and read back in onClick, so the click acts
            // on the message of the latest bind.
            soundPlayBtn.setTag(data);
            soundPlayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveMessageModel data=(LiveMessageModel)v.getTag();
                    //如果是听播主声音&&我是观众||是观众声音&&我是播主
                    boolean isLeft=(data.getIsFromHost()==LiveMessageModel.MSG_HOST&&meIsUser)||
                    (data.getIsFromHost()==LiveMessageModel.MSG_NOT_HOST&&!meIsUser);
                    // isLeft is computed at click time from the message's host flag and the shared
                    // meIsUser value, then sent along with the play event.
                    EventBus.getDefault().post(new LiveChatItemEvent(data, LiveChatItemEvent.EVENT_TYPE_PLAY,isLeft));
                }
            });


        }

        if(backBtn!=null){
            backBtn.setTag(data);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveMessageModel data=(LiveMessageModel)v.getTag();
                    EventBus.getDefault().post(new LiveChatItemEvent(data, LiveChatItemEvent.EVENT_TYPE_REPLY));
                }
            });
        }

        if(seeBackBtn!=null){
            seeBackBtn.setTag(data);
            seeBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveMessageModel data=(LiveMessageModel)v.getTag();
                    EventBus.getDefault().post(new LiveChatItemEvent(data,LiveChatItemEvent.EVENT_TYPE_VIEWREPLY));
                }
            });
        }
        if(imgLayout!=null){
            imgLayout.setTag(data);
            imgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveMessageModel data=(LiveMessageModel)v.getTag();
                    EventBus.getDefault().post(new LiveChatItemEvent(data, LiveChatItemEvent.EVENT_TYPE_IMG));
                }
            });
        }
        if(userIcon!=null){
            // Stored under a key id instead of the plain tag, which leaves the icon's plain tag
            // unused by this code.
            userIcon.setTag(R.id.live_chat_icon,data);
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveMessageModel data=(LiveMessageModel)v.getTag(R.id.live_chat_icon);
                    // Authors open AuthorDetailAct with the "author" extra; any other sender opens
                    // UserProfileAct with the "user" extra.
                    if(data.getFromUser().isAuthor()) {
                        // The intent is built from the application context and carries
                        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
                        // started from a non-activity context.
                        Intent intent = new Intent(v.getContext().getApplicationContext(), AuthorDetailAct.class);
                        intent.putExtra("author", data.getFromUser());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }else {
                        Intent intent = new Intent(v.getContext().getApplicationContext(), UserProfileAct.class);
                        intent.putExtra("user", data.getFromUser());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }

        // Both views share this holder's onLongClick, which shows the popup for the bound message
        // whichever of the two was pressed.
        text.setOnLongClickListener(this);
        soundText.setOnLongClickListener(this);
    }

    /**
     * Subclass hook, empty here. voice is true for voice and reply messages, and send is the
     * message's send status.
     */
    protected void showProgress(boolean voice, int send) {

    }

    protected void setTextBg(int userType){
    }

    protected void setImgBg(){
    }
    protected void setVOBg(){
    }
    protected void setVOTextBg(){
    }
    private int index=0;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the holder, so
     * holders must be created on a thread with a Looper, normally the main thread.
     */
    private Handler handler=new Handler();
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Pending copies of this runnable are removed first, so several posts before it runs
            // do not stack up queued flashes.
            handler.removeCallbacks(this);
            // The background alpha goes 26 to 89 to 26 out of 255. Repeat count 2 gives three runs
            // of 600 ms, about 1.8 s in all. This changes the drawable returned by getBackground
            // directly.
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(soundLayout.getBackground(), "alpha", 0x1a, 0x59, 0x1a);
            colorAnim.setRepeatCount(2);
            colorAnim.setRepeatMode(ValueAnimator.RESTART);
            colorAnim.setDuration(600);
            colorAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clears the flag on the data field, which is the message bound when the
                    // animation ends; that may differ from the one that started it if the row was
                    // rebound meanwhile.
                    data.setAnswerSelected(false);
                }
            });
            colorAnim.start();

        }
    };

    /**
     * Returning false leaves the long click unconsumed, so the view's other long-press handling
     * still runs after the popup is shown.
     */
    @Override
    public boolean onLongClick(View v) {
        PopupWindowUtil.getInstance().showPopupWindow(v,data);
        return false;
    }
}
