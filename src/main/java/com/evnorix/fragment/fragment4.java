/*
 * Shows the "my account" page: a profile header filled from stored preferences and a nine-entry
 * grid of shortcuts to other screens. onCreateView inflates and binds the views, onViewCreated
 * fills the header and builds the grid, and onResume switches between a register prompt and the
 * profile block depending on the stored "login" flag. When logged in, getdata posts to the info
 * endpoint and, on success, keeps the returned Person and refreshes the header. Every grid tap and
 * header click first checks the same flag and sends a logged-out user to LoginActivity.
 */
package com.evnorix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.Mine;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.shellhouse.BaoXiuActivity;
import com.evnorix.shellhouse.IntegralActivity;
import com.evnorix.shellhouse.LoginActivity;
import com.evnorix.shellhouse.MyMessageActivity;
import com.evnorix.shellhouse.MySheQuActivity;
import com.evnorix.shellhouse.MyShouCangActivity;
import com.evnorix.shellhouse.PayRentActivity;
import com.evnorix.shellhouse.PersonalActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.SettingActivity;
import com.evnorix.shellhouse.WoDeYuYueActivity;
import com.evnorix.shellhouse.YiJianFanKuiActivity;
import com.evnorix.shellhouse.ZuYueGuanLiActivity;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 逻辑:我的
 */
@SuppressLint("ValidFragment")
public class fragment4 extends BaseFragment {


    /**
     * Backing list for the grid adapter; onViewCreated rebuilds it from names and imgs.
     */
    ArrayList<Mine> datas = new ArrayList<>();


