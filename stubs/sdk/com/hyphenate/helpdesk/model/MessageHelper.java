package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the customer-service chat SDK (not served): reads the service's special message contents from a message's "msgtype" attribute (a JSON
 * object): a robot menu ("choice") or an offer to transfer to a human agent ("transferToKfHint").
 */
public class MessageHelper {

    public static JSONObject getRobotMenu(Message message) {
        return part(message, "choice");
    }

    public static JSONObject getToCustomServiceInfo(Message message) {
        return part(message, "transferToKfHint");
    }

    private static JSONObject part(Message message, String key) {
        String msgtype = message.getStringAttribute("msgtype", null);
        if (msgtype == null) {
            return null;
        }
        try {
            return new JSONObject(msgtype).optJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
