/*
 * Replaces the text-selection menu with the titles from setActionList and reports once per page
 * load that content has been drawn. When selection starts, resolveActionMode swaps the menu
 * entries for the custom titles. Tapping one runs a script that reads the page selection and calls
 * back through the bridge that linkJSInterface registers. The bridge then posts the listener call
 * to the UI thread. mDrawnAfterLoad is cleared by each non-javascript loadUrl and set by the first
 * draw with content, which is when PlayFinish.After runs.
 */
package com.rennoro.nuts.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.rennoro.nuts.ui.widget.imgshare.ActionSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章正文 WebView：长按选中文字时弹出自定义菜单（setActionList），点击菜单项后通过 JS 取出
 * 选中的文字交给 ActionSelectListener（菜单项标题, 选中文字）；页面内容绘制出来后回调一次
 * PlayFinish.After（让页面里的音频按钮与正在播放的音频同步）。
 */
public class CustomWebVIew extends WebView {

    /**
     * The bridge is registered under this name, and the injected script calls it by the same
     * constant.
     */
    private static final String JS_NAME = "JSInterface";

    private ActionMode mActionMode;
    private List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;
    private PlayFinish mPlayFinish;
    /**
     * Starts false, so the first drawn content fires PlayFinish.After even before any loadUrl.
     */
    private boolean mDrawnAfterLoad;

    public interface PlayFinish {
        void After();
    }

    public CustomWebVIew(Context context) {
        super(context);
    }

    public CustomWebVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionList(List<String> list) {
        mActionList = list == null ? new ArrayList<String>() : list;
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        mActionSelectListener = listener;
    }

    public void setPlayFinish(PlayFinish playFinish) {
        mPlayFinish = playFinish;
    }

    /**
     * 把取选中文字的 JS 接口挂到页面上
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void linkJSInterface() {
        addJavascriptInterface(new ActionSelectInterface(), JS_NAME);
    }

    @Override
    public void loadUrl(String url) {
        // javascript: urls run code in the current page rather than loading a new one, so they do
        // not re-arm the callback.
        if (url != null && !url.startsWith("javascript:")) {
            mDrawnAfterLoad = false;
        }
        super.loadUrl(url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getContentHeight stays 0 until the page has laid out content, so blank frames drawn
        // before that are ignored.
        if (!mDrawnAfterLoad && getContentHeight() > 0) {
            mDrawnAfterLoad = true;
            if (mPlayFinish != null) {
                mPlayFinish.After();
            }
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads get the same menu, so it appears whichever one the selection goes
        // through.
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private ActionMode resolveActionMode(ActionMode actionMode) {
        if (actionMode != null) {
            final Menu menu = actionMode.getMenu();
            mActionMode = actionMode;
            // Clearing drops the system entries, leaving only the custom titles. An empty action
            // list gives an empty menu.
            menu.clear();
            for (int i = 0; i < mActionList.size(); i++) {
                menu.add(mActionList.get(i));
            }
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item title travels into the script and back with the selected text,
                        // so the listener learns which action was chosen.
                        getSelectedData((String) item.getTitle());
                        // Closes the menu right after the script has been queued.
                        releaseAction();
                        return true;
                    }
                });
            }
        }
        return actionMode;
    }

    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * 用 JS 取出选中的文字，由 ActionSelectInterface.callback 带回
     */
    private void getSelectedData(String title) {
        String js = "(function getSelectedText() {" +
                "var txt;" +
                "var title = \"" + title + "\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                JS_NAME + ".callback(txt,title);" +
                "})()";
        // evaluateJavascript runs asynchronously. Its result callback is null because the text
        // comes back through the bridge instead.
        evaluateJavascript("javascript:" + js, null);
    }

    private class ActionSelectInterface {

        /**
         * Bridge methods run on a WebView background thread, not the UI thread, so the listener
         * call is posted to the view's thread.
         */
        @JavascriptInterface
        public void callback(final String value, final String title) {
            if (mActionSelectListener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mActionSelectListener.onClick(title, value);
                    }
                });
            }
        }
    }
}
