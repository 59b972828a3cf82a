package com.evnorix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.model.BanBen;
import com.evnorix.model.Life_Message;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Shared helpers: images, sizes, toasts, version, and the small server calls several screens make.
 * Each server call sets mRequest and queues it through App.getRequest, which signs it; its callback
 * runs only on code "1" unless noted.
 */
public class CommonUtil {
    public static Request<String> mRequest;

    public interface LifeCallBack {
        /** The article page, or null when the request failed. */
        void doWork(Life_Message life_message);
    }

    public static void setimg(Context context, String url, int placeholder, ImageView img) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, img, options);
    }

    /** Same as setimg; used for round avatars (CircleImageView). */
    public static void setcimg(Context context, String url, int placeholder, ImageView img) {
        setimg(context, url, placeholder, img);
    }

    public static void setwidhe(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToask(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The app's versionName. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when remote is a newer dotted version than local, e.g. ("1.0.2", "1.1") gives true. */
    public static boolean checkVersion(String local, String remote) {
        if (remote == null) {
            return false;
        }
        String[] l = (local == null ? "" : local).split("\\.");
        String[] r = remote.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int a = i < l.length ? toInt(l[i]) : 0;
            int b = i < r.length ? toInt(r[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 0 without a connection, 1 on Wi-Fi, 2 on any other network. */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** {"list":[...]} with the list's items as JSON objects. */
    public static String getJson(List<?> list) {
        JSONObject obj = new JSONObject();
        obj.put("list", list);
        return JSON.toJSONString(obj);
    }

    /** A static map image of the point, served by the app's server. */
    public static String geturl(String lat, String lng) {
        return HttpIp.BaseUrl + "staticmap?lat=" + lat + "&lng=" + lng;
    }

    /** Sets the left and right margin (in dp) of every tab of the TabLayout. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        try {
            Field field;
            try {
                field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                field = TabLayout.class.getDeclaredField("mTabStrip");
            }
            field.setAccessible(true);
            LinearLayout strip = (LinearLayout) field.get(tabs);
            int left = dip2px(tabs.getContext(), leftDip);
            int right = dip2px(tabs.getContext(), rightDip);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View child = strip.getChildAt(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lp.leftMargin = left;
                lp.rightMargin = right;
                child.setLayoutParams(lp);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The version on the server; null when the request fails. */
    public static void getversion(Context context, final PoPuUtilsBase.VersionCallBack callBack) {
        mRequest = NoHttp.createStringRequest(HttpIp.version, Const.POST);
        App.getApplication().getRequest(new CustomHttpListenermoney<BanBen>(context, false, BanBen.class) {
            @Override
            public void doWork(BanBen data, String code) {
                callBack.doWork(data);
            }

            @Override
            public void onFinally(org.json.JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (!"1".equals(code)) {
                    callBack.doWork(null);
                }
            }
        }, false);
    }

    /** Asks the server to send an SMS code of the given type to phone; the callback gets "data". */
    public static void getSms(Context context, int type, String phone, final PoPuUtilsBase.BriCallBack callBack) {
        mRequest = NoHttp.createStringRequest(HttpIp.send_sms, Const.POST);
        mRequest.add("type", type);
        mRequest.add("phone", phone);
        App.getApplication().getRequest(new DataListener(context, callBack), true);
    }

    /** Follows or unfollows user id; the callback gets "1" when now followed, else "0". */
    public static void setkeep(Context context, PoPuUtilsBase.BriCallBack callBack, String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.keep, Const.POST);
        mRequest.add("id", id);
        App.getApplication().getRequest(new DataListener(context, callBack), true);
    }

    /** Deletes post id; the callback gets "1" once it is deleted. */
    public static void setdelete(Context context, final PoPuUtilsBase.BriCallBack callBack, String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.delete_community, Const.POST);
        mRequest.add("id", id);
        App.getApplication().getRequest(new CustomHttpListenermoney<JSONObject>(context, true, JSONObject.class) {
            @Override
            public void doWork(JSONObject data, String code) {
                callBack.doWork(code);
            }
        }, true);
    }

    /**
     * Toggles type 1 collect article, 2 collect post, 3 praise post, 4 praise comment for id; the
     * callback gets "1" when now on, else "0".
     */
    public static void setdianzan(Context context, PoPuUtilsBase.BriCallBack callBack, String type, String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.dianzan, Const.POST);
        mRequest.add("type", type);
        mRequest.add("id", id);
        App.getApplication().getRequest(new DataListener(context, callBack), true);
    }

    /** A page of articles (type "1" news, "2" life) of a category or keyword; null on failure. */
    public static void getzixun(Context context, final LifeCallBack callBack, boolean isShow, String type, String cateId,
                                String keyword, int page, String perPage) {
        mRequest = NoHttp.createStringRequest(HttpIp.article_list, Const.POST);
        mRequest.add("type", type);
        mRequest.add("cate_id", cateId);
        mRequest.add("keyword", keyword);
        mRequest.add("page", page);
        mRequest.add("per_page", perPage);
        App.getApplication().getRequest(new CustomHttpListenermoney<Life_Message>(context, isShow, Life_Message.class) {
            @Override
            public void doWork(Life_Message data, String code) {
                callBack.doWork(data);
            }

            @Override
            public void onFinally(org.json.JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (!"1".equals(code)) {
                    callBack.doWork(null);
                }
            }
        }, isShow);
    }

    /** An article's html and whether the user has collected it ("1"/"0"). */
    public static void getlifeinfo(Context context, final PoPuUtilsBase.scCallBack callBack, String tag, String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.article_detail, Const.POST);
        mRequest.add("type", tag);
        mRequest.add("id", id);
        App.getApplication().getRequest(new CustomHttpListenermoney<JSONObject>(context, true, JSONObject.class) {
            @Override
            public void doWork(JSONObject data, String code) {
                JSONObject d = data.getJSONObject("data");
                callBack.doWork(d.getString("content"), d.getString("is_collect"));
            }
        }, true);
    }

    /** The html content of an about page of the given type. */
    public static void getdata(Context context, final PoPuUtilsBase.BriCallBack callBack, String type) {
        mRequest = NoHttp.createStringRequest(HttpIp.abouts, Const.POST);
        mRequest.add("type", type);
        App.getApplication().getRequest(new CustomHttpListenermoney<JSONObject>(context, true, JSONObject.class) {
            @Override
            public void doWork(JSONObject data, String code) {
                callBack.doWork(data.getJSONObject("data").getString("content"));
            }
        }, true);
    }

    /** Hands the reply's "data", as text, to a BriCallBack. */
    private static class DataListener extends CustomHttpListenermoney<JSONObject> {
        private final PoPuUtilsBase.BriCallBack callBack;

        DataListener(Context context, PoPuUtilsBase.BriCallBack callBack) {
            super(context, true, JSONObject.class);
            this.callBack = callBack;
        }

        @Override
        public void doWork(JSONObject data, String code) {
            callBack.doWork(data.getString("data"));
        }
    }
}
