/*
 * Shows a combined search result page for one keyword across five kinds of content: authors,
 * activities, lives, articles and columns. onCreate reads the keyword from the "search_key" extra
 * and closes the screen if it is empty; setWidgetState then asks GlobalSearchResultModel for
 * results and handles its callback. The callback switches the loading, empty and offline views,
 * shows or hides each section, and fills each section with at most two rows. Tapping a row opens
 * that item's detail screen, and each "more" button opens a screen for one content kind, passing
 * on the same keyword.
 */
package com.rennoro.nuts.ui.act.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.GlobalSearchResultModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

public class SearchResultAct extends BaseAct {
    /**
     * Author section: the outer layout and divider line are hidden together when there are no
     * users, the list holds the inflated rows, and the button leads to the full author results.
     */
    @BindView(R.id.search_author_layout)
    LinearLayout mSearchAuthorLayout;
    @BindView(R.id.search_author_line)
    View mSearchAuthorLine;
    @BindView(R.id.search_author_num)
    TextView mSearchAuthorNum;
    @BindView(R.id.search_author_list)
    LinearLayout mSearchAuthorList;
    @BindView(R.id.search_more_author_btn)
    TextView mSearchMoreAuthorBtn;

    /**
     * Activity section, built like the author section but without a divider line.
     */
    @BindView(R.id.search_act_layout)
    LinearLayout mSearchActLayout;
    @BindView(R.id.search_act_num)
    TextView mSearchActNum;
    @BindView(R.id.search_act_list)
    LinearLayout mSearchActList;
    @BindView(R.id.search_more_act_btn)
    TextView mSearchMoreActBtn;

    /**
     * Live section, with its own divider line that is hidden and shown together with the section
     * layout.
     */
    @BindView(R.id.search_live_layout)
    LinearLayout mSearchLiveLayout;
    @BindView(R.id.search_live_line)
    View mSearchLiveLine;
    @BindView(R.id.search_live_num)
    TextView mSearchLiveNum;
    @BindView(R.id.search_live_list)
    LinearLayout mSearchLiveList;
    @BindView(R.id.search_more_live_btn)
    TextView mSearchMoreLiveBtn;

    /**
     * Article section; unlike the sections above it has no count label.
     */
    @BindView(R.id.search_article_layout)
    LinearLayout mSearchArticleLayout;
    @BindView(R.id.search_article_list)
    LinearLayout mSearchArticleList;
    @BindView(R.id.search_more_article_btn)
    TextView mSearchMoreArticleBtn;

    /**
     * Column section; it has no count label or divider line.
     */
    @BindView(R.id.search_column_layout)
    LinearLayout mSearchColumnLayout;
    @BindView(R.id.search_column_list)
    LinearLayout mSearchColumnList;
    @BindView(R.id.search_more_column_btn)
    TextView mSearchMoreColumnBtn;
    /**
     * Views for the page-wide states. The success path hides loading_layout when any list has
     * content; the failure and empty paths keep it visible and show either the offline view or the
     * no-content view.
     */
    @BindView(R.id.loading_layout)
    RelativeLayout loading_layout;
    @BindView(R.id.no_content_layout)
    LinearLayout search_no_content;
    @BindView(R.id.offline_layout)
    LinearLayout offline_layout;

    /**
     * Search keyword from the "search_key" extra. It is the screen title and is forwarded to every
     * "more" screen.
     */
    private String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is an empty string, so a missing extra falls into the same empty check as a
        // blank keyword.
        key = getExtra("search_key", "");
        if (CheckTool.isEmpty(key)) {
            NutsToastUtil.toast(getTopActivity(), "暂时无法操作");
            // The return skips setContentView and ButterKnife.bind, so no layout is built for a
            // screen that is already closing.
            finish();
            return;
        }

