/*
 * Lists favorite page items with cover, title, a content-type flag and a selection mark, on top of
 * BaseSelectListAdapter's list, mode and isSelect. getView recycles adapter_view_favo_article rows
 * through a ViewHolder kept in the view tag and hands each item to bind. bind branches on the item
 * type. Type 0 is drawn from the item's article and type 2 from its topic, each with its own cover
 * source, title and flag icon. getOldestCt reads the ct of the last loaded item.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.FavoritePageItem;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

public class SelectFavoritePageItemAdapter extends BaseSelectListAdapter<FavoritePageItem> {


    /**
     * Returns the ct of the last item, or 0 when the list is empty; for example, items with ct 70,
     * 50 and 20 give 20.
     */
    public long getOldestCt(){
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_favo_article, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(parent.getContext(), getItem(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView coverIv;

        TextView titleTv;

        TextView statusTv;

        /**
         * Marks the kind of content; bind makes it visible on every call and then picks its image
         * by item and article type.
         */
        ImageView flagIv;

        ImageView selectFlag;

        public ViewHolder(View viewRoot) {
            this.coverIv = (ImageView) viewRoot.findViewById(R.id.coverIv);
            this.selectFlag = (ImageView) viewRoot.findViewById(R.id.chooseFlagIv);
            this.titleTv = (TextView) viewRoot.findViewById(R.id.titleTv);
            this.statusTv = (TextView) viewRoot.findViewById(R.id.statusTv);
            this.flagIv = (ImageView) viewRoot.findViewById(R.id.flagIv);
        }

        public void bind(Context context, FavoritePageItem favoritePageItem) {

            // mode 1 is the selection mode
            if(mCurrentMode == MODE_EDIT){
                this.selectFlag.setVisibility(View.VISIBLE);
            }else{
                this.selectFlag.setVisibility(View.GONE);
            }
            this.flagIv.setVisibility(View.VISIBLE);
            // Type 0 takes its cover, title and flag from the article; the cover goes through
            // CropResource and is center-cropped.
            if(favoritePageItem.getType() == 0){
                Article article = favoritePageItem.getArticle();
                GlideUtils.getCropResourceBuilder(context).load(new CropResource(article.getCover())).centerCrop().into(this.coverIv);
                this.titleTv.setText(favoritePageItem.getArticle().getTitle());
                // Article type 0 with a voice resource gets the music flag, type 1 pic_count and
                // type 2 video_time. Anything else, such as type 0 without voice, clears the image
                // with a null bitmap so a recycled row drops the previous item's flag.
                if(article.getType() == 0 && article.getHasVoiceResource()){
                    this.flagIv.setImageResource(R.drawable.music);
                }else if(article.getType() == 1){
                    this.flagIv.setImageResource(R.drawable.pic_count);
                }else if(article.getType() == 2){
                    this.flagIv.setImageResource(R.drawable.video_time);
                }
                else{
                    this.flagIv.setImageBitmap(null);
                }
            }else if(favoritePageItem.getType() == 2){
                GlideUtils.getNetUrlBuilder(context).load(new NetUrl(favoritePageItem.getTopic().getTopImage().getUrl())).centerCrop().into(this.coverIv);
                this.titleTv.setText(favoritePageItem.getTopic().getTitle());
                this.flagIv.setImageResource(R.drawable.topic);
            }
            // The selection icon is chosen on each bind from isSelect, whatever the mode.
            if(isSelect(favoritePageItem)){
                this.selectFlag.setImageResource(R.drawable.change_select_active);
            }else{
                this.selectFlag.setImageResource(R.drawable.change_select);
            }
        }

    }
}
