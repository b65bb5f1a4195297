/*
 * Lists users with nick, signature, icon and a selection mark, built on BaseSelectListAdapter,
 * which supplies the item list, the current mode and isSelect. getView recycles rows through a
 * ViewHolder kept in the view tag and passes each user to bind. bind fills the texts and loads the
 * icon. It shows the mark only in MODE_EDIT and uses the active icon for selected users.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;

public class SelectAuthorAdapter extends BaseSelectListAdapter<User> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // With no recycled row, inflate adapter_view_user_summary and store its holder in the tag;
        // a recycled row just reads the holder back.
        if(null == convertView){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_user_summary, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.bind(parent.getContext(), getItem(position));
        return convertView;
    }

    private class ViewHolder{

        TextView nameView;

        TextView signatureView;

        ImageView imageIv;

        ImageView selectFlag;

        /**
         * Each id looked up here must exist in adapter_view_user_summary; a missing one leaves its
         * field null and bind then throws a NullPointerException.
         */
        public ViewHolder(View viewRoot) {
            this.nameView = (TextView) viewRoot.findViewById(R.id.userName);
            this.signatureView = (TextView) viewRoot.findViewById(R.id.signature);
            this.imageIv = (ImageView) viewRoot.findViewById(R.id.user_icon);
            this.selectFlag = (ImageView) viewRoot.findViewById(R.id.chooseFlagIv);
        }

        public void bind(Context context, User user) {
            // mode 1 is the selection mode
            if(mCurrentMode == MODE_EDIT){
                this.selectFlag.setVisibility(View.VISIBLE);
            }else{
                this.selectFlag.setVisibility(View.GONE);
            }

            this.nameView.setText(user.getNick());
            this.signatureView.setText(user.getSignature());

            // The parent view's context owns the Glide request that loads the icon.
            GlideUtils.displayUserIcon(context, this.imageIv, user.getIcon());

            // The selected or unselected icon is set on every bind, even when the mark is hidden,
            // so a recycled row never keeps the previous user's state.
            if(isSelect(user)){
                this.selectFlag.setImageResource(R.drawable.change_select_active);
            }else {
                this.selectFlag.setImageResource(R.drawable.change_select);
            }
        }
    }
}
