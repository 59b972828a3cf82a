/*
 * Shows and edits the signed-in user's profile, drawing every field from SharedPreferences in
 * setdata. onCreate binds the views, sets the birthday picker's starting date and fills the
 * screen. onRestart refetches the profile from the server through getdata. Taps in onClick either
 * open another screen or a picker whose choice changeinfo sends; on success the server's returned
 * value is written back to preferences and setdata redraws. The avatar flow chains three activity
 * results: camera or gallery, then a crop to crop.png, then the upload.
 */
package com.evnorix.shellhouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.fragment.fragment4;
import com.evnorix.model.Person;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

/*
 * 个人资料
 * */
public class PersonalActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate. They are null
     * before that call and after unbind.
     */
    @Bind(R.id.img_photo)
    CircleImageView imgPhoto;
    @Bind(R.id.ll_photo)
    LinearLayout llPhoto;
    @Bind(R.id.tv_nicheng)
    TextView tvNicheng;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengri)
    TextView tvShengri;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;
    @Bind(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @Bind(R.id.tv_xingqu)
    TextView tvXingqu;
    @Bind(R.id.tv_shiming)
    TextView tvShiming;
    @Bind(R.id.tv_biaoqian)
    TextView tvBiaoqian;

    /**
     * Camera output file, set when the camera result arrives.
     */
    File temp;
    /**
     * Sex code sent to the server: 1 for the first sheet item and 2 for the second. These match
     * the "gender" values that setdata reads.
     */
    int sex;
    /**
     * Birthday text from the last date pick, sent by changeinfo(3).
     */
    String bri;
    /**
     * Starting date for the birthday picker. month is zero-based like Calendar.MONTH, and day is
     * kept one below the calendar day in both onCreate branches; the picker's callback writes its
     * values back here.
     */
    int year, month, day;
    /**
     * Place text from the last place pick, sent by changeinfo(4).
     */
    String jiguan;
    /**
     * Parsed edit_user response, read in onFinally to get the values the server stored.
     */
    Person person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        changeTitle("个人资料");
        Calendar rightNow = Calendar.getInstance(); //获取当前时间
        year = rightNow.get(Calendar.YEAR); //返回年份
        month = rightNow.get(Calendar.MONTH);//返回月份
        // With no saved birthday the picker opens on the current year and month, with day one less
        // than today; on the 15th, day becomes 14.
        day = rightNow.get(Calendar.DAY_OF_MONTH) - 1;//天
        // A saved birthday of "1990-05-12" gives year 1990, month 4 and day 11. A value without
        // three dash-separated integers throws from parseInt or from the array index.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "bri"))) {
            year = Integer.parseInt(PreferencesUtils.getString(baseContext, "bri").split("-")[0]);//返回年份
            month = Integer.parseInt(PreferencesUtils.getString(baseContext, "bri").split("-")[1]) - 1;//返回月份
            day = Integer.parseInt(PreferencesUtils.getString(baseContext, "bri").split("-")[2]) - 1;//天
        }
        // setdata needs the bound views, so it must run after ButterKnife.bind.
        setdata();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from screens such as ChangenameActivity passes through onRestart, so the
        // profile is refetched to show edits made there.
        getdata();
    }

    @Override
    @OnClick({R.id.img_photo, R.id.ll_nicheng, R.id.ll_phone, R.id.ll_sex, R.id.ll_shengri, R.id.ll_jiguan, R.id.ll_xingzuo, R.id.ll_xingqu, R.id.ll_shiming, R.id.ll_biaoqian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                final String[] stringItem = {"拍照", "从相册选择"};
                final ActionSheetDialog dialo = new ActionSheetDialog(PersonalActivity.this, stringItem, imgPhoto);
                dialo.itemTextColor(getResources().getColor(R.color.black));
                dialo.isTitleShow(false).show();
                dialo.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialo.dismiss();
                        // Request 1 is the camera, which writes to photo_loan.jpg on external
                        // storage; request 2 is the gallery picker. onActivityResult tells the two
                        // apart by these codes.
                        if (position == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/photo_loan.jpg")));
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 2);
                        }
                    }
                });

                break;
            case R.id.ll_nicheng:
                startActivity(new Intent(baseContext, ChangenameActivity.class).putExtra("tag", "1"));
                break;
            case R.id.ll_phone:

                break;
            case R.id.ll_sex:
                String[] stringItems = {"男", "女"};
                final ActionSheetDialog dialog = new ActionSheetDialog(baseContext, stringItems, null);
                dialog.isTitleShow(false).show();
                dialog.itemTextColor(getResources().getColor(R.color.blackt));
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Item 0 maps to 1 and item 1 to 2. Any other position keeps the previous
                        // value of sex and still sends it.
                        switch (position) {
                            case 0:
                                sex = 1;
                                break;
                            case 1:
                                sex = 2;
                                break;
                        }
                        dialog.dismiss();
                        changeinfo(1);

                    }
                });
                break;
            case R.id.ll_shengri:
                PoPuUtilsBase.showbrithpopu(baseContext, new PoPuUtilsBase.NewBriCallBack() {
                    @Override
                    public void doWork(String time, int years, int mon, int days) {
                        // The chosen date is kept in these fields so that the next picker opens on
                        // it. bri is the value that changeinfo(3) sends.
                        bri = time;
                        month = mon;
                        day = days;
                        year = years;
                        changeinfo(3);

                    }
                }, 1, year, month, day);

                break;
            case R.id.ll_jiguan:
                PoPuUtilsBase.showjiguanpopu(baseContext, new PoPuUtilsBase.BriCallBack() {
                    @Override
                    public void doWork(String time) {
                        jiguan = time;
                        changeinfo(4);
                    }
                });

                break;
            case R.id.ll_xingzuo:

                break;
            case R.id.ll_xingqu:
                startActivity(new Intent(baseContext, ChangenameActivity.class).putExtra("tag", "2"));
                break;
            case R.id.ll_shiming:
                // "0" opens the verification flow, and "2" or "3" opens the result screen. "1" (in
                // progress) and any other value do nothing on tap.
                if ("0".equals(PreferencesUtils.getString(baseContext, "shiming"))) {
                    //未认证
                    StartActivity(ShiMingRenZhengActivity.class);

                }
                if ("2".equals(PreferencesUtils.getString(baseContext, "shiming")) || "3".equals(PreferencesUtils.getString(baseContext, "shiming"))) {
                    //认证成功或认证失败
                    startActivity(new Intent(baseContext, RenZhengResultActivity.class));
                }
                break;
            case R.id.ll_biaoqian:
                StartActivity(GeXingBiaoQianActivity.class);
                break;
        }
    }

    /**
     * Builds a POST to edit_user carrying one field picked by type: 1 sex, 2 the cropped avatar
     * file, 3 birthday, 4 place. Each call creates a new mRequest before getRequest sends it.
     */
    private void changeinfo(final int type) {
        mRequest = NoHttp.createStringRequest(HttpIp.edit_user, Const.POST);
        switch (type) {
            case 1:
                mRequest.add("sex", sex);
                break;
            case 2:
                // The upload reads crop.png, the same path startPhotoZoom gives the crop activity
                // as its output.
                FileBinary binary = new FileBinary(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
                mRequest.add("user_logo", binary);
                break;
            case 3:
                mRequest.add("birthday", bri);
                break;
            case 4:
                mRequest.add("place", jiguan);
                break;
        }
        getRequest(new CustomHttpListener<Person>(this, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                person = data;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Only code "1" updates preferences, and the value saved is the server's copy
                // rather than the local pick. A birthday change also saves the constellation that
                // comes back with it.
                if ("1".equals(code)) {

                    // If person is null or the JSON lacks "msg", the exception is printed and
                    // preferences stay unchanged. setdata below still redraws the screen.
                    try {
                        showtoa(obj.getString("msg"));
                        switch (type) {
                            case 1:
                                PreferencesUtils.putString(baseContext, "gender", person.getData().getSex());
                                break;
                            case 2:
                                PreferencesUtils.putString(baseContext, "logo", person.getData().getUser_logo());
                                break;
                            case 3:
                                PreferencesUtils.putString(baseContext, "bri", person.getData().getBirthday());
                                PreferencesUtils.putString(baseContext, "xingzuo", person.getData().getConstellation());
                                break;
                            case 4:
                                PreferencesUtils.putString(baseContext, "jiguan", person.getData().getPlace());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setdata();
                }
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop leaves no new photo to crop or upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Request codes: 1 camera, 2 gallery, 3 crop. Codes 1 and 2 lead to the crop, and code
            // 3 leads to the upload.
            switch (requestCode) {
                case 1:
                    //相机返回
                    temp = new File(Environment.getExternalStorageDirectory() + "/photo_loan.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case 2:
                    //相册返回
                    if (null != data) {
                        // The gallery puts the picked image's Uri in the result intent's data.
                        startPhotoZoom(data.getData());
                    }
                    break;
                case 3:
                    //剪切返回
                    if (null != data) {
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png");

                        if (file.exists()) {

                        }
                        // Runs whenever the crop returns OK with a non-null intent, and uploads
                        // whatever is at crop.png.
                        changeinfo(2);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the system crop activity for a square 320 by 320 crop of uri, written to crop.png.
     * Request code 3 routes the result to the upload step.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, 3);
    }

    /*
    * 赋值
    * */
    private void setdata() {
        // Codes "0" to "3" map to the four status labels, and any other value leaves the text
        // unchanged. The gender switch below works the same way. If getString returns null,
        // switching on it throws NullPointerException.
        switch (PreferencesUtils.getString(baseContext, "shiming")) {
            case "0":
                tvShiming.setText("未认证");
                break;
            case "1":
                tvShiming.setText("认证中");
                break;
            case "2":
                tvShiming.setText("认证成功");
                break;
            case "3":
                tvShiming.setText("认证失败");
                break;
        }


        CommonUtil.setcimg(baseContext, PreferencesUtils.getString(baseContext, "logo"), R.drawable.ic_action_bk_085, imgPhoto);
        tvNicheng.setText(PreferencesUtils.getString(baseContext, "nickname"));
        tvPhone.setText(PreferencesUtils.getString(baseContext, "tel"));
        switch (PreferencesUtils.getString(baseContext, "gender")) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
        }
        tvShengri.setText(PreferencesUtils.getString(baseContext, "bri"));
        tvJiguan.setText(PreferencesUtils.getString(baseContext, "jiguan"));
        tvXingzuo.setText(PreferencesUtils.getString(baseContext, "xingzuo"));
        tvXingqu.setText(PreferencesUtils.getString(baseContext, "xingqu"));
        // The tag row shows only the first label name from the shared fragment4.persons. A null
        // persons or an empty label list leaves the text as it was.
        if (fragment4.persons != null) {
            if (fragment4.persons.getData().getLabel_string().size() != 0) {

                tvBiaoqian.setText(fragment4.persons.getData().getLabel_string().get(0).getLabel_name());
            }

        }

    }

    /*
    * 获取个人信息
    * */
    public void getdata() {

        // Creates a new mRequest for the info endpoint and sends it. The response is handled in
        // doWork below.
        mRequest = NoHttp.createStringRequest(HttpIp.info, Const.POST);

        getRequest(new CustomHttpListenermoney<Person>(baseContext, true, Person.class) {
            @Override
            public void doWork(Person data, String code) {
                // Only a response with code "1" is used: it replaces fragment4.persons, the tag
                // text is set or cleared, Nonce.putlogin receives the data, and setdata redraws.
                // Any other code changes nothing.
                if ("1".equals(data.getCode())) {
                    fragment4.persons = data;
                    if (fragment4.persons.getData().getLabel_string().size() != 0) {
                        tvBiaoqian.setText(fragment4.persons.getData().getLabel_string().get(0).getLabel_name());
                    } else {
                        tvBiaoqian.setText("");
                    }
                    Nonce.putlogin(baseContext, data);
                    setdata();
                }


            }
        }, false);
    }

}
