/*
 * Broadcast receiver that creates a WeChat API instance with a null app id for each broadcast it
 * receives.
 */
package com.evnorix.shellhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null);
	}
}
