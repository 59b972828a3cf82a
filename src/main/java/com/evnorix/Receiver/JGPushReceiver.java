/*
 * Handles JPush broadcasts but acts only on the notification-opened action. If the stored login
 * flag is 1, it parses the JSON extra, takes its redirect and type values, and starts a matching
 * screen in a new task. Types 1 to 5 open a detail screen carrying the id when redirect is
 * non-empty and not "0", and otherwise the related list screen. Type 6 finishes any held
 * WebViewActivity before opening a new one, and type 7 opens the message screen. The static id and
 * type fields keep the last values parsed, and both onReceive and printBundle overwrite them.
 */
package com.evnorix.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evnorix.shellhouse.App;
import com.evnorix.shellhouse.BeiKeDaRenActivity;
import com.evnorix.shellhouse.BeiKeDaRenInfoActivity;
import com.evnorix.shellhouse.HuoDongHuiGuActivity;
import com.evnorix.shellhouse.HuoDongHuiGuInfoActivity;
import com.evnorix.shellhouse.InformationActivity;
import com.evnorix.shellhouse.LifeActivity;
import com.evnorix.shellhouse.MyMessageActivity;
import com.evnorix.shellhouse.PaiDuiActivity;
import com.evnorix.shellhouse.PaiDuiInfoActivity;
import com.evnorix.shellhouse.WebViewActivity;
import com.evnorix.shellhouse.ZiXunInfoActivity;
import com.evnorix.utils.PreferencesUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JGPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * These start empty and, being static, outlive a single broadcast; onReceive assigns both
     * before the switch reads them.
     */
    static String id = "";
    static String type = "";


    @Override
    public void onReceive(Context context, Intent intent) {
        // In the NOTIFICATION_OPENED branch, a broadcast without extras makes bundle null, and the
        // resulting exception is caught below, so nothing opens.
        Bundle bundle = intent.getExtras();
        // This is a placeholder; each branch that starts an activity replaces it with a new
        // Intent.
        Intent mainIntent = new Intent();
        // Putting the constant first keeps a null action from throwing; such an action matches no
        // branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            try {
                // Only a stored value of 1 lets any navigation happen; any other value ignores the
                // tap.
                int login = PreferencesUtils.getInt(context, "login");
                if (login == 1) {

                    // JSONObject.getString throws JSONException when "redirect" or "type" is
                    // missing and converts non-string values to text, so {"type":1} still yields
                    // "1".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    id = json.getString("redirect");
                    type = json.getString("type");

                    // The type value from getString is never null here; a type outside "1" to "7"
                    // matches no case, so nothing opens. For example, type "4" with redirect "37"
                    // opens ZiXunInfoActivity with id "37" and tag "2".
                    switch (type) {
                        case "1":
                            // A redirect of "0" or an empty one means there is no specific item,
                            // so the list screen opens instead; cases 2 to 5 follow the same rule.
                            if (!"0".equals(id) && !TextUtils.isEmpty(id)) {
                                mainIntent =
                                        new Intent(App.getApplication(), PaiDuiInfoActivity.class);
                                mainIntent.putExtra("id", id);
                                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context
                                // is not an Activity.
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            } else {
                                mainIntent =
                                        new Intent(App.getApplication(), PaiDuiActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            break;
                        case "2":
                            if (!"0".equals(id) && !TextUtils.isEmpty(id)) {
                                mainIntent =
                                        new Intent(App.getApplication(), HuoDongHuiGuInfoActivity.class);
                                mainIntent.putExtra("id", id);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            } else {
                                mainIntent =
                                        new Intent(App.getApplication(), HuoDongHuiGuActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            break;
                        case "3":
                            if (!"0".equals(id) && !TextUtils.isEmpty(id)) {
                                mainIntent =
                                        new Intent(App.getApplication(), BeiKeDaRenInfoActivity.class);
                                mainIntent.putExtra("id", id);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            } else {
                                mainIntent =
                                        new Intent(App.getApplication(), BeiKeDaRenActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            break;
                        case "4":
                            if (!"0".equals(id) && !TextUtils.isEmpty(id)) {
                                mainIntent =
                                        new Intent(App.getApplication(), ZiXunInfoActivity.class);
                                mainIntent.putExtra("id", id);
                                // Types 4 and 5 share ZiXunInfoActivity and differ only in this
                                // tag: "2" here and "1" for type 5.
                                mainIntent.putExtra("tag", "2");
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            } else {
                                mainIntent =
                                        new Intent(App.getApplication(), LifeActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            break;
                        case "5":
                            if (!"0".equals(id) && !TextUtils.isEmpty(id)) {
                                mainIntent =
                                        new Intent(App.getApplication(), ZiXunInfoActivity.class);
                                mainIntent.putExtra("id", id);
                                mainIntent.putExtra("tag", "1");
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            } else {
                                mainIntent =
                                        new Intent(App.getApplication(), InformationActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }
                            break;
                        case "6":
                            // Finishing any instance held in webac first leaves only the newly
                            // started WebViewActivity.
                            if (WebViewActivity.webac != null) {
                                WebViewActivity.webac.finish();
                            }
                            mainIntent =
                                    new Intent(App.getApplication(), WebViewActivity.class);
                            mainIntent.putExtra("tag", "6");
                            // Unlike cases 1 to 5, the redirect is passed without the "0" or empty
                            // check.
                            mainIntent.putExtra("id", id);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mainIntent);


                            break;
                        case "7":
                            int login1 = PreferencesUtils.getInt(context, "login");
                            if (login1 == 1) {
                                mainIntent =
                                        new Intent(App.getApplication(), MyMessageActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                            }

                            break;


                    }


                }
            } catch (Exception e) {
                // Any failure here (missing bundle, bad JSON, missing key, or an error starting
                // the activity) is only printed, and the tap then does nothing.
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    // 打印所有的 intent extra 数据
    @SuppressLint("NewApi")
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string adds no line at all for that key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Unlike onReceive, this reads the "id" key rather than "redirect", and it
                    // overwrites the shared static fields as a side effect.
                    id = json.getString("id");
                    type = json.getString("type");
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // For example, {"id":"9","type":"1"} appends "key:cn.jpush.android.EXTRA,
                        // value: [id - 9]" and "[type - 1]", in the order json.keys() yields them.
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse error or a missing id or type key is thrown before the loop runs, so
                    // no inner-key lines are written for EXTRA.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys are read with getString, so a non-string value comes back null and is
                // printed as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
