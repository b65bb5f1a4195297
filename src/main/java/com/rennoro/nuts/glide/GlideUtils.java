/*
 * Builds Glide request builders for plain strings, NetUrl, CropResource, resource ids and Uris,
 * and shows network images in an ImageView. Each model type has one core method that takes a
 * RequestManager. The Activity, Fragment and Context overloads only pick the RequestManager with
 * Glide.with and pass it on. NetUrl and CropResource requests go through the loaders registered in
 * the static block, which add the target width and height to the URL. The display helpers fall
 * back to a local resource when the URL is blank.
 */
package com.rennoro.nuts.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.util.StringUtil;

import java.io.InputStream;

/**
 * glide 工具类
 */
public class GlideUtils {

    static {
        // NetUrl and CropResource load through their own loaders, registered once with the app's
        // Glide before the first builder is made.
        Glide glide = Glide.get(MyApp.getContext());
        // Each registration maps the model type to an InputStream loader factory, and the loader
        // that factory builds turns the model into a sized URL.
        glide.register(NetUrl.class, InputStream.class, new NetUrlLoaderFactory());
        glide.register(CropResource.class, InputStream.class, new CropResourceLoaderFactory());
    }


    /**
     * Shared setup for string models: a 200 ms cross-fade, and disk caching of both the source
     * data and the transformed result. A placeholder id of 0 means no placeholder is set, which is
     * what the overloads without a placeholder pass.
     */
    public static DrawableRequestBuilder<String> getUrlBuilder(final RequestManager glide, final int placeHolderRes) {
        final DrawableRequestBuilder<String> builder = glide.fromString().crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeHolderRes != 0) {
            builder.placeholder(placeHolderRes);
        }
        return builder;
    }

    /**
     * Same setup as the string builder, but from(NetUrl.class) makes Glide use the registered
     * NetUrl loader, so the fetched URL carries the view's size as imageView2 parameters.
     */
    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final RequestManager glide, final int placeHolderRes) {
        final DrawableRequestBuilder<NetUrl> builder = glide.from(NetUrl.class).crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeHolderRes != 0) {
            builder.placeholder(placeHolderRes);
        }
        return builder;
    }

    /**
     * Like the NetUrl builder, but the registered CropResource loader uses the resource's x and y
     * to choose between a crop-then-scale URL and a scale-only URL.
     */
    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final RequestManager glide, final int placeHolderRes) {
        final DrawableRequestBuilder<CropResource> builder = glide.from(CropResource.class).crossFade(200)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeHolderRes != 0) {
            builder.placeholder(placeHolderRes);
        }
        return builder;
    }

    /**
     * Returns the bare string builder with Glide's defaults: unlike getUrlBuilder, it sets no
     * cross-fade, disk cache strategy or placeholder.
     */
    public static DrawableRequestBuilder<String> getFileBuilder(final RequestManager glide) {
        return glide.fromString();
    }

    /**
     * Builder for drawable resource ids; displayNetImage uses it to show its placeholder directly
     * when there is no URL.
     */
    public static DrawableRequestBuilder<Integer> getResourceBuilder(final RequestManager glide) {
        return glide.fromResource();
    }

    public static DrawableRequestBuilder<Uri> getUriBuilder(final RequestManager glide) {
        return glide.fromUri();
    }

    /**
     * Glide.with ties the request to the activity's lifecycle, so the request is paused and
     * cleared along with the activity. The Fragment and Context overloads below do the same for
     * their own owner.
     */
    public static DrawableRequestBuilder<String> getUrlBuilder(final Activity activity, final int placeHolderRes) {
        return getUrlBuilder(Glide.with(activity), placeHolderRes);
    }

    public static DrawableRequestBuilder<String> getUrlBuilder(final Fragment fragment, final int placeHolderRes) {
        return getUrlBuilder(Glide.with(fragment), placeHolderRes);
    }

    public static DrawableRequestBuilder<String> getUrlBuilder(final Context context, final int placeHolderRes) {
        return getUrlBuilder(Glide.with(context), placeHolderRes);
    }

    /**
     * Passes 0, so the string builder gets no placeholder, whereas the NetUrl and CropResource
     * overloads without a placeholder use R.drawable.pattern.
     */
    public static DrawableRequestBuilder<String> getUrlBuilder(final Activity activity) {
        return getUrlBuilder(Glide.with(activity), 0);
    }

    public static DrawableRequestBuilder<String> getUrlBuilder(final Fragment fragment) {
        return getUrlBuilder(Glide.with(fragment), 0);
    }

    public static DrawableRequestBuilder<String> getUrlBuilder(final Context context) {
        return getUrlBuilder(Glide.with(context), 0);
    }

    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Activity activity, final int placeHolderRes) {
        return getNetUrlBuilder(Glide.with(activity), placeHolderRes);
    }

    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Fragment fragment, final int placeHolderRes) {
        return getNetUrlBuilder(Glide.with(fragment), placeHolderRes);
    }

    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Context context, final int placeHolderRes) {
        return getNetUrlBuilder(Glide.with(context), placeHolderRes);
    }

    /**
     * Defaults the loading placeholder to R.drawable.pattern; pass 0 to the two-argument overload
     * to have none.
     */
    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Activity activity) {
        return getNetUrlBuilder(Glide.with(activity), R.drawable.pattern);
    }

    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Fragment fragment) {
        return getNetUrlBuilder(Glide.with(fragment), R.drawable.pattern);
    }

    public static DrawableRequestBuilder<NetUrl> getNetUrlBuilder(final Context context) {
        return getNetUrlBuilder(Glide.with(context), R.drawable.pattern);
    }

    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Activity activity, final int placeHolderRes) {
        return getCropResourceBuilder(Glide.with(activity), placeHolderRes);
    }

    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Fragment fragment, final int placeHolderRes) {
        return getCropResourceBuilder(Glide.with(fragment), placeHolderRes);
    }

    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Context context, final int placeHolderRes) {
        return getCropResourceBuilder(Glide.with(context), placeHolderRes);
    }

    /**
     * Uses the same R.drawable.pattern default as the NetUrl builders.
     */
    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Activity activity) {
        return getCropResourceBuilder(Glide.with(activity), R.drawable.pattern);
    }

    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Fragment fragment) {
        return getCropResourceBuilder(Glide.with(fragment), R.drawable.pattern);
    }

    public static DrawableRequestBuilder<CropResource> getCropResourceBuilder(final Context context) {
        return getCropResourceBuilder(Glide.with(context), R.drawable.pattern);
    }


    /**
     * Loads go through Glide's string model, so both a local path and a URL are accepted; nothing
     * here adds caching or fades.
     */
    public static DrawableRequestBuilder<String> getFileBuilder(final Activity activity) {
        return getFileBuilder(Glide.with(activity));
    }

    public static DrawableRequestBuilder<String> getFileBuilder(final Fragment fragment) {
        return getFileBuilder(Glide.with(fragment));
    }

    public static DrawableRequestBuilder<String> getFileBuilder(final Context context) {
        return getFileBuilder(Glide.with(context));
    }

    public static DrawableRequestBuilder<Integer> getResourceBuilder(final Activity activity) {
        return getResourceBuilder(Glide.with(activity));
    }

    public static DrawableRequestBuilder<Integer> getResourceBuilder(final Fragment fragment) {
        return getResourceBuilder(Glide.with(fragment));
    }

    public static DrawableRequestBuilder<Integer> getResourceBuilder(final Context context) {
        return getResourceBuilder(Glide.with(context));
    }

    public static DrawableRequestBuilder<Uri> getUriBuilder(final Activity activity) {
        return getUriBuilder(Glide.with(activity));
    }

    public static DrawableRequestBuilder<Uri> getUriBuilder(final Fragment fragment) {
        return getUriBuilder(Glide.with(fragment));
    }

    public static DrawableRequestBuilder<Uri> getUriBuilder(final Context context) {
        return getUriBuilder(Glide.with(context));
    }

    /**
     * Starts a request with a null model into the view, which makes Glide cancel the view's
     * previous request. With no model nothing is fetched, and no placeholder or error drawable is
     * set here.
     */
    public static void clear(final Context context, final ImageView imageView) {
        Glide.with(context).load((String) null).into(imageView);
    }

    public static void clear(final Fragment fragment, final ImageView imageView) {
        Glide.with(fragment).load((String) null).into(imageView);
    }

    public static void clear(final Activity activity, final ImageView imageView) {
        Glide.with(activity).load((String) null).into(imageView);
    }


    /**
     * Takes one of two paths. A blank URL shows the placeHolder resource itself; otherwise the URL
     * is wrapped in NetUrl so the registered loader appends the view size. Both paths center-crop
     * into the view.
     */
    public static void displayNetImage(final Context context, final ImageView imageView,
                                       final String url, final int placeHolder, final int errorPlaceholder) {
        if (StringUtil.isBlank(url)) {
            getResourceBuilder(context).load(placeHolder).centerCrop().into(imageView);
        } else {
            // errorPlaceholder is passed as the builder's placeholder, so it is what shows while
            // the network image loads; no error drawable is set.
            getNetUrlBuilder(context, errorPlaceholder).load(new NetUrl(url)).centerCrop().into(imageView);
        }
    }

    /**
     * Same two paths as the Context version, with the request bound to the activity.
     */
    public static void displayNetImage(final Activity activity, final ImageView imageView,
                                       final String url, final int placeHolder, final int errorPlaceholder) {
        if (StringUtil.isBlank(url)) {
            getResourceBuilder(activity).load(placeHolder).centerCrop().into(imageView);
        } else {
            getNetUrlBuilder(activity, errorPlaceholder).load(new NetUrl(url)).centerCrop().into(imageView);
        }
    }

    public static void displayNetImage(final Fragment frag, final ImageView imageView,
                                       final String url, final int placeHolder, final int errorPlaceholder) {
        if (StringUtil.isBlank(url)) {
            getResourceBuilder(frag).load(placeHolder).centerCrop().into(imageView);
        } else {
            getNetUrlBuilder(frag, errorPlaceholder).load(new NetUrl(url)).centerCrop().into(imageView);
        }
    }

    /**
     * Passes 0 as errorPlaceholder, so no drawable shows while a non-blank URL loads; the
     * placeholder is used only when the URL is blank.
     */
    public static void displayNetImage(final Context context, final ImageView imageView, final String url, final int placeholder) {
        displayNetImage(context, imageView, url, placeholder, 0);
    }

    public static void displayNetImage(final Activity activity, final ImageView imageView, final String url, final int placeholder) {
        displayNetImage(activity, imageView, url, placeholder, 0);
    }

    public static void displayNetImage(final Fragment fragment, final ImageView imageView, final String url, final int placeholder) {
        displayNetImage(fragment, imageView, url, placeholder, 0);
    }

    /**
     * Uses the same head placeholder both for a blank avatar URL and while a given avatar URL
     * loads.
     */
    public static void displayUserIcon(final Context context, final ImageView imageView, final String avatarUrl) {
        displayNetImage(context, imageView, avatarUrl, R.drawable.head_placeholder_120, R.drawable.head_placeholder_120);
    }

    public static void displayUserIcon(final Activity activity, final ImageView imageView, final String avatarUrl) {
        displayNetImage(activity, imageView, avatarUrl, R.drawable.head_placeholder_120, R.drawable.head_placeholder_120);
    }

    public static void displayUserIcon(final Fragment frag, final ImageView imageView, final String avatarUrl) {
        displayNetImage(frag, imageView, avatarUrl, R.drawable.head_placeholder_120, R.drawable.head_placeholder_120);
    }

}
