/*
 * Shows toasts through a single shared Toast, so a new message replaces the current one instead of
 * queuing behind it. The overloads fill in the Nuts application context and a short or long
 * duration, then end in showToast or showToastInCenter. A centered toast is thrown away by the
 * next showToast, so normal toasts go back to default gravity.
 */
package com.rennoro.nuts.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.util.L;

public class ToastUtils {

	/**
	 * Shared by every method here and accessed without locking.
	 */
	static Toast toast;

	public static void showToast(int resID) {
		showToast(Nuts.context, Toast.LENGTH_SHORT, resID);
	}

	public static void showToast(String text) {
		showToast(Nuts.context, Toast.LENGTH_SHORT, text);
	}

	public static void showToast(Context ctx, int resID) {
		showToast(ctx, Toast.LENGTH_SHORT, resID);
	}

	public static void showToast(Context ctx, String text) {
		showToast(ctx, Toast.LENGTH_SHORT, text);
	}

	public static void showLongToast(Context ctx, int resID) {
		showToast(ctx, Toast.LENGTH_LONG, resID);
	}

	public static void showLongToast(int resID) {
		showToast(Nuts.context, Toast.LENGTH_LONG, resID);
	}

	public static void showLongToast(Context ctx, String text) {
		showToast(ctx, Toast.LENGTH_LONG, text);
	}

	public static void showLongToast(String text) {
		showToast(Nuts.context, Toast.LENGTH_LONG, text);
	}

	public static void showInCenter(String text) {
		showToastInCenter(Nuts.context, Toast.LENGTH_LONG, text);
	}

	/**
	 * 显示Toast
	 *
	 * @param duration 结合Toast.LENGTH_SHORT和Toast.LENGTH_LONG使用
	 */
	public static void showToast(Context ctx, int duration, int resID) {
		// resID is resolved with ctx before the shared toast is touched.
		showToast(ctx, duration, ctx.getString(resID));
	}

	/**
	 * 显示Toast
	 *
	 * @param duration 结合Toast.LENGTH_SHORT和Toast.LENGTH_LONG使用
	 */
	public static void showToast(Context ctx, int duration, String text) {
		if (ctx == null) {
			L.e(duration + text);
		}
		// The shared toast keeps the application context from the first call that creates it.
		if (toast != null && toast.getGravity() == Gravity.CENTER) {
			// Cancelling and rebuilding is the only way back to default gravity here, because the
			// existing toast keeps its CENTER gravity.
			toast.cancel();
			toast = null;
		}
		if (toast == null) {
			toast = Toast.makeText(ctx.getApplicationContext(), text, duration);
		} else {
			// Reusing the toast updates its text and duration in place.
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}

	/**
	 * 显示Toast
	 *
	 * @param duration 结合Toast.LENGTH_SHORT和Toast.LENGTH_LONG使用
	 */
	public static void showToastInCenter(Context ctx, int duration, String text) {
		if (ctx == null) {
			L.e(duration + text);
		}
		// Reuses the shared toast, so any current message is replaced before center gravity is
		// forced.
		if (toast == null) {
			toast = Toast.makeText(ctx.getApplicationContext(), text, duration);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}
		// The gravity is set on the shared toast; later showToast calls replace a centered toast.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	/**
	 * 在UI线程中执行提示信息
	 */
	public static void showToastOnUiThread(final Activity ctx, final String text) {
		// A null activity shows nothing; otherwise the short toast is posted to the UI thread.
		if (ctx != null) {
			ctx.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showToast(ctx, text);
				}
			});
		}
	}


}
