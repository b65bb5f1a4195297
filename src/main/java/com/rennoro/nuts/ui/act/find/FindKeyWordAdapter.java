/*
 * Feeds an expandable list in which each group is a column and its children are that column's
 * articles, all read directly from the list given to the constructor. A group row shows the column
 * name and opens one of three column screens, depending on whether the column is free, subscribed
 * or neither. A child row shows an article's title, description and cover image, and opens the
 * article detail screen. Row views are reused through a tag that holds a view holder. Clicks are
 * handled by listeners on each row's root view, not through the list's child selection.
 */
package com.rennoro.nuts.ui.act.find;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnReadListAct;
import com.rennoro.nuts.ui.act.column.FreeColumnReadListAct;
import com.rennoro.nuts.util.UMengEvent;

import java.util.List;

public class FindKeyWordAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference, not copied. Each column's article list must be non-null because the child
     * methods call size and get on it.
     */
    private List<ColumnModel> models;

    public FindKeyWordAdapter(List<ColumnModel> models) {
        this.models = models;
    }

    @Override
    public int getGroupCount() {
        return models.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return models.get(i).getArticles().size();
    }

    @Override
    public Object getGroup(int i) {
        return models.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        List<ArticleModel> articles = models.get(i).getArticles();
        return articles.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not expect an
        // id to stay tied to one item.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, final ViewGroup viewGroup) {
        final GroupViewHolder holder;
        // A convert view is reused only when its tag is a GroupViewHolder; any other view is
        // replaced by a newly inflated group row.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof GroupViewHolder)) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_column_item_header, viewGroup, false);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        String name = models.get(i).getName();
        holder.textTv.setText(name);
        final ColumnModel columnModel = models.get(i);
        // The listener is replaced on every bind, so a reused row opens the column it now shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengEvent.onEvent(viewGroup.getContext(), columnModel.getId(), "Discover_column");
                Intent intent;
                // The checks run in order, so a free column opens FreeColumnReadListAct even if it
                // is also subscribed. A subscribed column opens ColumnReadListAct with its id,
                // name, user and the model, and any other column opens ColumnDetailAct with only
                // the id.
                if (columnModel.isFree()) {
                    intent = new Intent(viewGroup.getContext(), FreeColumnReadListAct.class);
                    intent.putExtra("column", columnModel);
                    viewGroup.getContext().startActivity(intent);
                } else if (columnModel.isSub()) {
                    intent = new Intent(viewGroup.getContext(), ColumnReadListAct.class);
                    intent.putExtra("column_id", columnModel.getId());
                    intent.putExtra("column_name", columnModel.getName());
                    intent.putExtra("user", columnModel.getUser());
                    intent.putExtra("column", columnModel);
                    viewGroup.getContext().startActivity(intent);
                } else {
                    intent = new Intent(viewGroup.getContext(), ColumnDetailAct.class);
                    intent.putExtra("column_id", columnModel.getId());
                    viewGroup.getContext().startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, final ViewGroup viewGroup) {
        final ChildViewHolder holder;
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ChildViewHolder)) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_view_child_article_recommend, viewGroup, false);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // The article is looked up by position on every bind, so a reused row shows whatever the
        // list now holds at that position.
        final ArticleModel articleModel = models.get(i).getArticles().get(i1);
        holder.recommend_article_title.setText(articleModel.getTitle());
        holder.recommend_article_desc.setText(articleModel.getDesc());
        ImageLoading.getInstance().loadMediumCornerImage(viewGroup.getContext(), holder.recommend_article_image, articleModel.getCoverImg(), 3);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(viewGroup.getContext(), ArticleDetailAct.class);
                intent.putExtra("article_id", articleModel.getId());
                // The article's free flag is passed with the id, under article_free_read.
                intent.putExtra("article_free_read", articleModel.isFree());
                viewGroup.getContext().startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report as not selectable; taps go to the listener set on each row's root view
        // instead.
        return false;
    }

    private class GroupViewHolder {
        public View rootView;
        public TextView textTv;

        public GroupViewHolder(View rootView) {
            this.rootView = rootView;
            textTv = (TextView) rootView.findViewById(R.id.find_column_title);
        }
    }

    private class ChildViewHolder {
        public View rootView;
        public TextView recommend_article_title;
        public TextView recommend_article_column_tag;
        public TextView recommend_article_desc;
        public ImageView recommend_article_image;

        public ChildViewHolder(View rootView) {
            this.rootView = rootView;
            recommend_article_title = (TextView) rootView.findViewById(R.id.recommend_article_title);
            recommend_article_column_tag = (TextView) rootView.findViewById(R.id.recommend_article_column_tag);
            recommend_article_desc = (TextView) rootView.findViewById(R.id.recommend_article_desc);
            recommend_article_image = (ImageView) rootView.findViewById(R.id.recommend_article_image);
        }
    }
}
