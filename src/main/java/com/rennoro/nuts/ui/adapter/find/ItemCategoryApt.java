/*
 * Renders CategoryModel items as category tiles and opens CategoryDetailAct for the tapped one.
 * onBindViewHolder loads the icon, sets the name and English name, and installs a click handler.
 * That handler first reports an event and then starts the detail screen with the whole
 * CategoryModel attached.
 */
package com.rennoro.nuts.ui.adapter.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.category.CategoryDetailAct;
import com.rennoro.nuts.util.UMengEvent;

public class ItemCategoryApt extends BaseRecyclerViewAdapter<CategoryModel,ItemCategoryApt.ItemCategoryHolder> {
    public ItemCategoryApt(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }

    @Override
    protected ItemCategoryHolder onCreateViewHolder(View view) {
        return new ItemCategoryHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemCategoryHolder viewHolder, final CategoryModel data, int position) {

        ImageLoading.getInstance().loadSmallImage(getAdapterContext(),viewHolder.itemCategoryIcon,data.getIcon());
        viewHolder.itemCategoryName.setText(data.getName());
        viewHolder.itemCategoryEnglishName.setText(data.getEnglishName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports Discover_Category_Click with the category id under targetId and its name
                // under title, before any navigation.
                UMengEvent.onEvent(getAdapterContext(),"Discover_Category_Click",
                        "targetId", data.getId(), "title", data.getName());
                Intent intent = new Intent(getAdapterContext().getApplicationContext(), CategoryDetailAct.class);
                // putExtra accepts the model only because CategoryModel is Serializable or
                // Parcelable; it travels under the key category.
                intent.putExtra("category",data);
                // Starts through the base adapter's startActivity rather than calling the context
                // directly.
                startActivity(intent);
            }
        });


    }

    /**
     * Being a static nested class, the holder keeps no reference to the adapter. Its fields are
     * assigned by name in ItemCategoryApt$ItemCategoryHolder_ViewBinding, so they must stay
     * non-private.
     */
    static class ItemCategoryHolder extends BaseHolder{
        @BindView(R.id.item_category_name)
        TextView itemCategoryName;
        @BindView(R.id.item_category_english_name)
        TextView itemCategoryEnglishName;
        @BindView(R.id.item_category_icon)
        ImageView itemCategoryIcon;
        public ItemCategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
