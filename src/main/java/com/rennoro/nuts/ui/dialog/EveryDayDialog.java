/*
 * Shows a daily artwork card and prepares a shareable image of it. The constructor inflates the
 * layout, fills two copies of the card with the model's title and description, sizes both image
 * views to the given aspect ratio, loads the image file from NutsApplication.getImgUrl into each,
 * and shows the dialog. The second copy is the set of views whose ids end in _v. When Glide
 * delivers the QR bitmap, that second layout is rendered into drawingCache and written to disk by
 * savePicture. The share button passes drawingCache to the listener, while the rule link and the
 * card open ArtDetailAct. Every button dismisses the dialog and, for a logged-in user, first
 * records the time through Utils.saveExitTime.
 */
package com.rennoro.nuts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.rennoro.nuts.NutsApplication;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.model.EvertArtModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.article.ArtDetailAct;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.util.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Built and shown in one step, so the listener can only be set after it is already on screen. That
 * still works, because the share click reads clickListener at click time.
 */
public class EveryDayDialog extends Dialog {
    public OnClickListener clickListener;
    /**
     * Stays null until the QR image arrives, so an earlier share click passes null to the
     * listener.
     */
    Bitmap drawingCache = null;
    /**
     * Read once per showDialog call. The intents below send this path even after savePicture has
     * stored a newer file in NutsApplication.
     */
    private File filePath;
    private EvertArtModel messageBean;
    /**
     * width and height are only used as the image's aspect ratio, scaled to the available width in
     * showDialog.
     */
    int height;
    int width;

    /**
     * messageBean must be non-null, because showDialog reads it before the constructor returns.
     */
    public EveryDayDialog(@NonNull Context context, int width, int height, EvertArtModel messageBean) {
        super(context, R.style.ActivitySkuDialog);
        this.height = height;
        this.width = width;
        this.messageBean = messageBean;
        initView(context);
    }