        setContentView(R.layout.act_search_detail);
        // Binding must happen before the search callback runs, because every branch of that
        // callback writes to the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        // The keyword itself is used as the title, so the user sees what was searched.
        setTitle(key);
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void setWidgetState() {
        // Starts the search with the application context. The third argument is passed as null.
        // All view changes happen inside the callback, so until it arrives the layout shows only
        // what the XML sets by default.
        GlobalSearchResultModel.getSearchResult(this.getApplicationContext(),key, null, new GlobalSearchResultModel.SearchResultCallback() {
            @Override
            public void onFailed(String error) {
                // Failure keeps the loading container visible and swaps the no-content view for
                // the offline view. This is the only path in this activity that closes the
                // DialogUtil progress bar.
                loading_layout.setVisibility(View.VISIBLE);
                search_no_content.setVisibility(View.GONE);
                offline_layout.setVisibility(View.VISIBLE);
                DialogUtil.getInstance().closeProgressBar();
            }

            @Override
            public void onSuccess(boolean isFromLocal, GlobalSearchResultModel globalSearchResultModel) {

                // A missing or empty result model shows the no-content view and returns early, so
                // no section is touched and no setter runs.
                if (CheckTool.isEmpty(globalSearchResultModel)){
                    loading_layout.setVisibility(View.VISIBLE);
                    search_no_content.setVisibility(View.VISIBLE);
                    offline_layout.setVisibility(View.GONE);
                    return;
                }

                // Only when all five lists are empty does the page show no-content. If even one
                // list has items, the loading container is hidden and the per-section checks below
                // decide what appears.
                if (CheckTool.isEmpty(globalSearchResultModel.getUsers()) &&
                        CheckTool.isEmpty(globalSearchResultModel.getActivities()) &&
                        CheckTool.isEmpty(globalSearchResultModel.getLiveModels()) &&
                        CheckTool.isEmpty(globalSearchResultModel.getArticles()) &&
                        CheckTool.isEmpty(globalSearchResultModel.getColumns())) {
                    loading_layout.setVisibility(View.VISIBLE);
                    search_no_content.setVisibility(View.VISIBLE);
                    offline_layout.setVisibility(View.GONE);
                }else {
                    loading_layout.setVisibility(View.GONE);
                }

                if (CheckTool.isEmpty(globalSearchResultModel.getUsers())) {
                    mSearchAuthorLayout.setVisibility(View.GONE);
                    mSearchAuthorLine.setVisibility(View.GONE);
                }else {
                    // The "more" button appears only when the server total is above the two rows
                    // shown here. A total of 3 gives 3 > 2, so the button is visible; a total of 2
                    // shows both rows and hides the button.
                    mSearchMoreAuthorBtn.setVisibility(globalSearchResultModel.getUserTotal() > 2 ? View.VISIBLE : View.GONE);
                    mSearchAuthorLayout.setVisibility(View.VISIBLE);
                    mSearchAuthorLine.setVisibility(View.VISIBLE);
                    // The label text is a fixed string resource, not the number of results.
                    mSearchAuthorNum.setText(R.string.correlation_author);
                }

                if (CheckTool.isEmpty(globalSearchResultModel.getActivities())) {
                    mSearchActLayout.setVisibility(View.GONE);
                }else {
                    // The same two-row rule applies here, using the activity total.
                    mSearchMoreActBtn.setVisibility(globalSearchResultModel.getActivityTotal() > 2 ? View.VISIBLE : View.GONE);
                    mSearchActLayout.setVisibility(View.VISIBLE);
                    mSearchActNum.setText(R.string.correlation_act);
                }

                if (CheckTool.isEmpty(globalSearchResultModel.getLiveModels())) {
                    mSearchLiveLayout.setVisibility(View.GONE);
                    mSearchLiveLine.setVisibility(View.GONE);
                }else {
                    // The live section uses the two-row rule with the live total.
                    mSearchMoreLiveBtn.setVisibility(globalSearchResultModel.getLiveTotal() > 2 ? View.VISIBLE : View.GONE);
                    mSearchLiveLayout.setVisibility(View.VISIBLE);
                    mSearchLiveLine.setVisibility(View.VISIBLE);
                    mSearchLiveNum.setText(R.string.correlation_live);
                }

                if (CheckTool.isEmpty(globalSearchResultModel.getArticles())) {
                    mSearchArticleLayout.setVisibility(View.GONE);
                }else {
                    // The article section uses the two-row rule with the article total.
                    mSearchMoreArticleBtn.setVisibility(globalSearchResultModel.getArticleTotal() > 2 ? View.VISIBLE : View.GONE);
                    mSearchArticleLayout.setVisibility(View.VISIBLE);
                }

                if (CheckTool.isEmpty(globalSearchResultModel.getColumns())) {
                    mSearchColumnLayout.setVisibility(View.GONE);
                }else {
                    // The column section uses the two-row rule with the column total.
                    mSearchMoreColumnBtn.setVisibility(globalSearchResultModel.getCollumnTotal() > 2 ? View.VISIBLE : View.GONE);
                    mSearchColumnLayout.setVisibility(View.VISIBLE);
                }


                // Each setter rebuilds its list even when its section was hidden above. An empty
                // list leaves the container with no rows.
                setAuthor(globalSearchResultModel.getUsers());
                setAct(globalSearchResultModel.getActivities());
                setLive(globalSearchResultModel.getLiveModels());
                setArticle(globalSearchResultModel.getArticles());
                setColumn(globalSearchResultModel.getColumns());

            }
        });
    }

