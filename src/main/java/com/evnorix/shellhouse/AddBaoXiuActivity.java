package com.evnorix.shellhouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.adapter.PicturAdapter;
import com.evnorix.model.HuoDongInfo;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * 报修: title, content and photos. The trailing "" in the photo list is the add slot; PicturAdapter
 * copies the list into mSelectPathtwo after a delete, and so does onActivityResult after an add.
 */
public class AddBaoXiuActivity extends BaseActivity {

    /**
     * The selected photo paths (with the "" add slot) that are uploaded on submit.
     */
    public static ArrayList<String> mSelectPathtwo = new ArrayList<>();
    EditText etTitle;
    EditText etContent;
    PicturAdapter adapter;
    ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bao_xiu);
        changeTitle("报修");
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.bt_tijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mSelectPath.add("");
        mSelectPathtwo.clear();
        mSelectPathtwo.addAll(mSelectPath);
        adapter = new PicturAdapter(baseContext, R.layout.item_pic, mSelectPath);
        CustomGridView gvPic = (CustomGridView) findViewById(R.id.gv_pic);
        gvPic.setAdapter(adapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("".equals(mSelectPath.get(position))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data || data.getData() == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            String path = uri.getPath();
            // A content:// answer is copied into the cache so it can be uploaded as a file.
            if (!"file".equals(uri.getScheme())) {
                File file = new File(getCacheDir(), "baoxiu_" + System.currentTimeMillis() + ".jpg");
                Files.copy(getContentResolver().openInputStream(uri), file.toPath());
                path = file.getPath();
            }
            mSelectPath.add(mSelectPath.size() - 1, path);
            mSelectPathtwo.clear();
            mSelectPathtwo.addAll(mSelectPath);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        mRequest = NoHttp.createStringRequest(HttpIp.repair_add, Const.POST);
        mRequest.add("title", etTitle.getText().toString());
        mRequest.add("content", etContent.getText().toString());
        int n = 0;
        for (String path : mSelectPathtwo) {
            if (!"".equals(path)) {
                mRequest.add("photo" + n++, new FileBinary(new File(path)));
            }
        }
        getRequest(new CustomHttpListener<HuoDongInfo>(baseContext, true, HuoDongInfo.class) {
            @Override
            public void doWork(HuoDongInfo data, String code) {
                showtoa("提交成功");
                finish();
            }
        }, true);
    }
}
