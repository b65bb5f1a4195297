/*
 * Lists articles with a cover, a title, a selection mark and an optional review status, on top of
 * BaseSelectListAdapter, which provides mDataList, mCurrentMode and isSelect. getView recycles
 * rows through a ViewHolder kept in the view tag and calls bind for each position. bind reads the
 * base mode to show or hide the mark and asks isSelect which mark icon to use. setIsShowStatus
 * decides whether bind touches the status text. getOldestCt reads the ct of the last loaded
 * article.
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
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;

public class SelectArticleAdapter extends BaseSelectListAdapter<Article> {

    /**
     * Off by default; only when true does bind change statusTv's visibility or text.
     */
    private boolean mIsShowStatus;


    public boolean isShowStatus() {
        return mIsShowStatus;
    }

    public void setIsShowStatus(boolean mIsShowStatus) {
        this.mIsShowStatus = mIsShowStatus;
    }


    public long getOldestCt(){
        // Returns the ct of the last item in the list, or 0 when the list is empty; for example,
        // items with ct 500, 400 and 300 give 300.
        return mDataList.size() <= 0 ? 0 : mDataList.get(mDataList.size() - 1).getCt();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // stored in the tag; later reuse then skips the findViewById lookups.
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

        ImageView selectFlag;

        TextView titleTv;

        TextView statusTv;

        public ViewHolder(View viewRoot) {
            coverIv = (ImageView) viewRoot.findViewById(R.id.coverIv);
            selectFlag = (ImageView) viewRoot.findViewById(R.id.chooseFlagIv);
            titleTv = (TextView) viewRoot.findViewById(R.id.titleTv);
            statusTv = (TextView) viewRoot.findViewById(R.id.statusTv);
        }

        public void bind(Context context, Article article) {
            // mode 1 is the selection mode
            if(mCurrentMode == MODE_EDIT){
                this.selectFlag.setVisibility(View.VISIBLE);
            }else{
                this.selectFlag.setVisibility(View.GONE);
            }
            // The cover is wrapped in CropResource and loaded center-cropped through the
            // GlideUtils builder for the given context.
            GlideUtils.getCropResourceBuilder(context).load(new CropResource(article.getCover())).centerCrop().into(this.coverIv);

            this.titleTv.setText(article.getTitle());
            // The mark icon is picked whether or not the mark is visible in the current mode.
            if(isSelect(article)){
                this.selectFlag.setImageResource(R.drawable.change_select_active);
            }else{
                this.selectFlag.setImageResource(R.drawable.change_select);
            }

            if(mIsShowStatus){
                // Status 1 hides the text; 0 shows R.string.status_audit and any other value shows
                // R.string.status_deny.
                if(article.getStatus() == 1){
                    this.statusTv.setVisibility(View.GONE);
                }else{
                    this.statusTv.setVisibility(View.VISIBLE);
                    if(article.getStatus() == 0){
                        this.statusTv.setText(R.string.status_audit);
                    }else{
                        this.statusTv.setText(R.string.status_deny);
                    }
                }
            }

        }

    }
}
