/*
 * Base fragment that hands UI services such as progress, toasts, dialogs, error handling and
 * attribute lookup to a host BaseActivity, and adds lifecycle hooks for subclasses. It tracks
 * whether a view exists through isViewCreated. It reports page start and end to MobclickAgent on
 * resume and pause, and turns the user-visible hint into onShow and onHide calls. In onCreate it
 * registers one private receiver on the host activity for the actions chosen by abstractRegister,
 * and unregisters it in onDetach. Broadcasts that carry an action are passed to handleReceiver,
 * which subclasses override.
 */
package com.rennoro.nuts.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.exception.HException;
import com.rennoro.nuts.ui.IHzbUiComponent;
import com.rennoro.nuts.ui.activity.BaseActivity;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.ThemeManager;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment implements IHzbUiComponent {
    /**
     * True only between onViewCreated and onDestroyView; subclasses check it before touching views
     * from callbacks that can outlive the view, such as broadcasts.
     */
    protected boolean isViewCreated;
    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is not attached.
        return getActivity();
    }

    protected LayoutInflater getThemeLayoutInflater(){
        return ThemeManager.getThemeLayoutInflater();
    }

    /**
     * Empty hook called from onAttach with the parent fragment, which is null when this fragment
     * sits directly in an activity.
     */
    protected void onAttachToParent(Activity activity, Fragment parent) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToParent(activity, getParentFragment());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registerReceiver got null actions and left mInternalReceiver null; the catch absorbs
        // that so detaching still completes.
        try {
            getActivity().unregisterReceiver(mInternalReceiver);
        } catch (Exception e) {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("Fragment onCreate -- " + this.getClass().getSimpleName());
        // Registration runs here because getActivity is non-null after onAttach; subclasses choose
        // the actions by overriding abstractRegister.
        abstractRegister();
    }

	/*
     * ========================
	 * Handle user Visible
	 * ========================
	 */

    public void onShow() {
        LogUtil.d("Fragment onShow -- " + this.getClass().getSimpleName());
    }

    public void onHide() {
        LogUtil.d("Fragment onHide -- " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("Fragment Resumed -- " + this.getClass().getSimpleName());
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // isShowing reads the user-visible hint, which is true by default, so plain fragments get
        // onShow on each resume; posting to the global handler runs it after onResume returns
        // rather than inside it.
        if (isShowing()) {
            MyApp.globalHandler.post(new Runnable() {
                public void run() {
                    onShow();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("Fragment Started -- " + this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Fragment Stopped -- " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, using the simple class name as the page name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        LogUtil.d("Fragment Paused -- " + this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("Fragment Destroyed -- " + this.getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can change apart from the lifecycle, so onShow may come both from here and
        // from onResume.
        if (isVisibleToUser) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public boolean isShowing() {
        return getUserVisibleHint();
    }

	/*
     * ==============
	 * Basic Methods
	 * ==============
	 */

    public BaseActivity getBaseActivity() {
        // The cast turns a host that is not a BaseActivity into an IllegalStateException; a null
        // activity casts without error, so the delegating methods below need the fragment
        // attached.
        FragmentActivity activity = getActivity();
        try {
            return (BaseActivity) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("BaseFragment should be added to a BaseActivity!");
        }
    }

    @Override
    public void handleException(int hzbErrorCode, HException e) {
        getBaseActivity().handleException(hzbErrorCode, e);
    }

    public void startProgressBar(int titleRes) {
        getBaseActivity().startProgressBar(titleRes);
    }

    public void startProgressBar(String title) {
        getBaseActivity().startProgressBar(title);
    }

    public synchronized void closeProgressBar() {
        getBaseActivity().closeProgressBar();

    }

    @Override
    public void updateProgress(long totalProgress, long progress) {
        getBaseActivity().updateProgress(totalProgress, progress);
    }

    @Override
    public void updateProgress(int totalProgress, int progress) {
        getBaseActivity().updateProgress(totalProgress, progress);
    }

    @Override
    public void closeProgress() {
        getBaseActivity().closeProgress();
    }

    @Override
    public void showToast(CharSequence content, int response) {
        getBaseActivity().showToast(content, response);
    }

    @Override
    public void showInfoDialog(CharSequence title, CharSequence content, CharSequence btnLabel) {
        getBaseActivity().showInfoDialog(title, content, btnLabel);
    }

    @Override
    public int resolveAttribute(int attr) {
        return getBaseActivity().resolveAttribute(attr);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A missing target activity is swallowed; only debug builds show a toast naming the
        // component class, or the intent's data string when there is no component.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (AppConfiguration.IS_DEBUG) {
                showToast("Activity << " + ((intent.getComponent() != null)?intent.getComponent().getClassName():intent.getDataString()) + " >> Not Found!", Toast.LENGTH_LONG);
            }
        }
    }

	/*
     * ===========================
	 * Register Broadcast Receiver
	 * ===========================
	 */

    protected void handleReceiver(Context mContext, Intent intent) {
    }

    public void abstractRegister() {
        // Default registration listens only for the kick-off action; an override replaces it
        // unless it also calls super.
        registerReceiver(new String[]{"com.rennoro.nuts.Intent_KICK_OFF"});
    }

    protected final void registerReceiver(String actions[]) {
        if (actions != null) {
            IntentFilter intentfilter = new IntentFilter();
            for (String action : actions) {
                intentfilter.addAction(action);
            }
            // One receiver instance is shared by every call so onDetach can unregister it with a
            // single call.
            if (mInternalReceiver == null) {
                mInternalReceiver = new InternalReceiver();
            }
            getActivity().registerReceiver(mInternalReceiver, intentfilter);
        }
    }

    private InternalReceiver mInternalReceiver;

    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and null actions are dropped here, so handleReceiver overrides can call
            // intent.getAction() without a null check.
            if (intent != null) {
                if (intent.getAction() != null) {
                    handleReceiver(context, intent);
                }
            }
        }
    }

}
