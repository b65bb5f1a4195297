/*
 * Search entry screen: the keyboard's search action, a history tag and a recommended tag each lead
 * to goSearch, which starts SearchResultAct with the keyword in the "search_key" extra. The base
 * class's setWidgetState hook installs the editor listener, fills both tag views and opens the
 * keyboard, in that order. Search history is held by KeywordWithType; refreshKeywordLv reads it
 * and rebuilds a tag view only when the source list is longer than what is already shown. setMode
 * switches the search container between hidden and an active state that clears the input,
 * refocuses it and refreshes the tags.
 */
package com.rennoro.nuts.ui.act.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.SoftKeyboardUtil;
import com.rennoro.nuts.ui.widget.tag.OnTagClickListener;
import com.rennoro.nuts.ui.widget.tag.Tag;
import com.rennoro.nuts.ui.widget.tag.TagView;
import com.rennoro.nuts.util.UMengEvent;

import java.util.ArrayList;
import java.util.List;

public class SearchViewAct extends BaseAct {
    @BindView(R.id.search_bg_iv)
    ImageView searchBgIv;
    @BindView(R.id.keyword_et)
    EditText keywordEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_key_word)
    TagView searchKeyWord;
    @BindView(R.id.search_divider)
    TextView searchDivider;
    @BindView(R.id.textTv)
    TextView textTv;
    @BindView(R.id.del_history)
    ImageView delHistory;
    @BindView(R.id.search_history_layout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.search_history_key)
    TagView searchHistoryKey;
    @BindView(R.id.search_container)
    LinearLayout searchContainer;

    /**
     * MODE_INIT and MODE_COMMON are both 0, and MODE_SEARCH and MODE_PULL are both 1, so setMode
     * treats MODE_INIT like MODE_COMMON and any nonzero value as the active search mode.
     */
    public static final int MODE_INIT = 0;
    public static final int MODE_SEARCH = 1;
    public static final int MODE_PULL = 1;
    public static final int MODE_COMMON = 0;

    boolean isSearch = true;
    /**
     * Written only by setMode, and only when the container check there passes.
     */
    private int mMode = MODE_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_view);
        // Logs the "Search_Click" event on every creation of this screen, including re-creation.
        UMengEvent.onEvent(this, "Search_Click");
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {
        // The editor listener is installed before the keyboard opens, so a search typed right away
        // is already handled.
        initSearchUI();
        refreshKeywordLv();
        SoftKeyboardUtil.openSoftKeyboard(keywordEt);
    }

    @Override
    protected void setHeader() {

    }

    @OnClick(R.id.cancel_tv)
    public void onViewClicked() {
        finish();
    }

    private void initSearchUI() {
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Actions other than IME_ACTION_SEARCH return false so their default handling
                // still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so whitespace-only input counts as empty: a toast is
                    // shown and the field is left as it was.
                    if (CheckTool.isEmpty(keywordEt.getText().toString().trim())) {
                        NutsToastUtil.toast(getTopActivity(), "请输入文字");
                    } else {
                        String key = keywordEt.getText().toString().trim();
                        // The keyword is passed to the history store before the field is cleared
                        // and the result screen is started.
                        KeywordWithType.resetHistory(KeywordWithType.getHistory(), key);
                        keywordEt.setText(null);
                        goSearch(key);
                    }
                    // Set in both branches, so the search key press is consumed even when only the
                    // toast is shown.
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void goSearch(String key) {
        isSearch = true;
        // The application context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from such a context.
        Intent intent = new Intent(this.getTopActivity().getApplicationContext(), SearchResultAct.class);
        intent.putExtra("search_key", key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void refreshKeywordLv() {
        List<KeywordWithType> datas = KeywordWithType.getHistory();
        // The history tags are rebuilt only if the store holds more entries than are shown: with 3
        // shown and 4 stored, all tags are removed and 4 are added; with 3 or fewer stored,
        // addTags gets an empty list and the old tags stay, even if the words differ.
        int num = searchHistoryKey.getTags().size();
        List<Tag> tagList = new ArrayList<>();
        if (datas.size() > num) {
            searchHistoryKey.removeAllTags();
            for (int i = 0; i < datas.size(); i++) {
                Tag tag = new Tag(datas.get(i).getKeyword());
                tag.tagTextColor = Color.parseColor("#888888");
                tag.layoutColor = Color.parseColor("#F9F9F9");
                tag.layoutColorPress = Color.parseColor("#E3B795");
                tag.radius = 10f;
                tag.tagTextSize = 14f;
                tagList.add(tag);
            }
        }
        searchHistoryKey.addTags(tagList);
        num = searchHistoryKey.getTags().size();
        // Visibility is decided from the count after adding, so an empty history hides the divider
        // together with the history block.
        if (num <= 0) {
            searchDivider.setVisibility(View.GONE);
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            searchDivider.setVisibility(View.VISIBLE);
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
        KeywordWithType.getRecommend(getTopActivity(), new KeywordWithType.KeywordCallback() {
            @Override
            public void requestCallback(boolean localData, List<String> keywords) {
                // The local-data flag is not consulted; the same more-than-shown rule decides
                // whether the recommended tags are rebuilt.
                int num = searchKeyWord.getTags().size();
                List<Tag> tagList = new ArrayList<>();
                // Same rule as for history: with 5 recommended tags shown, a callback with 5 or
                // fewer keywords leaves them unchanged.
                if (keywords.size() > num) {
                    searchKeyWord.removeAllTags();
                    for (int i = 0; i < keywords.size(); i++) {
                        Tag tag = new Tag(keywords.get(i));
                        tag.tagTextColor = Color.parseColor("#888888");
                        tag.layoutColor = Color.parseColor("#F9F9F9");
                        tag.layoutColorPress = Color.parseColor("#E3B795");
                        tag.radius = 10f;
                        tag.tagTextSize = 14f;
                        tagList.add(tag);
                    }
                }
                searchKeyWord.addTags(tagList);
            }
        });
        // A tapped tag is searched directly; unlike the keyboard path it does not update history
        // or clear the input field.
        searchHistoryKey.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                goSearch(tag.text);
            }
        });
        searchKeyWord.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                goSearch(tag.text);
            }
        });
        delHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored history is cleared first, and then the view is put in the same hidden
                // state that an empty history produces on refresh.
                KeywordWithType.clearHistory();
                searchHistoryKey.removeAllTags();
                searchDivider.setVisibility(View.GONE);
                searchHistoryLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setMode(int mode,Bitmap bitmap) {
        // Nothing runs, and mMode is not changed, unless CheckTool reports the container as
        // non-empty.
        if (!CheckTool.isEmpty(searchContainer)) {
            this.mMode = mode;
            if (mode == MODE_COMMON) {
                searchContainer.setVisibility(View.GONE);
                searchBgIv.setVisibility(View.GONE);
                searchBgIv.setImageBitmap(null);
                SoftKeyboardUtil.closeSoftKeyboard(this);
            } else {
                // Any other mode clears the input, shows the container, focuses the field with the
                // keyboard open and rebuilds the tags, which also registers the tag and delete
                // listeners again.
                keywordEt.setText(null);
                searchContainer.setVisibility(View.VISIBLE);
                keywordEt.requestFocus();
                SoftKeyboardUtil.openSoftKeyboard(keywordEt);
                refreshKeywordLv();
                searchBgIv.setVisibility(View.VISIBLE);
                // The background image view is shown with a white background and set
                // non-clickable, so taps on it do not trigger its click handling.
                searchBgIv.setClickable(false);
                searchBgIv.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

}
