/*
 * Routes every image load in the app through Glide 3. Public methods pick a size, placeholder and
 * shape, then hand off to the static load helper, which builds one request. Small and medium loads
 * first rewrite the URL with getImageSize, while large loads pass the address unchanged. The with
 * helpers return null for a null context, a finishing or destroyed Activity, or a detached
 * Fragment, and load then does nothing. The two private BitmapTransformations draw the circle and
 * rounded-corner shapes into pooled bitmaps. Their getId values keep Glide's cached results for
 * each shape separate.
 */
package com.rennoro.nuts.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennoro.nuts.R;

/**
 * 图片加载 (Glide 3): 小 / 中 / 大三种尺寸, 圆角与圆形, 以及取 Bitmap.
 * 小图和中图向服务器要缩略图 (url?imageView2/0/w/宽/h/高), 大图取原图.
 */
public class ImageLoading {

    /**
     * The same value is used for width and height. For example, an http address ending in
     * ".../a.jpg" becomes ".../a.jpg?imageView2/0/w/200/h/200".
     */
    private static final int SMALL_SIZE = 200;
    private static final int MEDIUM_SIZE = 480;

    private static ImageLoading sInstance;

    /**
     * The single instance is created lazily on first use. The loading helpers it calls are static
     * and hold no state.
     */
    public static ImageLoading getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoading.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoading();
                }
            }
        }
        return sInstance;
    }

    /**
     * 取服务器缩略图的地址: 网络图片后加 ?imageView2/0/w/宽/h/高; 空地址返回 "", 本地图片原样返回
     */
    public static String getImageSize(String url, int width, int height) {
        // A null or whitespace-only address gives "", so Glide gets an empty string instead of a
        // null.
        if (url == null || url.trim().length() == 0) {
            return "";
        }
        // Addresses not starting with "http", such as local files, are returned unchanged. So are
        // addresses that already contain "imageView2", which keeps a second call from adding
        // another query.
        if (!url.startsWith("http") || url.contains("imageView2")) {
            return url;
        }
        return String.format("%s?imageView2/0/w/%d/h/%d", url, width, height);
    }

    /************************
     *
     * Context
     *
     *************************/

    public void loadImage(Context context, ImageView view, String url, @DrawableRes int placeHolder,
                          RequestListener<String, GlideDrawable> listener) {
        // When the page is gone or the context is null, the request is dropped and the listener is
        // never called.
        RequestManager rm = with(context);
        if (rm == null) {
            return;
        }
        // DiskCacheStrategy.ALL caches both the downloaded source and the resized result on disk.
        DrawableRequestBuilder<String> builder = rm.load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
        // A placeHolder of 0 means no placeholder. Otherwise the same drawable is shown while
        // loading and on error.
        if (placeHolder != 0) {
            builder = builder.placeholder(placeHolder).error(placeHolder);
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(view);
    }

    public void loadSmallImage(Context context, ImageView view, String url) {
        // Loads a 200 × 200 server thumbnail with the detail placeholder and no rounding.
        load(with(context), context, view, getImageSize(url, SMALL_SIZE, SMALL_SIZE), R.drawable.place_holder_detail, 0, false);
    }

    public void loadMediumImage(Context context, ImageView view, String url) {
        load(with(context), context, view, getImageSize(url, MEDIUM_SIZE, MEDIUM_SIZE), R.drawable.place_holder_detail, 0, false);
    }

    public void loadLargeImage(Context context, ImageView view, String url) {
        // The original address is passed on unchanged, not even trimmed, so no thumbnail query is
        // added.
        load(with(context), context, view, url, R.drawable.place_holder_detail, 0, false);
    }

    /**
     * @param radius 圆角 (dp)
     */
    public void loadSmallCornerImage(Context context, ImageView view, String url, int radius) {
        // The radius is in dp, and load converts it to pixels with the screen density.
        load(with(context), context, view, getImageSize(url, SMALL_SIZE, SMALL_SIZE), R.drawable.place_holder_detail, radius, false);
    }

    public void loadMediumCornerImage(Context context, ImageView view, String url, int radius) {
        load(with(context), context, view, getImageSize(url, MEDIUM_SIZE, MEDIUM_SIZE), R.drawable.place_holder_detail, radius, false);
    }

    public void loadLargeCornerImage(Context context, ImageView view, String url, int radius) {
        load(with(context), context, view, url, R.drawable.place_holder_detail, radius, false);
    }

    /**
     * 圆形小图 (头像)
     */
    public void loadSmallRoundImage(Context context, ImageView view, String url) {
        // A round load uses the avatar placeholder and sets circle, which takes priority over any
        // radius.
        load(with(context), context, view, getImageSize(url, SMALL_SIZE, SMALL_SIZE), R.drawable.head_placeholder_120, 0, true);
    }

    /************************
     *
     * Fragment
     *
     *************************/

    public void loadSmallImage(Fragment fragment, ImageView view, String url) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle. The fragment's
        // context is used for the shape transformations.
        load(with(fragment), fragment.getContext(), view, getImageSize(url, SMALL_SIZE, SMALL_SIZE), R.drawable.place_holder_detail, 0, false);
    }

    public void loadMediumImage(Fragment fragment, ImageView view, String url) {
        load(with(fragment), fragment.getContext(), view, getImageSize(url, MEDIUM_SIZE, MEDIUM_SIZE), R.drawable.place_holder_detail, 0, false);
    }

    public void loadLargeImage(Fragment fragment, ImageView view, String url) {
        load(with(fragment), fragment.getContext(), view, url, R.drawable.place_holder_detail, 0, false);
    }

    public void loadSmallRoundImage(Fragment fragment, ImageView view, String url) {
        load(with(fragment), fragment.getContext(), view, getImageSize(url, SMALL_SIZE, SMALL_SIZE), R.drawable.head_placeholder_120, 0, true);
    }

    /**
     * 取图片的 Bitmap, 取到后在主线程回调; 取不到时不回调
     */
    public void getPicBitmap(Context context, String url, final BitmapCallBack callBack) {
        // A null context or an empty address returns at once, and the callback is never invoked.
        if (context == null || url == null || url.length() == 0) {
            return;
        }
        // The application context keeps this load independent of any page lifecycle. A
        // SimpleTarget created without a size receives the bitmap at its original dimensions.
        Glide.with(context.getApplicationContext()).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    // Only success is handled. On failure nothing is called back.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (callBack != null) {
                            callBack.callBack(resource);
                        }
                    }
                });
    }

    public interface BitmapCallBack {
        void callBack(Bitmap bitmap);
    }

    /**
     * 已销毁的页面不再加载 (Glide 会抛异常)
     */
    private static RequestManager with(Context context) {
        if (context == null) {
            return null;
        }
        // Any context that is not an Activity, such as the application context, always passes
        // through to Glide.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so on older devices only isFinishing is
            // checked.
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return null;
            }
        }
        return Glide.with(context);
    }

    private static RequestManager with(Fragment fragment) {
        // A fragment with no Activity is detached, so it gets no request manager.
        if (fragment == null || fragment.getActivity() == null) {
            return null;
        }
        return Glide.with(fragment);
    }

    private static void load(RequestManager rm, Context context, ImageView view, String url,
                             @DrawableRes int placeHolder, int radiusDp, boolean circle) {
        // Every public load path ends here, so a missing manager or a null view makes the call a
        // silent no-op.
        if (rm == null || view == null) {
            return;
        }
        DrawableRequestBuilder<String> builder = rm.load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder)
                .error(placeHolder)
                .crossFade();
        // circle is checked first, so a round request ignores radiusDp entirely.
        if (circle) {
            builder = builder.bitmapTransform(new CircleTransform(context));
        } else if (radiusDp > 0) {
            // This converts dp to pixels. For example, 8 dp at density 3.0 gives a radius of 24
            // px.
            float radius = radiusDp * context.getResources().getDisplayMetrics().density;
            // CenterCrop runs first so the image fills the view, then the corners are rounded on
            // the cropped bitmap. In the other order, the crop could cut the rounded corners off.
            // A radius of 0 or less adds no transformation.
            builder = builder.bitmapTransform(new CenterCrop(context), new CornerTransform(context, radius));
        }
        builder.into(view);
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square uses the shorter side and is centred. For example, 300 × 200 gives a size
            // of 200, with x = 50 and y = 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap of the right size is reused when one exists, and a new one is
            // allocated otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the square image starting at the origin, so a circle centred at
            // (r, r) covers exactly that square.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // For size 200 the circle has centre (100, 100) and radius 100, and the corners
            // outside it are not drawn.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell cached transformed results apart. It is constant because
            // this transform has no parameters.
            return "ImageLoading.CircleTransform";
        }
    }

    /**
     * 圆角裁剪
     */
    private static class CornerTransform extends BitmapTransformation {
        private final float mRadius;

        CornerTransform(Context context, float radius) {
            super(context);
            mRadius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Unlike the circle, this keeps the bitmap at its full size and only rounds its
            // corners.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The pixel radius is part of the key, so results rounded at 24.0 and 36.0 are cached
            // separately.
            return "ImageLoading.CornerTransform" + mRadius;
        }
    }
}
