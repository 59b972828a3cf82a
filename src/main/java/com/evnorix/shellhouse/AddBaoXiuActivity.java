package com.evnorix.shellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evnorix.model.HuoDongInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

/**
 * 报修: title, content and photos, picked as FaBuActivity picks them. PicturAdapter copies the list
 * into mSelectPathtwo after a delete, and so does onActivityResult after an add.
 */
public class AddBaoXiuActivity extends FaBuActivity {

    /**
     * The selected photo paths (with the "" add slot) that are uploaded on submit.
     */
    public static ArrayList<String> mSelectPathtwo = new ArrayList<>();
    EditText etTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etTitle = (EditText) findViewById(R.id.et_title);
        mSelectPathtwo.clear();
        mSelectPathtwo.addAll(paths);
    }

    @Override
    int layout() {
        return R.layout.activity_add_bao_xiu;
    }

    @Override
    String title() {
        return "报修";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSelectPathtwo.clear();
        mSelectPathtwo.addAll(paths);
    }

    @Override
    public void onClick(View v) {
        mRequest = NoHttp.createStringRequest(HttpIp.repair_add, Const.POST);
        mRequest.add("title", etTitle.getText().toString());
        mRequest.add("content", etContent.getText().toString());
        addPhotos(mSelectPathtwo);
        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
            @Override
            public void doWork(HuoDongInfo data, String code) {
                showtoa("提交成功");
                finish();
            }
        }, true);
    }
}
