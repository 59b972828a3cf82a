/*
 * Builds every server endpoint address once, when the class is first loaded, by joining the base
 * address with the endpoint's name. Screens pass these strings to NoHttp.createStringRequest
 * together with Const.POST, as AddBiaoQianActivity and BaoXiuActivity do, so the full request
 * address always comes from here.
 */
package com.evnorix.share;

/**
 * Server addresses. The base address is the system property "shellhouse.server" (a loopback
 * default); each endpoint is the base address followed by its name.
 */
public class HttpIp {
    /**
     * Read once, at class load. The default ends in a slash so each name is appended straight
     * after it; a value given through the property needs its own trailing slash, because a base of
     * "host/" plus "login" gives "host/login" but "host" plus "login" gives "hostlogin".
     */
    public static String BaseUrl = System.getProperty("shellhouse.server", "http://127.0.0.1:8086/");

    /**
     * Each endpoint is joined when the class initializes, so assigning BaseUrl later does not
     * change these values; they would have to be reassigned one by one.
     */
    public static String start_list = BaseUrl + "start_list";
    public static String banner_list = BaseUrl + "banner_list";
    public static String index = BaseUrl + "index";
    public static String info = BaseUrl + "info";
    public static String edit_user = BaseUrl + "edit_user";
    public static String cityList = BaseUrl + "cityList";
    public static String my_friend = BaseUrl + "my_friend";
    public static String community_content = BaseUrl + "community_content";
    public static String community_detail = BaseUrl + "community_detail";
    public static String comment_list = BaseUrl + "comment_list";
    public static String comment_detail = BaseUrl + "comment_detail";
    public static String comments = BaseUrl + "comments";
    public static String praise_list = BaseUrl + "praise_list";
    public static String collect_article = BaseUrl + "collect_article";
    public static String collect_community = BaseUrl + "collect_community";
    public static String delete_collect = BaseUrl + "delete_collect";
    public static String activity_detail = BaseUrl + "activity_detail";
    public static String index_life = BaseUrl + "index_life";
    public static String message_cate = BaseUrl + "message_cate";
    /**
     * Names are sent exactly as spelled, including the unusual capitals in myScoreLIst and
     * Houseinfo.
     */
    public static String myScoreLIst = BaseUrl + "myScoreLIst";
    public static String hot_search = BaseUrl + "hot_search";
    public static String my_yuyue = BaseUrl + "my_yuyue";
    public static String Houseinfo = BaseUrl + "Houseinfo";
    public static String sign_contract = BaseUrl + "sign_contract";
    public static String my_contract = BaseUrl + "my_contract";
    public static String expenses_list = BaseUrl + "expenses_list";
    public static String expenses = BaseUrl + "expenses";
    public static String score_rate = BaseUrl + "score_rate";
    public static String forget_pass = BaseUrl + "forget_pass";
    public static String help_detail = BaseUrl + "help_detail";
    public static String carousel_detail = BaseUrl + "carousel_detail";
    public static String push_detail = BaseUrl + "push_detail";
    public static String abouts = BaseUrl + "abouts";
    public static String version = BaseUrl + "version";
    public static String send_sms = BaseUrl + "send_sms";
    public static String keep = BaseUrl + "keep";
    public static String delete_community = BaseUrl + "delete_community";
    public static String dianzan = BaseUrl + "dianzan";
    public static String article_list = BaseUrl + "article_list";
    public static String article_detail = BaseUrl + "article_detail";
    public static String login = BaseUrl + "login";
    public static String party_list = BaseUrl + "party_list";
    public static String review_list = BaseUrl + "review_list";
    public static String expert_list = BaseUrl + "expert_list";
    public static String message_list = BaseUrl + "message_list";
    public static String help_list = BaseUrl + "help_list";
    public static String repair_list = BaseUrl + "repair_list";
    public static String repair_add = BaseUrl + "repair_add";
    public static String community_list = BaseUrl + "community_list";
    public static String publish = BaseUrl + "publish";
    public static String report = BaseUrl + "report";
    public static String feedback = BaseUrl + "feedback";
    public static String real_name = BaseUrl + "real_name";
    /**
     * The fields are public and not final, so any code can reassign a single endpoint at run time.
     */
    public static String change_pass = BaseUrl + "change_pass";
}
