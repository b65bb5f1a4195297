/*
 * Lists Address entries with name, mobile number and address, and changes each row's look based on
 * the selection mode inherited from BaseSelectListAdapter. In the common mode, rows are padded and
 * the selection flag is hidden. In any other mode, padding is removed and the flag shows the
 * active or plain icon according to isSelect.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Address;
import com.rennoro.nuts.util.DensityUtil;

public class AddressListAdapter extends BaseSelectListAdapter<Address> {

    /**
     * Horizontal padding for common-mode rows, converted once from 10 dip to pixels by
     * DensityUtil.
     */
    private int mRootPadding ;

    public AddressListAdapter() {
        mRootPadding = DensityUtil.dip2px(MyApp.getContext(), 10.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated and tagged only when no recycled view is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_view_address_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(parent.getContext() ,getItem(position));
        return convertView;
    }

    private class ViewHolder {

        LinearLayout rootView;

        TextView nameTv;

        TextView mobileNumberTv;

        TextView addressTv;

        ImageView mSelectFlag ;

        public ViewHolder(View view) {
            rootView = (LinearLayout) view ;
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            mobileNumberTv = (TextView) view.findViewById(R.id.mobileNumberTv);
            addressTv = (TextView) view.findViewById(R.id.addressTv);
            mSelectFlag = (ImageView) view.findViewById(R.id.selectFlag) ;
        }

        public void bind(Context context ,Address address) {
            nameTv.setText(address.getName());
            mobileNumberTv.setText(address.getMobile());
            addressTv.setText(address.getAddress());

            // mode 0: plain list without selection flags
            if (mCurrentMode == MODE_COMMON) {
                // Padding and flag visibility are set in both branches, so a recycled row shows
                // the layout of the current mode after a mode switch.
                rootView.setPadding(mRootPadding, 0, mRootPadding, 0);
                mSelectFlag.setVisibility(View.GONE);
            } else {
                rootView.setPadding(0, 0, 0, 0);
                // The icon is chosen from isSelect on every bind, so it follows selection changes
                // the next time the row is bound.
                if (isSelect(address)) {
                    mSelectFlag.setImageResource(R.drawable.change_select_active);
                } else {
                    mSelectFlag.setImageResource(R.drawable.change_select);
                }

                mSelectFlag.setVisibility(View.VISIBLE);
            }
        }
    }

}
