/*
 * Shows an artwork's detail screen with its comment list, and also fills a hidden share card that
 * is drawn to a JPEG for sharing. setWidgetState takes one of two paths, chosen by the ISDIALOG
 * extra: it reads the model and a local image file from the intent, or it fetches the model by an
 * id cut from drawId. Both paths fill the visible views and the share-card views, then load the QR
 * image, whose callback draws shareImgLayoutV into a bitmap that savePicture writes to disk.
 * initData loads comments into mAdapter, and every CmtEvent on the default EventBus reloads them;
 * the share button does nothing until evertArtModel is set.
 */
package com.rennoro.nuts.ui.act.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.model.ArtModel;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.EvertArtModel;
import com.rennoro.nuts.model.ShareModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.dialog.share.ShareDialogFgm;
import com.rennoro.nuts.ui.widget.MyFontTextView;
import com.rennoro.nuts.util.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtDetailAct extends BaseAct {


    @BindView(R.id.art_detail_img)
    ImageView artDetailImg;
    @BindView(R.id.art_detail_title)
    TextView artDetailTitle;
    @BindView(R.id.art_detail_msg)
    TextView artDetailMsg;
    @BindView(R.id.art_detail_desc)
    TextView artDetailDesc;
    @BindView(R.id.art_detail_list)
    RecyclerView artDetailList;
    private BaseDetailApt mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_art_detail);
        // Binding must come after setContentView so the @BindView lookups find the inflated views;
        // it also wires the back and share clicks to onViewClicked.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the default bus would keep
        // delivering CmtEvents to, and holding, a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initWidget() {
        // initData's callback calls resetData on mAdapter, so the adapter must exist before any
        // comment request returns.
        mAdapter = new BaseDetailApt(this);
        artDetailList.setLayoutManager(new LinearLayoutManager(this));
        artDetailList.setAdapter(mAdapter);
    }

    @Override
    protected void setHeader() {

    }

    /**
     * Stays null until the intent extra is read or the network lookup returns a result; the share
     * click checks it before use.
     */
    private EvertArtModel evertArtModel;
    /**
     * Art id used by initData; kept so a CmtEvent can reload the same comments.
     */
    private String id;
    /**
     * Raw extra; on the non-dialog path only the text after its first "=" is used as the id.
     */
    private String drawId;
    /**
     * Collects the loaded comments and the art id, then turns them into adapter rows through
     * convertResource.
     */
    private ArtModel artModel;
    private boolean ISDIALOG;
    private String filePath;
    int width;
    int height;

    @Override
    protected void setWidgetState() {
        artModel = new ArtModel ();
        // Picks the source of the model: true means everything comes in the intent, false means a
        // fetch by id.
        ISDIALOG = getExtra("ISDIALOG", false);
        drawId = getExtra("drawId", "");
        if (ISDIALOG) {
            evertArtModel = (EvertArtModel) getIntent().getSerializableExtra("MESSAGEBEAN");
            filePath = getExtra ("filePath", "");
            width = getExtra ("width", 0);
            height = getExtra ("height", 0);
            id = evertArtModel.getId();
            artDetailTitle.setText(evertArtModel.getTitle());
            artDetailDesc.setText(evertArtModel.getDesc());
            artDetailMsg.setText(evertArtModel.getMaterial() + "，" + evertArtModel.getFavAddress() + "\n@" + evertArtModel.getImageInfo());
            ImageLoading.getInstance ().loadMediumImage (this, artDetailImg, evertArtModel.getUrl ());

            // The share card on this path uses the image file saved at filePath rather than
            // downloading the picture again.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ViewGroup.LayoutParams lp = everydayImgV.getLayoutParams();
            // EveryDayDialog sends the view height as "width" and the width as "height".
            lp.height = width;
            lp.width = height;
            everydayImgV.setLayoutParams(lp);
            everydayImgV.setImageBitmap(bitmap);
            everydayDescV.setText(evertArtModel.getMaterial() + "，" + evertArtModel.getFavAddress() + "\n@" + evertArtModel.getImageInfo());
            everydayTitleV.setText(evertArtModel.getTitle());

            // The card is drawn only once the QR bitmap has arrived, so the saved JPEG always
            // contains the QR code.
            Glide.with(this).load(evertArtModel.getQrUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    everydayQr.setImageBitmap(resource);
                    Bitmap bitmap = convertViewToBitmap(shareImgLayoutV);
                    savePicture(bitmap, System.currentTimeMillis() + ".jpg");
                }
            });
            initData(evertArtModel.getId());
        } else {
            // For "x?id=42" the id is "42"; with no "=" indexOf gives -1, so substring(0) keeps
            // the whole string.
            id = drawId.substring(drawId.indexOf("=") + 1);
            NutsLoading.getInstance().getLookArt(this, id, new RequestCallback<EvertArtModel>() {
                @Override
                public void requestCallBack(boolean localData, int code, EvertArtModel result, String err) {
                    // A null result leaves the views empty and evertArtModel null, so sharing
                    // stays disabled.
                    if (result != null) {
                        evertArtModel = result;
                        initData(id);
                        artDetailTitle.setText(evertArtModel.getTitle());
                        artDetailDesc.setText(evertArtModel.getDesc());
                        artDetailMsg.setText(evertArtModel.getMaterial() + "，" + evertArtModel.getFavAddress() + "\n@" + evertArtModel.getImageInfo());
                        ImageLoading.getInstance ().loadMediumImage (ArtDetailAct.this, artDetailImg, evertArtModel.getUrl ());

                        // This Glide load sizes everydayImgV to the window and then calls save,
                        // which fetches the QR and writes the share JPEG.
                        loadIntoUseFitWidth(ArtDetailAct.this, evertArtModel.getUrl(), 0, everydayImgV);
                        everydayDescV.setText(evertArtModel.getMaterial() + "，" + evertArtModel.getFavAddress() + "\n@" + evertArtModel.getImageInfo());
                        everydayTitleV.setText(evertArtModel.getTitle());
                    }
                }
            });
        }

    }

    /**
     * The parameter shadows the drawId field and holds an art id. Only a REQUEST_OK reply replaces
     * the list; any other code leaves the previous rows showing.
     */
    private void initData(String drawId) {
        NutsLoading.getInstance ().getArtCommentLists (this, 0L, 10, drawId, new RequestCallback<List<CmtModel>> () {
            @Override
            public void requestCallBack(boolean localData, int code, List<CmtModel> result, String err) {
                if (code == NutsRequest.REQUEST_OK) {
                    artModel.setMmessage(result);
                    // evertArtModel is read inside the callback; both callers set it before
                    // calling initData.
                    artModel.setId(evertArtModel.getId());
                    mAdapter.resetData(artModel.convertResource());
                }
            }
        });
    }


    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        initData(id);
    }

    @BindView(R.id.art_detail_back)
    RelativeLayout artDetailBack;
    @BindView(R.id.art_detail_share)
    ImageView artDetailShare;
    /**
     * everydayImgV, everydayTitleV, everydayDescV and everydayQr are filled before shareImgLayoutV
     * is drawn to a bitmap.
     */
    @BindView(R.id.everyday_img_v)
    ImageView everydayImgV;
    @BindView(R.id.everyday_title_v)
    MyFontTextView everydayTitleV;
    @BindView(R.id.everyday_desc_v)
    MyFontTextView everydayDescV;
    @BindView(R.id.everyday_qr)
    ImageView everydayQr;
    @BindView(R.id.share_img_layout_v)
    LinearLayout shareImgLayoutV;
    @BindView(R.id.share_img_invisible)
    RelativeLayout shareImgInvisible;

    Bitmap bitmap;



    @OnClick({R.id.art_detail_back, R.id.art_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.art_detail_back:
                finish();
                break;
            case R.id.art_detail_share:
                // Guards against a click that comes before the model has arrived or after the
                // fetch returned no result.
                if (evertArtModel == null) {
                    break;
                }
                ShareModel shareModel = new ShareModel ();
                shareModel.setBitmap(bitmap);
                shareModel.setPic(true);
                shareModel.setGid(evertArtModel.getId());
                shareModel.setTitle(evertArtModel.getTitle());
                ShareDialogFgm shareDialog = ShareDialogFgm.newInstance (shareModel);
                shareDialog.show (getSupportFragmentManager (), "share_dialog");
                // The exit time is stored only for a logged-in user.
                if(UserModel.isLogin()){
                    Utils.saveExitTime(Utils.getSystemTime());
                }
                break;
        }
    }

    /**
     * Renders a view that may never have been laid out on screen: it measures and lays out the
     * view at its own preferred size, then returns its drawing cache as the bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // 指定一个大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 给View设定一个大小，但未必会被整个布局采用
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // buildDrawingCache draws the view at the size just given to it, and getDrawingCache
        // returns that bitmap.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Loads imageUrl into imageView and, once the drawable is ready, sets the view's height so the
     * image fills a width derived from the window while keeping its aspect ratio.
     */
    public void loadIntoUseFitWidth(final Context context, final String imageUrl, final int errorImageId , final ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on as usual and show errorImageId.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if(imageView == null){
                            return false;
                        }
                        int paddingH = Utils.dip2px (60);
                        int paddingV = Utils.dip2px (25);
                        int winW = Utils.getWinWidht();
                        // For example, a 1080-pixel window with dip2px(60)=180 and dip2px(25)=75
                        // gives vw = 1080 - 180 - 75 = 825.
                        int vw = winW - paddingH - paddingV;
                        ViewGroup.LayoutParams params = everydayImgV.getLayoutParams();
                        // Continuing the example, a 550x400 image gives scale 1.5, so vh = 600,
                        // and the height becomes 600 plus the view's top and bottom padding.
                        float scale = ((float) vw) / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);
                        params.height =  vh + everydayImgV.getPaddingTop() + everydayImgV.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        // Passes the fitted size on so the share card is drawn at this size.
                        save (vw, params.height);
                        // False lets Glide go on to set the drawable into imageView itself.
                        return false;
                    }
                })
                .error(errorImageId)
                .into(imageView);
    }

    /**
     * 这个是根据image的高度来保存，保存图片的高度
     */
    public void save(int width, int height) {
        // The given size is applied before the QR load, so the card drawn in the callback uses it.
        ViewGroup.LayoutParams lp = everydayImgV.getLayoutParams();
        lp.height = height;
        lp.width = width;
        everydayImgV.setLayoutParams(lp);
        Glide.with(this).load(evertArtModel.getQrUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                everydayQr.setImageBitmap(resource);
                Bitmap bitmap = convertViewToBitmap(shareImgLayoutV);
                // The name comes from the current time, so each call writes a new file rather than
                // overwriting the last one.
                savePicture(bitmap, System.currentTimeMillis() + ".jpg");
            }
        });
    }

    /**
     * Writes bm as a JPEG at quality 90 under APP_PATH_HIDE/sharePic and records the file with
     * NutsApplication.setImgUrl. A null bitmap does nothing. A file of the same name is replaced.
     * An IOException is only printed, and setImgUrl is then not called.
     */
    public void savePicture(Bitmap bm, String fileName){
        if (bm != null) {
            File foder = new File(SampleApplicationLike.APP_PATH_HIDE+"/sharePic");
            if (!foder.exists()) {
                // Makes any missing parent directories as well.
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            try {
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile(); // 文件不存在则创建一个新文件
                }else{
                    myCaptureFile.delete();  // 删除存在的文件
                    myCaptureFile.createNewFile(); // 创建新文件
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                // The finally block closes the stream even if compress or flush throws.
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            NutsApplication.setImgUrl (myCaptureFile);
        }
    }
}