    /**
     * Fills the author list with at most the first two users. The list is final so each click
     * listener can read it later.
     */
    private void setAuthor(final List<UserModel> userModels) {

        // Clearing first means a second fill replaces the rows instead of adding to them.
        mSearchAuthorList.removeAllViews();

        // This is min(size, 2): 5 users give 2 rows, 1 user gives 1 row, and an empty list gives
        // none.
        int size = (userModels.size()) < 2 ? userModels.size() : 2;

        for (int i=0;i<size;i++) {
            // Passing the parent with attachToRoot false lets the row use the container's layout
            // params. The row is added by hand at the end of the loop.
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_attention_author, mSearchAuthorList, false);
            ImageView item_attention_author_icon = (ImageView) findById(view,R.id.item_attention_author_icon);
            TextView item_attention_author_name = (TextView) findById(view,R.id.item_attention_author_name);
            TextView item_attention_author_desc = (TextView) findById(view,R.id.item_attention_author_desc);

            ImageLoading.getInstance().loadSmallRoundImage(this,item_attention_author_icon,userModels.get(i).getIcon());
            item_attention_author_name.setText(userModels.get(i).getName());
            item_attention_author_desc.setText(userModels.get(i).getSignature());

            // A loop variable cannot be captured by the anonymous listener, so this final copy
            // fixes the row's index for the click.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),AuthorDetailAct.class);
                    // The whole user model is passed rather than an id.
                    intent.putExtra("author",userModels.get(finalI));
                    startActivity(intent);
                }
            });

            mSearchAuthorList.addView(view);
        }
    }

    /**
     * Fills the activity list with up to two rows. A tap opens CampaignDetailAct with only the
     * activity id.
     */
    private void setAct(final List<ActivityModel> actModels) {
        mSearchActList.removeAllViews();

        int size = (actModels.size()) < 2 ? actModels.size() : 2;

        for (int i=0;i<size;i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.common_author_act_layout, mSearchActList, false);
            ImageView actIcon = (ImageView) findById(view,R.id.author_activity_img);
            TextView item_act_name = (TextView) findById(view, R.id.author_activity_title);


            // An activity with a non-empty order value gets a title capped at two lines; any other
            // activity allows up to ten lines.
            if (!CheckTool.isEmpty(actModels.get(i).getOrder())){
                item_act_name.setMaxLines(2);
            }else {
                item_act_name.setMaxLines(10);
            }
            ImageLoading.getInstance().loadSmallImage(this,actIcon,actModels.get(i).getCoverImg());
            item_act_name.setText(actModels.get(i).getTitle());

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),CampaignDetailAct.class);
                    intent.putExtra("activity_id",actModels.get(finalI).getId());
                    startActivity(intent);
                }
            });

            mSearchActList.addView(view);
        }
    }

    /**
     * Fills the live list with up to two rows. Each row shows cover, title, author, attendee count
     * and status.
     */
    private void setLive(final List<LiveModel> liveModels) {
        mSearchLiveList.removeAllViews();

        int size = (liveModels.size()) < 2 ? liveModels.size() : 2;

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_live, mSearchLiveList, false);
            ImageView item_my_live_icon = (ImageView) findById(view, R.id.item_my_live_icon);
            TextView item_my_live_name = (TextView) findById(view, R.id.item_my_live_name);
            TextView item_my_live_author_name = (TextView) findById(view, R.id.item_my_live_author_name);
            TextView item_my_live_num = (TextView) findById(view, R.id.item_my_live_num);
            TextView item_my_live_status = (TextView) findById(view, R.id.item_my_live_status);


            // The cover URL is read from the model's image object, not from a plain string field
            // as in the author and activity rows.
            ImageLoading.getInstance().loadSmallImage(this,item_my_live_icon,liveModels.get(i).getImg().getUrl());
            item_my_live_name.setText(liveModels.get(i).getTitle());
            item_my_live_author_name.setText(liveModels.get(i).getAuthorName());
            // The attendee count is joined with a fixed text suffix.
            item_my_live_num.setText(liveModels.get(i).getPeopleNum()+"人参加");
            item_my_live_status.setText(liveModels.get(i).getStatusTxt());
            // The status label is enabled only while the live has not ended. Its background comes
            // from the model, so the model decides how each status looks.
            item_my_live_status.setEnabled(!liveModels.get(i).isEnd());
            item_my_live_status.setBackgroundResource(liveModels.get(i).getBackgroundRes());

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An attended live opens the chat screen and passes the whole model under
                    // "FROM_INTENT". Any other live opens the detail screen with only its id.
                    if (liveModels.get(finalI).isAttended()){
                        Intent intent=new Intent(getApplicationContext(), LiveChatAct.class);
                        intent.putExtra("FROM_INTENT",liveModels.get(finalI));
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), LiveDetailAct.class);
                        intent.putExtra("live_id", liveModels.get(finalI).getId());
                        startActivity(intent);
                    }
                }
            });

            mSearchLiveList.addView(view);
        }
    }

    /**
     * Fills the article list with up to two rows using the collection item layout.
     */
    private void setArticle(final List<ArticleModel> articleModels){
        mSearchArticleList.removeAllViews();

        int size = (articleModels.size()) < 2 ? articleModels.size() : 2;

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.apt_article_collection, mSearchArticleList, false);

            ImageView mItemArticleImg = (ImageView) findById(view, R.id.item_article_img);
            TextView mItemArticleTitle = (TextView) findById(view, R.id.item_article_title);

            ImageLoading.getInstance().loadSmallImage(this,mItemArticleImg,articleModels.get(i).getCoverImg());
            mItemArticleTitle.setText(articleModels.get(i).getTitle());

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),ArticleDetailAct.class);
                    intent.putExtra("article_id",articleModels.get(finalI).getId());
                    // The free-read flag travels with the id, so the detail screen receives it
                    // together with the id.
                    intent.putExtra("article_free_read",articleModels.get(finalI).isFree());
                    startActivity(intent);
                }
            });

            mSearchArticleList.addView(view);
        }
    }

    /**
     * Fills the column list. The cover comes from the model's cover image object, and a tap opens
     * ColumnDetailAct with the column id.
     */
    private void setColumn(final List<ColumnModel> columnModels){
        mSearchColumnList.removeAllViews();

        // Like the other sections, at most two rows are shown.
        int size = (columnModels.size()) < 2 ? columnModels.size() : 2;

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_column, mSearchColumnList, false);

            ImageView columnImg = (ImageView) findById(view, R.id.search_column_img);
            TextView columnTitle = (TextView) findById(view, R.id.search_column_title);

            ImageLoading.getInstance().loadSmallImage(this,columnImg,columnModels.get(i).getCoverImage().getUrl());
            columnTitle.setText(columnModels.get(i).getName());

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),ColumnDetailAct.class);
                    intent.putExtra("column_id",columnModels.get(finalI).getId());
                    startActivity(intent);
                }
            });

            mSearchColumnList.addView(view);
        }
    }

    /**
     * One handler serves all five "more" buttons bound by ButterKnife. Each opens the per-kind
     * search screen and passes the same keyword under "search_key".
     */
    @OnClick({R.id.search_more_act_btn, R.id.search_more_article_btn, R.id.search_more_author_btn, R.id.search_more_column_btn, R.id.search_more_live_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_more_act_btn:
                // The intent variable is declared in the first case. The other cases reuse it,
                // since all cases of a switch share one scope.
                Intent intent=new Intent(getApplicationContext(),SearchActivityAct.class);
                intent.putExtra("search_key",key);
                startActivity(intent);
                break;
            case R.id.search_more_author_btn:
                intent=new Intent(getApplicationContext(),SearchAuthorAct.class);
                intent.putExtra("search_key",key);
                startActivity(intent);
                break;
            case R.id.search_more_live_btn:
                intent=new Intent(getApplicationContext(),SearchLiveAct.class);
                intent.putExtra("search_key",key);
                startActivity(intent);
                break;
            case R.id.search_more_article_btn:
                intent=new Intent(getApplicationContext(),SearchArticleAct.class);
                intent.putExtra("search_key",key);
                startActivity(intent);
                break;
            case R.id.search_more_column_btn:
                intent=new Intent(getApplicationContext(),SearchColumnAct.class);
                intent.putExtra("search_key",key);
                startActivity(intent);
                break;
            // Ids not in the @OnClick list never reach here, so the default case does nothing.
            default:
                break;
        }
    }


}