    /**
     * Index i here is the grid position handled by the switch in onItemClick, so reordering these
     * labels means reordering those cases too.
     */
    String[] names = {


            "我的预约",
            "我的收藏",
            "我要报修",
            "我的积分",
            "我的消息",
            "支付房租",
            "租约管理",
            "意见反馈",
            "系统设置",
    };
    /**
     * Read as imgs[i] for every index of names, so it needs at least as many entries or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    Integer[] imgs = {
            R.drawable.ic_action_bk_068,
            R.drawable.ic_action_bk_069,
            R.drawable.ic_action_bk_070,
            R.drawable.ic_action_bk_071,
            R.drawable.ic_action_bk_077,
            R.drawable.ic_action_bk_078,
            R.drawable.ic_action_bk_079,
            R.drawable.ic_action_bk_080,
            R.drawable.ic_action_bk_081,



    };
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so these are usable only while the view exists.
     */
    @Bind(R.id.img_photo)
    CircleImageView imgPhoto;
    @Bind(R.id.ll_p)
    LinearLayout ll_p;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.tv_fensi)
    TextView tvFensi;
    @Bind(R.id.gv_mine)
    CustomGridView gv_mine;
    @Bind(R.id.tv_zhuce)
    TextView tv_zhuce;

    /**
     * Returns a fresh fragment with no arguments set.
     */
    public static fragment4 instantiation() {
        fragment4 fragment = new fragment4();
        return fragment;
    }

    /**
     * Hides the whole root view with GONE when the fragment is not the visible menu page; before
     * the view exists only the super call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Static, so shared by every instance; set only when getdata gets a reply with code "1", and
     * null until then.
     */
    public static Person persons;
    /**
     * Runs on each resume, so coming back from LoginActivity switches the layout and, when logged
     * in, refetches the profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferencesUtils.getInt(getActivity(),"login")==1){
            tv_zhuce.setVisibility(View.GONE);
            ll_p.setVisibility(View.VISIBLE);
            getdata();
        }else{
            tv_zhuce.setVisibility(View.VISIBLE);
            ll_p.setVisibility(View.GONE);
        }

    }

    /**
     * Reads only stored preferences, not the network reply. From onViewCreated it shows whatever
     * was last saved; after getdata succeeds it shows the new values. For example, a stored
     * "guanzhu" of "12" displays as "关注  12".
     */
    private void setdata() {
        CommonUtil.setcimg(getActivity(), PreferencesUtils.getString(getActivity(), "logo"), R.drawable.ic_action_bk_085, imgPhoto);
        tvName.setText(PreferencesUtils.getString(getActivity(), "nickname"));
        tvGuanzhu.setText("关注  " + PreferencesUtils.getString(getActivity(), "guanzhu"));
        tvFensi.setText("粉丝  " + PreferencesUtils.getString(getActivity(), "fensi"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4, container, false);
        // Must run before the view is returned, because onViewCreated and onResume use the bound
        // fields right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setdata();
        // Row i pairs names[i] with imgs[i], so the row order matches the names array. Cleared
        // first, since a recreated view runs this again on the same list.
        datas.clear();
        for (int i = 0; i < names.length; i++) {
            datas.add(new Mine(names[i], imgs[i]));
        }
        // convert runs for each visible cell and sets its icon and label from that row's Mine.
        gv_mine.setAdapter(new CommonAdapter<Mine>(getActivity(), R.layout.item_mine, datas) {
            @Override
            protected void convert(ViewHolder viewHolder, Mine item, int position) {
                ImageView imageView = viewHolder.getView(R.id.img_sy);
                imageView.setImageResource(item.getImg());
                viewHolder.setText(R.id.tv_name, item.getName());
            }


        });
        gv_mine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A logged-out tap on any cell opens the login screen and skips the switch.
                if (PreferencesUtils.getInt(getActivity(),"login")!=1){
                    getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
                    return;
                }
                // position follows the names order, for example 2 is "我要报修" and 8 is "系统设置".
                switch (position) {
                    case 0:

                        getActivity().startActivity(new Intent(getActivity(),WoDeYuYueActivity.class));
                        break;
                    case 1:
                        getActivity().startActivity(new Intent(getActivity(),MyShouCangActivity.class));

                        break;
                    case 2:
                        // Cases 2, 5 and 6 stop with a toast when the stored "id" is exactly "0";
                        // any other value lets the screen open.
                        if ("0".equals(PreferencesUtils.getString(getActivity(),"id"))){
                            CommonUtil.showToast(getActivity(),"暂无签约");
                            return;
                        }
                        getActivity().startActivity(new Intent(getActivity(),BaoXiuActivity.class));
                        break;
                    case 3:
                        getActivity().startActivity(new Intent(getActivity(),IntegralActivity.class));
                        break;
                    case 4:
                        getActivity().startActivity(new Intent(getActivity(),MyMessageActivity.class));
                        break;
                    case 5:
                        if ("0".equals(PreferencesUtils.getString(getActivity(),"id"))){
                            CommonUtil.showToast(getActivity(),"暂无签约");
                            return;
                        }  getActivity().startActivity(new Intent(getActivity(),PayRentActivity.class));
                        break;
                    case 6:
                        if ("0".equals(PreferencesUtils.getString(getActivity(),"id"))){
                            CommonUtil.showToast(getActivity(),"暂无签约");
                            return;
                        } getActivity().startActivity(new Intent(getActivity(),ZuYueGuanLiActivity.class));
                        break;
                    case 7:
                        getActivity().startActivity(new Intent(getActivity(),YiJianFanKuiActivity.class));
                        break;
                    case 8:
                        getActivity().startActivity(new Intent(getActivity(),SettingActivity.class));

                        break;

                }
            }
        });
        // Visible only when logged out (see onResume); opens the login screen without checking the
        // flag.
        tv_zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Handles the three clickable header views; the login check comes before the id switch, so a
     * logged-out user never reaches either target screen.
     */
    @OnClick({R.id.img_photo, R.id.tv_shequ,R.id.ll_p})
    public void onClick(View view) {
        if (PreferencesUtils.getInt(getActivity(),"login")!=1){
            getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.img_photo:
            case R.id.ll_p:
                getActivity().startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.tv_shequ:
                // Passes the stored "uid" under the extra key "id".
                getActivity().startActivity(new Intent(getActivity(), MySheQuActivity.class).putExtra("id", PreferencesUtils.getString(getActivity(),"uid")));
                break;
        }
    }

    /**
     * Stores the POST request in the mRequest field inherited from BaseFragment, then getRequest
     * sends it with the listener below.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.info, Const.POST);
        getRequest(new CustomHttpListenermoney<Person>(getActivity(), true, Person.class) {

            @Override
            public void doWork(Person data, String code) {
                // Only a reply code of "1" counts as success; any other code leaves persons and
                // the header unchanged.
                if ("1".equals(data.getCode())){
                    persons=data;
                    Nonce.putlogin(getActivity(),data);
                    // setdata reads from preferences rather than from data, so it runs after
                    // Nonce.putlogin has been given the new Person.
                    setdata();

                }

            }
        }, false);
    }


}
