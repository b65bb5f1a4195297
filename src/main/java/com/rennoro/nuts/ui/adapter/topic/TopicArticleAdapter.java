/*
 * Shows a list of articles, each with a cover image and a title. A tap on an article opens the
 * article detail screen for it. setData swaps in a copy of the given list and refreshes the view.
 * getView reuses rows through a tag-stored holder, and on each bind it loads the image, sets the
 * title, resizes the row and sets a listener. The listener reads the item back through the
 * position tag on the layout.
 */
package com.rennoro.nuts.ui.adapter.topic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicArticleAdapter extends BaseAdapter implements Constants {

    private List<ArticleModel> articleModels = new ArrayList<>();
    private Context mContext;

    public TopicArticleAdapter(Context context){
        this.mContext = context;
    }

    /**
     * The items are copied into the adapter's own list, replacing the old ones. A null argument
     * makes addAll throw.
     */
    public void setData(List<ArticleModel> models){
        this.articleModels.clear();
        this.articleModels.addAll(models);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articleModels.size();
    }

    @Override
    public Object getItem(int i) {
        return articleModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_artical,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        ImageLoading.getInstance().loadLargeImage(mContext,holder.item_article_img,articleModels.get(i).getCoverImg());
        holder.item_article_title.setText(articleModels.get(i).getTitle());
        // The position tag lets the click handler fetch the item for the most recent bind of this
        // reused row.
        holder.item_article_layout.setTag(i);
        ViewUtil.resetHeight(holder.item_article_layout,343,220, DisplayUtil.dp2px(32));
        holder.item_article_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleDetailAct.class);
                intent.putExtra("article_id",articleModels.get((int)view.getTag()).getId());
                // The detail screen receives both the article id and whether it is free to read.
                // Both are read from the same item via the tag.
                intent.putExtra("article_free_read",articleModels.get((int)view.getTag()).isFree());
                // This flag lets startActivity succeed when the stored context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder{
        ImageView item_article_img;
        TextView item_article_title;
        RelativeLayout item_article_layout;

        public ViewHolder(View view) {
            item_article_img = (ImageView) view.findViewById(R.id.item_article_img);
            item_article_title = (TextView) view.findViewById(R.id.item_article_title);
            item_article_layout = (RelativeLayout) view.findViewById(R.id.item_article_layout);
        }
    }
}
