/*
 * Backs a list-style view with CityModel items; each row shows an icon and a name. setCities
 * replaces the whole list and notifies the view. getView reuses rows by storing an ItemViewHolder
 * in each row's tag. The coming flag, fixed in the constructor, picks the name colour for every
 * row alike.
 */
package com.rennoro.nuts.ui.adapter.campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CityModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; setCities copies elements in, so later additions to or removals
     * from the caller's list do not show up here.
     */
    private List<CityModel> cities = new ArrayList<>();
    private Context context;
    private boolean coming;

    public SelectCityAdapter(Context context, boolean coming) {
        this.context = context;
        this.coming = coming;
    }

    /**
     * With a null argument, addAll throws a NullPointerException after clear has run, leaving the
     * list empty without notifying the view.
     */
    public void setCities(List<CityModel> myCities) {
        cities.clear();
        cities.addAll(myCities);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a city across calls to setCities.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        // A new row is inflated without attaching it to the parent and gets a fresh holder as its
        // tag. A recycled row's tag must already be an ItemViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        // coming selects R.color.coming_city_color; otherwise every name uses
        // R.color.colorPrimary.
        int color = ResourceUtil.getColor(coming ? R.color.coming_city_color : R.color.colorPrimary);
        // Removes any colour filter left on a reused icon before the new image is loaded into it.
        itemViewHolder.item_city_icon.clearColorFilter();
        Glide.with(view.getContext()).load(cities.get(position).getIconUrl()).into(itemViewHolder.item_city_icon);
        ImageLoading.getInstance().loadImage(view.getContext(),  itemViewHolder.item_city_icon,cities.get(position).getIconUrl() ,0,null);
        itemViewHolder.item_city_name.setTextColor(color);
        itemViewHolder.item_city_name.setText(cities.get(position).getName());

        return view;
    }

    public class ItemViewHolder {
        public ImageView item_city_icon;
        public TextView item_city_name;

        public ItemViewHolder(View view) {
            // The casts require item_city to contain an ImageView with id item_city_icon and a
            // TextView with id item_city_name.
            item_city_icon = (ImageView) view.findViewById(R.id.item_city_icon);
            item_city_name = (TextView) view.findViewById(R.id.item_city_name);
        }
    }
}
