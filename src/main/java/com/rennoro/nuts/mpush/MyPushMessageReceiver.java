/*
 * Receives push broadcasts and routes each one by its action string to one of three handlers, each
 * of which only reads extras from the intent and writes them to the debug log. Silent messages and
 * notification clicks carry the same title, content and ex extras; token broadcasts carry only the
 * token.
 */
package com.rennoro.nuts.mpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

public class MyPushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String action = intent.getAction();
		// Any action other than the three matched here is ignored.
		if(action.equals("android.mpushservice.action.media.SILENT")){
			onMessage(intent);			
		}else if(action.equals("android.mpushservice.action.media.TOKEN")){
			onToken(intent);
		}else if(action.equals("android.mpushservice.action.media.CLICK")){
			onClick(intent);
		}
		
	}
	

	public void onMessage(Intent intent) {
		
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		// The ex extra is cast unchecked to a string map; if the extra is absent it is null and is
		// logged as the text null.
		@SuppressWarnings("unchecked")
		Map<String, String> ex = (Map<String, String>) intent.getSerializableExtra("ex");
		
		
		Log.d("Receiver=onMessage==>>", "title: " + title + " content: " + content + " ex: " + ex);
	}
	
	
	
	public void onToken(Intent intent) {

		// The token arrives under the mpush_token key rather than title or content.
		String token = intent.getStringExtra("mpush_token");
		
		Log.d("Receiver=onToken==>>", "token: " + token);
	}
	
	
	public void onClick(Intent intent) {
		
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		@SuppressWarnings("unchecked")
		Map<String, String> ex = (Map<String, String>) intent.getSerializableExtra("ex");
		
		
		Log.d("Receiver=onClick==>>", "title: " + title + " content: " + content + " ex: " + ex);
	}
}
