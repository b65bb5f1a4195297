/*
 * Binds one article-title row: it fills the title, author, date and column-source text views from
 * a ResourceArticleTitleModel. The source line appears only when the column has a name. Tapping it
 * opens one of three column screens, chosen by the column's free and subscribed flags.
 * getColumnTxt builds that line, colouring only the column name.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceArticleTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnClassListAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.column.FreeColumnReadListAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

/**
 * View fields are injected by the matching _ViewBinding class and must be bound before bindView
 * runs.
 */
public class ResourceArticleTitleHolder extends BaseMultipleTypeHolder<ResourceArticleTitleModel> {

    @BindView(R.id.article_title)
    TextView article_title;
    @BindView(R.id.author_name)
    TextView author_name;
    @BindView(R.id.article_date)
    TextView article_date;
    @BindView(R.id.article_from)
    TextView article_from;

    public ResourceArticleTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Context context, View itemView, final ResourceArticleTitleModel data, int position) {
        article_title.setText(data.getTitle());
        // The author label is a fixed prefix joined to the raw name, so a null name shows as the
        // text "null".
        author_name.setText("作者："+data.getName());
        article_date.setText(data.getDateStr());

        // data.getColumn() must be non-null here and in the click handler. Both branches set
        // visibility, so binding a view again never keeps the previous row's state.
        if(!CheckTool.isEmpty(data.getColumn().getName())){
            article_from.setVisibility(View.VISIBLE);
            article_from.setText(getColumnTxt(data.getColumn().getName()));
            // A new listener is set on each bind and captures this call's data, so a click always
            // acts on the column bound most recently.
            article_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Free is checked before subscribed, so a column that is both goes to
                    // FreeColumnReadListAct.
                    if(data.getColumn().isFree()){
                        //免费的栏目跳到 最新文章那个页面
                        Intent intent = new Intent(context.getApplicationContext(),
                                FreeColumnReadListAct.class);
                        intent.putExtra("column", data.getColumn());
                        context.startActivity(intent);
                    }else if(data.getColumn().isSub()){
                        Intent intent = new Intent(context.getApplicationContext(),
                                ColumnClassListAct.class);
                        intent.putExtra("column_id", data.getColumn().getId());
                        intent.putExtra("column_name", data.getColumn().getName());
                        intent.putExtra("user", data.getColumn().getUser());
                        intent.putExtra("column", data.getColumn());
                        intent.putExtra("isSub", true);
                        context.startActivity(intent);
                    }else{
                        // A column that is neither free nor subscribed passes only its id to
                        // ColumnDetailAct.
                        Intent intent=new Intent(context.getApplicationContext(), ColumnDetailAct.class);
                        intent.putExtra("column_id",data.getColumn().getId());
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            article_from.setVisibility(View.GONE);
        }
    }

    /**
     * The span starts at index 2 because the prefix is two characters long, so only the name is
     * coloured. For example, name "Tech" gives text of length 6 and a coloured range of [2, 6).
     */
    public SpannableString getColumnTxt(String name) {
        String text = "来自"+name;
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan color = new ForegroundColorSpan(ResourceUtil.getColor(R.color.activity_author_name_color));
        ss.setSpan(color, 2, (text.length()), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

}
