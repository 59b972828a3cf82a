/*
 * Shows the community profile and paged post list of the user whose id arrives in the "id" extra,
 * with extra actions when that id equals the stored "uid". getdata posts the page number and that
 * id. On page 1 it fills the header (nickname, sex icon, counts, avatar, follow button) and then
 * appends each page's list to datas, advancing pager. A swipe resets pager to 1, and scrolling
 * near the end fetches the next page, with isLoadingMore keeping scroll loads from overlapping.
 * The owner can tap the backdrop to take or pick a photo, which goes through a square crop into
 * crop.png and is uploaded as the new background. onRestart reloads when FaBuActivity.FABU signals
 * a new post.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.adapter.SheQuAdapter;
import com.evnorix.model.MySheQu;
import com.evnorix.model.Person;
import com.evnorix.model.SheQuList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class MySheQuActivity extends BaseActivity {


    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.tv_fensi)
    TextView tv_fensi;
    @Bind(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.backdrop)
    ImageView backdrop;
    @Bind(R.id.img_fabu)
    ImageView img_fabu;

    @Bind(R.id.tv_focus)
    TextView tvFocus;

    @Bind(R.id.lay_guanzhu)
    LinearLayout layGuanzhu;
    @Bind(R.id.lay_fans)
    LinearLayout layFans;
    @Bind(R.id.preson_layout)
    RelativeLayout presonLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.recycle_lisst)
    RecyclerView recycleList;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Next page to request. It starts at 1 and is only incremented after a successful reply for
     * the page that was current when the request was sent.
     */
    private int pager = 1;
    /**
     * The same list instance is handed to the adapter, so every change here needs a matching
     * notify call on the adapter.
     */
    ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
    SheQuAdapter adapter;
    Person person;
    private Drawable drawable;
    /**
     * Points at the camera's output file once a photo has been taken.
     */
    File temp;
    /**
     * Set by the scroll listener before a load and cleared in onFinally of every getdata request.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_she_qu);

        // Must come before initview, which reads the bound fields straight away.
        ButterKnife.bind(this);
        initview();
        getdata(false);
        getResources().getDimension(R.dimen.perhsei);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Static flag shared with FaBuActivity. It is reset first so that a later restart without
        // a new post does not reload again.
        if (FaBuActivity.FABU == 1) {
            FaBuActivity.FABU = 0;
            pager = 1;
            // No clear is needed here, because the page-1 reply empties datas itself before
            // appending.
            swipeRefresh.setRefreshing(true);
            getdata(false);
        }
    }

    @Override
    @OnClick({R.id.backdrop, R.id.lay_guanzhu, R.id.lay_fans, R.id.img_fabu, R.id.llBack, R.id.tv_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backdrop:
                // The photo sheet is only offered on the viewer's own profile; taps by anyone else
                // do nothing.
                if (PreferencesUtils.getString(baseContext, "uid").equals(getIntent().getStringExtra("id"))) {

                    String[] stringItem = {"拍照", "从相册选择"};
                    // Two items: position 0 opens the camera and any other position opens the
                    // gallery.
                    final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItem, headImg);
                    dialog.itemTextColor(getResources().getColor(R.color.black));
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dialog.dismiss();
                            switch (position) {

                                case 0:
                                    Intent openCameraIntent = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera writes its full-size photo to photo_loan.jpg in
                                    // external storage, the same path case 1 of onActivityResult
                                    // reads back.
                                    Uri uri = Uri.fromFile(new File(
                                            Environment
                                                    .getExternalStorageDirectory(),
                                            "/photo_loan.jpg"));
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    // Request code 1 routes the result to the camera branch of
                                    // onActivityResult.
                                    startActivityForResult(openCameraIntent,
                                            1);
                                    break;
                                default:
                                    Intent openAlbumIntent = new Intent(
                                            Intent.ACTION_PICK, null);
                                    openAlbumIntent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
                                    // Request code 2 routes the picked image's Uri to the gallery
                                    // branch.
                                    startActivityForResult(openAlbumIntent, 2);
                                    break;

                            }
                        }
                    });

                }
                break;

            case R.id.tv_focus:
                // The callback's string drives the button: "1" shows the followed background and
                // label, anything else shows the unfollowed ones.
                CommonUtil.setkeep(baseContext, new PoPuUtilsBase.BriCallBack() {
                    @Override
                    public void doWork(String time) {
                        if (!"1".equals(time)) {
                            tvFocus.setBackgroundResource(R.drawable.huibt);
                            tvFocus.setText("关注");
                        } else {
                            tvFocus.setBackgroundResource(R.drawable.loginbt);
                            tvFocus.setText("已关注");
                        }
                    }
                }, getIntent().getStringExtra("id"));
                break;

            case R.id.lay_guanzhu:
                // Both layouts open the same screen for the viewed id, with tag "1" here and "2"
                // for lay_fans.
                startActivity(new Intent(baseContext, FenSiActivity.class).putExtra("tag", "1").putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.lay_fans:
                startActivity(new Intent(baseContext, FenSiActivity.class).putExtra("tag", "2").putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.img_fabu:
                StartActivity(FaBuActivity.class);
                break;
        }
    }

    private void initview() {
        // Owner check by string equality of the stored uid with the id extra. Only the owner sees
        // the post button and a saved background.
        if (PreferencesUtils.getString(baseContext, "uid").equals(getIntent().getStringExtra("id"))) {
            img_fabu.setVisibility(View.VISIBLE);

            // "bg" holds the background URL stored after an upload in changeinfo.
            if (!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "bg"))) {
                CommonUtil.setimg(baseContext, PreferencesUtils.getString(baseContext, "bg"), R.drawable.image_person, backdrop);
            }
        }

        linearLayoutManager = new LinearLayoutManager(baseContext);
        recycleList.setLayoutManager(linearLayoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        recycleList.setItemAnimator(new DefaultItemAnimator());
        // Hides the spinner at once, empties the list and starts again from page 1. A load-more
        // reply still in flight is then dropped by the page check in getdata.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                datas.clear();
                adapter.notifyDataSetChanged();
                pager = 1;
                getdata(false);
            }
        });
        // Shows the spinner for the first load started in onCreate; onFinally hides it.
        swipeRefresh.setRefreshing(true);
        recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 20 items loaded, the listener fires once the last visible position reaches
                // 18 while scrolling down (dy > 0), and it requests page pager.
                final int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //dy>0 表示向下滑动
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (isLoadingMore) {
                        // a page is already being loaded
                    } else {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }

            }
        });
        // Built after the scroll listener is added but before any reply, so datas is still empty
        // when it is attached.
        adapter = new SheQuAdapter(baseContext, R.layout.item_shequ, datas, 2);
        recycleList.setAdapter(adapter);

    }

    private void getdata(boolean show) {
        // The follow button only appears when the profile belongs to someone else.
        if (!PreferencesUtils.getString(baseContext, "uid").equals(getIntent().getStringExtra("id"))) {
            tvFocus.setVisibility(View.VISIBLE);
        }
        mRequest = NoHttp.createStringRequest(HttpIp.community_content, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("uid", getIntent().getStringExtra("id"));
        // A reply for a page asked before pager was reset (a refresh during a load-more) is
        // dropped, so it is not taken for page 1.
        final int page = pager;

        getRequest(new CustomHttpListener<MySheQu>(baseContext, true, MySheQu.class) {
            @Override
            public void doWork(MySheQu data, String code) {

                // Only a reply with code "1" for the still-current page changes the list or pager.
                if ("1".equals(data.getCode()) && page == pager) {
                    // Page 1 clears the list and refills the whole header from this reply.
                    if (pager == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        // Sex "1" selects the bk_028 icon and any other value selects bk_026,
                        // drawn to the right of the nickname.
                        if ("1".equals(data.getData().getSex())) {

                            drawable = getResources().getDrawable(
                                    R.drawable.ic_action_bk_028);
                            tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    drawable, null);
                        } else {

                            drawable = getResources().getDrawable(
                                    R.drawable.ic_action_bk_026);
                            tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    drawable, null);

                        }
                        // keep is the number followed; is_keep "1" means the viewer follows this
                        // user, and then the follow button is left as it is.
                        if (!"1".equals(data.getData().getIs_keep())) {
                            tvFocus.setBackgroundResource(R.drawable.huibt);
                            tvFocus.setText("关注");
                        }
                        tvNick.setText(data.getData().getUser_nickname());
                        tv_guanzhu.setText(data.getData().getKeep());
                        tv_fensi.setText(data.getData().getFans());
                        CommonUtil.setcimg(baseContext,
                                data.getData().getUser_logo(),
                                R.drawable.ic_action_bk_085, headImg);
                    }
                    // The insert position is taken before adding: with 10 items and a page of 10,
                    // positions 10 to 19 are announced as inserted.
                    int pos = adapter.getItemCount();
                    datas.addAll(data.getData().getList().getData());
                    adapter.notifyItemRangeInserted(pos, data.getData().getList().getData().size());
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                swipeRefresh.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

            }
        }, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from these branches is printed and swallowed, so a failed crop or upload
        // start leaves the screen as it was.
        try {
            switch (requestCode) {
                case 1:
                    // A cancelled camera leaves no new photo to crop.
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // Rebuilds the same photo_loan.jpg path that the camera intent was given as
                    // its output.
                    temp = new File(Environment.getExternalStorageDirectory()
                            + "/photo_loan.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case 2:
                    // A gallery pick returns the image's Uri in data; a cancel gives null, and
                    // nothing is cropped.
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                case 3:

                    // The crop result is only acted on when data came back, and the upload then
                    // reads crop.png, the output path set in startPhotoZoom.
                    if (data != null) {
                        //设置文件保存路径这里放在跟目录下
                        File picture = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png");
                        if (picture.exists()) {

                        }
                        changeinfo(2);
                    }

                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the system crop activity for a 1:1 crop scaled to 360 x 360, written to crop.png in
     * external storage. The result comes back under request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("return-data", true);

        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, 3);
    }


    private void changeinfo(int type) {
        // Posts crop.png as a file part named user_background to the user edit endpoint.
        mRequest = NoHttp.createStringRequest(HttpIp.edit_user, Const.POST);
        mRequest.add("user_background", new FileBinary(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png")));
        getRequest(new CustomHttpListener<Person>(this, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                // Keeps the parsed reply so onFinally can read the new background URL from it.
                person = data;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);

                // On code "1" it shows the server's message, stores the new background URL under
                // "bg" so initview loads it on later visits, and redraws the backdrop from that
                // stored value.
                if ("1".equals(code)) {
                    try {
                        showtoa(obj.getString("msg"));
                        PreferencesUtils.putString(baseContext, "bg", person.getData().getUser_background());
                        CommonUtil.setimg(baseContext, PreferencesUtils.getString(baseContext, "bg"), R.drawable.image_person, backdrop);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true);
    }

}
