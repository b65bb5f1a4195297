/*
 * Builds an ACTION_DIAL intent with a tel: uri, which opens the dialer with the number filled in
 * without placing the call.
 */
package com.rennoro.nuts.util;

import android.content.Intent;
import android.net.Uri;

public class IntentUtil extends com.galvavio.easyui.util.IntentUtil {

    public static Intent getDialIntent(String num) {
        Intent intent = new Intent();
        Uri data = Uri.parse("tel:" + num);
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(data);
        return intent;
    }

}
