/*
 * A VideoView that, once setVideoSize has given the video's pixel size, measures itself to fill
 * the screen in one direction and keeps the video's aspect ratio in the other. Until both sizes
 * are non-zero it measures like a plain VideoView.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.galvavio.easyui.util.DeviceUtil;

public class NutsVideoView extends VideoView {

    private int mVideoWidth;
    private int mVideoHeight;

    public NutsVideoView(Context context) {
        this(context, null);
    }

    public NutsVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调整VideoView尺寸
        if (mVideoHeight != 0 && mVideoWidth != 0) {
            int viewWidth = 0;//View的宽度
            int viewHeight = 0;//View的高度
            int screenWidth = DeviceUtil.getWidth();//屏幕的宽度
            int screenHeight = DeviceUtil.getHeigh();//屏幕的高度

            //如果视频Video的宽高比大于屏幕的宽高比
            if (mVideoWidth*screenHeight > mVideoHeight*screenWidth){
                viewHeight = screenHeight;//View的高度为屏幕的高度
                // Integer division truncates the result.
                viewWidth = viewHeight   * mVideoWidth / mVideoHeight;//View的宽度按视频宽高比计算
            }else{
                viewWidth = screenWidth;
                viewHeight = viewWidth   * mVideoHeight / mVideoWidth;
            }
            // The parent's measure specs are ignored on this path.
            setMeasuredDimension(viewWidth,viewHeight);
        } else {
            //视频尺寸未知时使用默认测量
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

    /**
     * 设置视频播放资源大小
     *
     * @param width  资源宽度
     * @param height 资源高度
     */
    public void setVideoSize(int width , int height){
        mVideoHeight = height;
        mVideoWidth = width;

        // The new size takes effect at the next measure pass; invalidate by itself only redraws.
        invalidate();
    }
}