    private void initView(Context context) {
        showDialog(context);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Each call inflates a fresh view, starts a new QR load and calls show, so it is meant to run
     * once, from the constructor.
     */
    public void showDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_everyday, null);
        TextView mEverydayShare = (TextView) view.findViewById(R.id.everyday_share);
        ImageView mEverydayImg = (ImageView) view.findViewById(R.id.everyday_img);
        ImageView mEverydayClose = (ImageView) view.findViewById(R.id.everyday_close);
        TextView mEverydayRule = (TextView) view.findViewById(R.id.everyday_rule);
        final MyFontTextView mEverydayDesc = (MyFontTextView) view.findViewById(R.id.everyday_desc);
        RelativeLayout mShareLayout = (RelativeLayout) view.findViewById(R.id.share_img_layout);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.cardView);
        final TextView mEverydayTitle = (TextView) view.findViewById(R.id.everyday_title);
        final ImageView mEverydayQr = (ImageView) view.findViewById(R.id.everyday_qr);
        mEverydayTitle.setText(messageBean.getTitle());
        // Joins material and favAddress with a full-width comma, then puts imageInfo on a new line
        // after "@".
        mEverydayDesc.setText(messageBean.getMaterial() + "，" + messageBean.getFavAddress() + "\n@" + messageBean.getImageInfo());
        final ImageView mEverydayImgV = (ImageView) view.findViewById(R.id.everyday_img_v);
        final LinearLayout mShareLayoutV = (LinearLayout) view.findViewById(R.id.share_img_layout_v);
        final MyFontTextView mEverydayDescV = (MyFontTextView) view.findViewById(R.id.everyday_desc_v);
        MyFontTextView myFontTextView = (MyFontTextView) view.findViewById(R.id.everyday_title_v);
        myFontTextView.setText(messageBean.getTitle());
        mEverydayDescV.setText(messageBean.getMaterial() + "，" + messageBean.getFavAddress() + "\n@" + messageBean.getImageInfo());
        // Must return a non-null File, since getAbsolutePath is called on it below.
        filePath = NutsApplication.getImgUrl();
        int paddingWidth = Utils.dip2px(60) + Utils.dip2px(25);
        int mWith = Utils.getWinWidht() - Utils.dip2px(60);
        // The image width is the window width minus 85dp of horizontal margin, while mWith only
        // subtracts 60dp.
        final int wi = Utils.getWinWidht() - paddingWidth;
        ViewGroup.LayoutParams params = mEverydayImg.getLayoutParams();
        // Example: wi 825 and width 1000 give a scale of 0.825, so height 1500 becomes
        // Math.round(1237.5) = 1238. A width of zero makes the scale infinite.
        float scale = (float) wi / width;
        int vh = Math.round(height * scale);
        // Padding is added back so the content area, not the whole view, matches the scaled
        // height.
        final int imageHeight = vh + mEverydayImg.getPaddingTop() + mEverydayImg.getPaddingBottom();
        params.height = imageHeight;
        mEverydayImg.setLayoutParams(params);
        // decodeFile yields null for a missing or unreadable file, and both image views then show
        // nothing. The same Bitmap instance backs both views.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
        mEverydayImg.setImageBitmap(bitmap);
        // Asynchronous. The share image can only be built once the QR is in place, so the
        // rendering happens inside this callback.
        Glide.with(context)
                .load(messageBean.getQrUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap s, GlideAnimation<? super Bitmap> glideAnimation) {
                        mEverydayQr.setImageBitmap(s);
                        // Rendered after the QR is set so it appears in the capture. A timestamp
                        // name gives each load its own file.
                        final Bitmap bitmap = convertViewToBitmap(mShareLayoutV);
                        drawingCache = bitmap;
                        savePicture(bitmap, System.currentTimeMillis() + ".jpg");
                    }
                });
        // The second copy gets the same height and bitmap, so the captured image matches the
        // visible card.
        ViewGroup.LayoutParams layoutParams = mEverydayImgV.getLayoutParams();
        layoutParams.height = imageHeight;
        mEverydayImgV.setLayoutParams(layoutParams);
        mEverydayImgV.setImageBitmap(bitmap);
        //设置下划线
        mEverydayRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mEverydayRule.getPaint().setAntiAlias(true);
        // Identical to the card click further down: dismiss first, then open the article page with
        // the model and the captured file path.
        mEverydayRule.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only a logged-in user's time is saved. Dismissal happens either way.
                if (UserModel.isLogin()) {
                    Utils.saveExitTime(Utils.getSystemTime());
                }
                dismiss();
                Intent intent = new Intent(context, ArtDetailAct.class);
                intent.putExtra("web_url", messageBean.getWebUrl());
                intent.putExtra("web_title", "看幅画");
                intent.putExtra("MESSAGEBEAN", messageBean);
                intent.putExtra("ISDIALOG", true);
                intent.putExtra("filePath", filePath.toString());
                intent.putExtra("width", imageHeight);
                intent.putExtra("height", mWith);
                context.startActivity(intent);

            }
        });
        // Dismisses before notifying, so the listener works with a closed dialog and a bitmap that
        // may still be null.
        mEverydayShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserModel.isLogin()) {
                    Utils.saveExitTime(Utils.getSystemTime());
                }
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(drawingCache);
                }

            }
        });
        // Close only dismisses. Nothing is passed to the listener.
        mEverydayClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserModel.isLogin()) {
                    Utils.saveExitTime(Utils.getSystemTime());
                }
                dismiss();
            }
        });
        mShareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserModel.isLogin()) {
                    Utils.saveExitTime(Utils.getSystemTime());
                }
                dismiss();
                Intent intent = new Intent(context, ArtDetailAct.class);
                intent.putExtra("web_url", messageBean.getWebUrl());
                intent.putExtra("web_title", "看幅画");
                intent.putExtra("MESSAGEBEAN", messageBean);
                intent.putExtra("ISDIALOG", true);
                intent.putExtra("filePath", filePath.toString());
                intent.putExtra("width", imageHeight);
                intent.putExtra("height", mWith);
                context.startActivity(intent);
            }
        });
        // With zero decor padding and MATCH_PARENT in both directions, the layout fills the whole
        // screen. CENTER_VERTICAL positions it within that.
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER_VERTICAL);
            window.setContentView(view);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setContentView(view);
        EveryDayDialog.this.show();
    }


    /**
     * UNSPECIFIED specs let the view take its own natural size regardless of any parent. It is
     * laid out at the origin so the drawing cache covers exactly that size. The returned bitmap is
     * the view's drawing cache, not a separate copy made here.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    //把view加载到bitmap中
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.drawColor(Color.WHITE); // General background color
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    /**
     * A null bitmap returns before the stored image path is touched. An existing file of the same
     * name is replaced. setImgUrl runs only when the write completes.
     */
    public void savePicture(Bitmap bm, String fileName) {
        if (bm == null) {
            return;
        }
        // The sharePic folder under APP_PATH_HIDE is created on first use, including any missing
        // parents.
        File foder = new File(SampleApplicationLike.APP_PATH_HIDE + "/sharePic");
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(foder, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            } else {
                myCaptureFile.delete();
                myCaptureFile.createNewFile();
            }
            // The inner finally closes the stream even if compress or flush throws, and the outer
            // catch then reports the error.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                // JPEG at quality 90 keeps no alpha channel.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            NutsApplication.setImgUrl(myCaptureFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives drawingCache, which is null if the QR had not loaded when share was tapped.
     */
    public interface OnClickListener {
        public void onClick(Bitmap bitmap);
    }

    /**
     * Sizes imageView's height to the drawable's aspect ratio at the view's current width, so the
     * view should already be laid out. Example: a content width of 900 and a 600x800 drawable give
     * a scale of 1.5 and a height of 1200 plus padding. FIT_XY then stretches the drawable to
     * exactly those bounds. Returning false from both callbacks leaves display and the error image
     * to Glide. DiskCacheStrategy.SOURCE caches the downloaded original.
     */
    public static void loadIntoUseFitWidth(final Context context, final String imageUrl, final int errorImageId, final ImageView imageView) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView != null) {
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                            params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        return false;
                    }
                }).error(errorImageId).into(imageView);
    }
}
