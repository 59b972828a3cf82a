/*
 * Runs the app-wide startup once the process starts. It sets up push, analytics and social-share
 * keys, the NoHttp client, the image loader and a location request. It also records the screen
 * size in static fields that screens read later, and copies each location fix into the static
 * fields of Datas. getRequest adds a signature to the shared request held in CommonUtil and hands
 * it to CallServer, using the instance saved in onCreate.
 */
package com.evnorix.shellhouse;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.evnorix.model.AdMode;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Datas;
import com.evnorix.share.Params;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.GaoDeUtils;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

public class App extends Application {
    /**
     * Screen width and height in pixels, read once in onCreate; later rotation does not change
     * them.
     */
    public static int wid, he;
    private static App mInstance;

    /**
     * Returns the instance stored in onCreate, so it is null if called before onCreate has run.
     */
    public static App getApplication() {
        return mInstance;
    }

    public static AdMode Admode;
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getApplication, the location callback and getRequest can reach this
        // instance.
        mInstance = this;
        UMConfigure.setLogEnabled(true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //友盟
        UMConfigure.init(this, 1, "YOUR_UMENG_APPKEY");
        //微信分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博(第三个参数为回调地址)
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://www.sharesdk.cn");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        //第一种初始化方式
        NoHttp.initialize(this);
        //或 第二种初始化方式
        NoHttp.initialize(this, new NoHttp.Config().setConnectTimeout(60 * 1000)
                .setReadTimeout(60 * 1000));
        //日志调试相关
        Logger.setTag("com.evnorix");
        Logger.setDebug(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The default display is read once at startup and not again.
        wid = wm.getDefaultDisplay().getWidth();
        he = wm.getDefaultDisplay().getHeight();
//初始化图片加载
        initImageLoader(this);
        // Each location callback overwrites the shared fields of Datas; coordinates become text by
        // string concatenation, so a longitude of 116.4 is stored as "116.4".
        GaoDeUtils.getInstance(mInstance).startLocation(new GaoDeUtils.LocationsCallback() {
            @Override
            public void doWork(AMapLocation amapLocation, int errorCode) {
                Datas.CITY = amapLocation.getCity();
                Datas.LNG = amapLocation.getLongitude() + "";
                Datas.LAT = amapLocation.getLatitude() + "";
                Datas.ADD = amapLocation.getAddress();
            }
        });
    }
    /**
     * Works on the shared CommonUtil.mRequest, so the caller must build that request first. The
     * signature is the MD5 of timestamp, then nonce, then app_token, joined in that order. The
     * timestamp and nonce are also sent as headers so the server can check it. The request is then
     * queued through CallServer with the given loading flag.
     */
    public <T> void getRequest(CustomHttpListenermoney<T> customHttpListener, boolean isShowLoading) {
        String nonce = Nonce.getNonce();
        String times = Nonce.gettimes();
        CommonUtil.mRequest.addHeader("XX-Timestamp", times);
        CommonUtil.mRequest.addHeader("XX-Signature", MD5Utils.md5Password(times + nonce + Params.app_token));
        CommonUtil.mRequest.addHeader("XX-Nonce", nonce);
        CommonUtil.mRequest.addHeader("device", "android");
        CommonUtil.mRequest.addHeader("version", CommonUtil.getVersion(mInstance));
        CallServer.getRequestInstance().add(mInstance, CommonUtil.mRequest, customHttpListener, isShowLoading);
    }

    /**
     * Both memory caches are 5 MB and the disk cache is 50 MB, with three download threads. LIFO
     * order loads the most recently requested images first. RGB_565 stores 2 bytes per pixel
     * instead of 4 for ARGB_8888.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null) // 在ImageView加载过程中显示图片
                .showImageForEmptyUri(null) // image连接地址为空时
                .showImageOnFail(null) // image加载失败
                .cacheInMemory(true) // 加载图片时会在内存中加载缓存
                .cacheOnDisk(true) // 加载图片时会在磁盘中加载缓存
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .memoryCacheSize(5 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs()  // Remove for release app
                .build();
        // This must run before any screen calls ImageLoader to display an image.
        ImageLoader.getInstance().init(config);

    }
}
