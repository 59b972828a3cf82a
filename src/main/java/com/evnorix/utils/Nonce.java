/*
 * Static helpers for request and session values. They produce a random six-digit nonce and
 * second-resolution timestamps. Other helpers save or clear the logged-in user's profile in
 * preferences, together with the JPush alias, and fill a TabLayout with three fixed tabs.
 */
package com.evnorix.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;

import cn.jpush.android.api.JPushInterface;

import com.evnorix.model.Person;
import com.evnorix.share.Params;

/**  class 描述  生成随机数
 */

public class Nonce {
    private static  String Timestamp;
    private static String Nonc;
   //生成随机数
    public static String getNonce() {
        // Math.random() lies in [0, 1), so the factor lies in [1, 10) and the int in
        // 100000..999999; for example, 0.5 gives 5.5 * 100000 = 550000.
        int no = (int) ((Math.random() * 9 + 1) * 100000);
        String nonce = no + "";
        return nonce;
    }
    /**
     * 定义获取Timestamp
     */
    public static String gettimes() {
        // Combines the current Unix time in seconds with Params.app_timecha, unlike gettime, which
        // returns the plain device seconds.
        String ti = (System.currentTimeMillis() / 1000 + Params.app_timecha+ "");
        return ti;
    }
    /**
     * 得到key
     */
    public static String getkey() {
       return "";
    }
    /**
     * 赋值时间
     *
     */
    public static String  gettime() {
         String ti =System.currentTimeMillis()/1000+"";
        return ti;
    }

    /**
     * 定义登录信息
     */
    public static void putlogin(Context baseContext, Person person){
        // Copies each profile field of person.getData() into preferences under its own key; person
        // and its data must be non-null.
        PreferencesUtils.putString(baseContext,"uid",person.getData().getId());
        PreferencesUtils.putString(baseContext,"nickname",person.getData().getUser_nickname());
        PreferencesUtils.putString(baseContext,"gender",person.getData().getSex());
        PreferencesUtils.putString(baseContext,"logo",person.getData().getUser_logo());
        PreferencesUtils.putString(baseContext,"token",person.getData().getToken());
        PreferencesUtils.putString(baseContext,"bg",person.getData().getUser_background());
        PreferencesUtils.putString(baseContext,"bri",person.getData().getBirthday());
        PreferencesUtils.putString(baseContext,"tel",person.getData().getUser_tel());
        PreferencesUtils.putString(baseContext,"caetstatus",person.getData().getCart_status());
        PreferencesUtils.putString(baseContext,"guanzhu",person.getData().getKeep());
        PreferencesUtils.putString(baseContext,"fensi",person.getData().getFans());
        PreferencesUtils.putString(baseContext,"jiguan",person.getData().getPlace());
        PreferencesUtils.putString(baseContext,"xingzuo",person.getData().getConstellation());
        PreferencesUtils.putString(baseContext,"xingqu",person.getData().getHobby());
        PreferencesUtils.putString(baseContext,"shiming",person.getData().getCart_status());
        PreferencesUtils.putString(baseContext,"cause",person.getData().getCause());
        PreferencesUtils.putString(baseContext,"name",person.getData().getUser_realname());
        PreferencesUtils.putString(baseContext,"code",person.getData().getCart_number());
        PreferencesUtils.putString(baseContext, "jifen", person.getData().getScore());
        // The "id" entry must be written before the next line, which reads it back to build the
        // JPush alias "bk_" followed by that id.
        PreferencesUtils.putString(baseContext, "id", person.getData().getOrder_id());
        JPushInterface.setAlias(baseContext, 1, "bk_"+PreferencesUtils.getString(baseContext,"id"));
    }
    public static void dellogin(Context baseContext){
        // Only these five keys are blanked; the other profile keys written by putlogin stay in
        // preferences.
        PreferencesUtils.putString(baseContext,"uid","");
        PreferencesUtils.putString(baseContext,"nickname","");
        PreferencesUtils.putString(baseContext,"gender","");
        PreferencesUtils.putString(baseContext,"logo","");
        PreferencesUtils.putString(baseContext,"token","");
        // Removes the alias set in putlogin, first by setting a blank alias and then by deleting
        // it.
        JPushInterface.setAlias(baseContext,1,"");
        JPushInterface.deleteAlias(baseContext, 1);
    }
    public static void settab(TabLayout tabLayout, String name0, String name1,String name2){
        // Existing tabs are removed first, so repeated calls still leave exactly three. MODE_FIXED
        // spreads the tabs across the width, and the indicator is adjusted only after all tabs are
        // added.
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setText(name0);
        tabLayout.addTab(tab0);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(name1);
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(name2);
        tabLayout.addTab(tab2);
        CommonUtil.setIndicator(tabLayout, 20, 20);
    }
}
