/*
 * Supplies rows for a list of favorite goods on top of a selectable-list base, which provides the
 * items, the current mode and the selection check. getView reuses a recycled row through the
 * ViewHolder kept in its tag, or inflates and tags a new one. bind then fills the row from the
 * Goods at that position. In edit mode each row shows a selection flag whose image follows
 * isSelect; in any other mode it shows a navigation arrow instead.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;

public class FavoriteGoodsAdapter extends BaseSelectListAdapter<Goods> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the list has none to recycle. Storing the holder in the tag
        // avoids repeating findViewById on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_view_favorite_goods, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(parent.getContext(), getItem(position));
        return convertView;
    }

    private class ViewHolder {
        public View rootView;
        public ImageView selectFlag;
        public ImageView coverIv;
        public TextView titleTv;
        public TextView priceTv;
        public TextView statusTv;
        public RelativeLayout arrowContainer;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            selectFlag = (ImageView) rootView.findViewById(R.id.selectFlag);
            coverIv = (ImageView) rootView.findViewById(R.id.coverIv);
            titleTv = (TextView) rootView.findViewById(R.id.titleTv);
            priceTv = (TextView) rootView.findViewById(R.id.priceTv);
            statusTv = (TextView) rootView.findViewById(R.id.statusTv);
            arrowContainer = (RelativeLayout) rootView.findViewById(R.id.arrowContainer);
        }

        public void bind(Context context, Goods goods) {
            titleTv.setText(goods.getName());
            // Loads the goods' first image as the cover, so each goods item must have at least one
            // image; an empty image list throws here.
            GlideUtils.getNetUrlBuilder(context).load(new NetUrl(goods.getImages().get(0).getUrl())).centerCrop().into(coverIv);
            priceTv.setText(goods.getPrice() + " RMB");
            // The status line is hidden for every favorite row.
            statusTv.setVisibility(View.GONE);
            // mode 1: selection mode
            if (mCurrentMode == MODE_EDIT) {
                selectFlag.setVisibility(View.VISIBLE);
                arrowContainer.setVisibility(View.GONE);
                if (isSelect(goods)) {
                    selectFlag.setImageResource(R.drawable.change_select_active);
                } else {
                    selectFlag.setImageResource(R.drawable.change_select);
                }
            } else {
                selectFlag.setVisibility(View.GONE);
                arrowContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
