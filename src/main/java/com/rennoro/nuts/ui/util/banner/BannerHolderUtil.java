/*
 * Builds a ConvenientBanner holder factory in which every BannerViewHolder it creates shares the
 * one click listener passed in, so every page reports taps to the same callback.
 */
package com.rennoro.nuts.ui.util.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class BannerHolderUtil {

    public static  CBViewHolderCreator bannerHolderCreator(final BannerViewHolder.OnBannerClickListener listener){
        return new CBViewHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder(listener);
            }
        };
    }
}
