/*
 * Handles broadcasts from the JPush SDK. Each intent's extras are logged. Custom messages are
 * passed on as an in-app local broadcast while the home screen is in front. A tapped notification
 * opens screens chosen by a numeric tp code inside its extras. onReceive stores the incoming
 * Context in a field before dispatching, and onClick and the foreground check read that field, so
 * onClick must only run after onReceive has set it. When the app's process is not in the
 * foreground, HomeAct is put before the target screens in one startActivities call, so back leads
 * home. Any exception raised while handling is printed and swallowed by onReceive.
 */
package com.rennoro.nuts.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.comment.AllCommentAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.util.ExampleUtil;
import com.lz.easyhttp.tools.CheckTool;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Set by onReceive on every broadcast; onClick uses it instead of taking a Context parameter.
	 */
	private Context context;


	@Override
	public void onReceive(Context context, Intent intent) {
		// Must be assigned before onClick runs, because onClick reads this field.
		this.context = context;
		try {
			// getExtras returns null for an intent with no extras; printBundle then throws inside
			// this try, so no branch below runs.
			Bundle bundle = intent.getExtras();
			Logger.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
	
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				processCustomMessage(context, bundle);
				
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				// 收到通知时不做处理
			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				//点击通知后启动对应的界面
				Logger.e(TAG, "[MyReceiver] 用户点击打开了通知");
				// JSONExceptions thrown by onClick, for example for a missing tp key, end up in
				// the catch below.
				onClick(intent);
			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
				Logger.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
				// Defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				Logger.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Logger.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Three keys get special reads: the notification ID as an int, the connection flag as a
		// boolean, and the extra payload expanded key by key. Any other key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty or missing extra payload is logged and skipped, so it adds no output
				// line.
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}
				
				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					// For extras {"x":"1","y":"2"} this appends two lines, each naming the outer
					// key followed by [x - 1] and [y - 2].
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A payload that does not parse as a JSON object adds nothing for this key,
					// and the loop goes on with the other keys.
					Logger.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 主页在前台时，把自定义消息转发为本地广播
	private void processCustomMessage(Context context, Bundle bundle) {
		// Messages that arrive while HomeAct.isForeground is false are dropped, not queued.
		if (HomeAct.isForeground) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			// extras is attached only when it parses as a JSON object with at least one key. "{}"
			// is left off, and text that fails to parse is ignored while the message itself is
			// still sent.
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {
	
				}
	
			}
			// LocalBroadcastManager delivers only to receivers registered for this action inside
			// this app's process.
			LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
		}

	}

	/**
	 * 点击通知后根据通知类别打开对应的页面
	 */
	public void onClick(Intent intent) throws JSONException{
		String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);//获取附加信息
		Log.e("test", String.valueOf(extras));
		// With no extra payload, the tap opens nothing.
		if(CheckTool.isEmpty(extras))
			return;

		// The payload is nested: the outer JSON holds a string under the key below, and that
		// string is itself JSON carrying tp and the ids. getString throws JSONException when a key
		// is missing.
		JSONObject json = new JSONObject(extras);
		String extrasInfo = json.getString("songguolife extras info");
		JSONObject tpJson = new JSONObject(extrasInfo);//获取通知类别


		// tp selects the target. 0 opens an article plus its comments, 1 a campaign plus its
		// comments, 3 a campaign only, 6 a live chat, 8 a column, and 5 whichever id is present.
		// Any other value matches no case, so nothing starts.
		switch (tpJson.getInt("tp")){
			case 0: {
				String articleId = tpJson.getString("article");
				if(CheckTool.isEmpty(articleId))
					return;
				
				// In the foreground branch only the target screens start, then the method returns.
				// Every intent carries FLAG_ACTIVITY_NEW_TASK because the start comes from a
				// receiver's Context, not from an Activity.
				if(!isApplicationBroughtToBackground(context)){
					Intent intent2 = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("article_id",articleId);
					
					Intent intent3 = new Intent(context.getApplicationContext(), AllCommentAct.class);
					// Resource type 1 ties the comments to an article; case 1 passes 2 for a
					// campaign.
					intent3.putExtra("intent_cmt_resource_type", 1);
					intent3.putExtra("intent_cmt_resource_id",articleId);
					intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// startActivities stacks the array in order, so the comment list sits on top
					// of the article, and back returns to the article.
					context.startActivities(new Intent[]{intent2, intent3});
					return;
				}
				
				//跳转到主页
				Intent intent4 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				//启动跳转的页面
				Intent intent5 = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
				intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent5.putExtra("article_id",articleId);
					
					//启动评论界面
				Intent intent6 = new Intent(context.getApplicationContext(), AllCommentAct.class);
				intent6.putExtra("intent_cmt_resource_type", 1);
				intent6.putExtra("intent_cmt_resource_id",articleId);
				intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				// Example: tp 0 with article "42" and the app in the background starts HomeAct,
				// then ArticleDetailAct with article_id "42", then AllCommentAct with type 1 and
				// id "42". The last one is on top.
				context.startActivities(new Intent[]{intent4,intent5,intent6});
				break;
			}
			case 1: {
				String aid = tpJson.getString("activity");
				if(CheckTool.isEmpty(aid))
					return;

				if(!isApplicationBroughtToBackground(context)){
					Intent intent2 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("activity_id",aid);
					
					Intent intent3 = new Intent(context.getApplicationContext(), AllCommentAct.class);
					intent3.putExtra("intent_cmt_resource_type", 2);
					intent3.putExtra("intent_cmt_resource_id",aid);
					intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					context.startActivities(new Intent[]{intent2, intent3});
					return;
				}
				
				
				//跳转到主页
				Intent intent4 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				//启动跳转的页面
				Intent intent5 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
				intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent5.putExtra("activity_id",aid);
					
					//启动评论界面
				Intent intent6 = new Intent(context.getApplicationContext(), AllCommentAct.class);
				intent6.putExtra("intent_cmt_resource_type", 2);
				intent6.putExtra("intent_cmt_resource_id",aid);
				intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				context.startActivities(new Intent[]{intent4,intent5,intent6});
				break;
			}
			case 3:
				String activityId = tpJson.getString("activity");
				if(CheckTool.isEmpty(activityId))
					return;

				// Unlike case 1, no comment screen is added for this code.
				if(!isApplicationBroughtToBackground(context)){
					Intent intent2 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("activity_id",activityId);
					context.startActivity(intent2);
					return;
				}
				
				
				
				//跳转到主页
				Intent intent7 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				//启动跳转的页面
				Intent intent8 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
				intent8.putExtra("activity_id",activityId);
				intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				context.startActivities(new Intent[]{intent7,intent8});
				break;
			case 6:
				// Here the live id opens LiveChatAct under extra "id", while case 5 opens
				// LiveDetailAct under "live_id".
				String id = tpJson.getString("live");
				if(CheckTool.isEmpty(id))
					return;
				
				if(!isApplicationBroughtToBackground(context)){
					Intent intent2 = new Intent(context.getApplicationContext(), LiveChatAct.class);
					intent2.putExtra("id",id);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
					return;
				}
				//跳转到主页
				Intent intent9 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				//进入直播间
				Intent intent10 = new Intent(context.getApplicationContext(), LiveChatAct.class);
				intent10.putExtra("id",id);
				intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				context.startActivities(new Intent[]{intent9,intent10});
				break;
			case 8:
				String colId = tpJson.getString("column");
				if(!isApplicationBroughtToBackground(context)){
					Intent intent2 = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
					intent2.putExtra("column_id",colId);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
					return;
				}
				
				Intent intent11 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				Intent intent12 = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
				intent12.putExtra("column_id",colId);
				intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
				context.startActivities(new Intent[]{intent11,intent12});
				
				break;
			case 5:
				// optString returns an empty string for a missing key instead of throwing, so any
				// subset of the four ids may be present.
				String acId = tpJson.optString("activity");
				String artId = tpJson.optString("article");
				String liveid = tpJson.optString("live");
				String columnId = tpJson.optString("column");
				if(!isApplicationBroughtToBackground(context)){
					// Priority is activity, then article, then live, then column. With
					// {"article":"7","live":"9"} only the article opens. If all four are empty,
					// nothing starts.
					if(!CheckTool.isEmpty(acId)){
						Intent intent2 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
						intent2.putExtra("activity_id", acId);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else if(!CheckTool.isEmpty(artId)){
						Intent intent2 = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
						intent2.putExtra("article_id", artId);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else if(!CheckTool.isEmpty(liveid)){
						Intent intent2 = new Intent(context.getApplicationContext(), LiveDetailAct.class);
						intent2.putExtra("live_id", liveid);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else if(!CheckTool.isEmpty(columnId)){
						Intent intent2 = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
						intent2.putExtra("column_id", columnId);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}
					return;
				}
				Intent intent13 = new Intent(context.getApplicationContext(), HomeAct.class);
				intent13.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				// Stays null when every id is empty; the start below is guarded by a CheckTool
				// check on it.
				Intent intent14 = null;
				if(!CheckTool.isEmpty(acId)){
					intent14 = new Intent(context.getApplicationContext(), CampaignDetailAct.class);
					intent14.putExtra("activity_id", acId);
					intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}else if(!CheckTool.isEmpty(artId)){
					intent14 = new Intent(context.getApplicationContext(), ArticleDetailAct.class);
					intent14.putExtra("article_id", artId);
					intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}else if(!CheckTool.isEmpty(liveid)){
					intent14 = new Intent(context.getApplicationContext(), LiveDetailAct.class);
					intent14.putExtra("live_id", liveid);
					intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}else if(!CheckTool.isEmpty(columnId)){
					intent14 = new Intent(context.getApplicationContext(), ColumnDetailAct.class);
					intent14.putExtra("column_id", columnId);
					intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if(!CheckTool.isEmpty(intent14))
					context.startActivities(new Intent[]{intent13,intent14});
				break;
		}
		
	}

	/**
	 * 判断应用是否在后台
	 */
	public boolean isApplicationBroughtToBackground(Context context) {
		// Processes are matched by package name, so only the process named exactly as the package
		// is examined.
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The app's main process is inspected. If it is not listed, it is treated as not in the background.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// Returns true only when the app's process is not in the foreground.
				if (context.getPackageName().equals(process.processName)) {
					return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		// Also reached when the system returns no process list, which makes onClick take the
		// foreground path without HomeAct.
		return false;
	}
	
}
