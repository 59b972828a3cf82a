/*
 * Builds a post from typed text and photos picked from the gallery: the grid shows the chosen
 * paths followed by a blank add slot, each picked image is inserted just before that slot, and
 * submit sends the text with every photo as a file part. On success it sets the static FABU flag
 * and closes. layout() and title() are the methods a subclass overrides to reuse this screen.
 */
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
import com.evnorix.model.Index;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * 发布帖子: text and photos. The trailing "" in the photo list is the add slot. AddBaoXiuActivity is
 * this screen with its own layout, title and request.
 */
public class FaBuActivity extends BaseActivity {
    /**
     * Set to 1 after a successful publish or payment; the screens that read it reload and reset it to 0.
     */
    public static int FABU;
    EditText etContent;
    PicturAdapter adapter;
    /**
     * Photo paths in pick order; the last element is the '' add slot, which stays last because new
     * paths are inserted at size() - 1.
     */
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        changeTitle(title());
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.bt_tijiao).setOnClickListener(this);
        // Added before the adapter is built so the grid starts with a single cell, the add slot.
        paths.add("");
        adapter = new PicturAdapter(baseContext, R.layout.item_pic, paths);
        CustomGridView gvPic = (CustomGridView) findViewById(R.id.gv_pic);
        gvPic.setAdapter(adapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the blank add slot opens the picker; tapping a photo cell does nothing
                // here.
                if ("".equals(paths.get(position))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // onActivityResult does not compare the request code; any result that carries
                    // a Uri is treated as a picked image.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    int layout() {
        return R.layout.activity_fa_bu;
    }

    String title() {
        return "发布";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with no Intent or no Uri, so nothing is added.
        if (null == data || data.getData() == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            String path = uri.getPath();
            // A content:// answer is copied into the cache so it can be uploaded as a file.
            if (!"file".equals(uri.getScheme())) {
                // The current time in the name keeps repeated picks from overwriting each other in
                // the cache directory.
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                Files.copy(getContentResolver().openInputStream(uri), file.toPath());
                path = file.getPath();
            }
            // Inserting at size() - 1 keeps the add slot last: [''] becomes [p1, ''] after the
            // first pick and [p1, p2, ''] after the second.
            paths.add(paths.size() - 1, path);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A new request is built on every tap, so a second tap sends the current text and photos.
        mRequest = NoHttp.createStringRequest(HttpIp.publish, Const.POST);
        mRequest.add("detail", etContent.getText().toString());
        addPhotos(paths);
        getRequest(new CustomHttpListener<Index>(baseContext, true, Index.class) {
            @Override
            public void doWork(Index data, String code) {
                FABU = 1;
                showtoa("发布成功");
                finish();
            }
        }, true);
    }

    /** Adds each chosen photo (not the "" add slot) to mRequest as photo0..photoN. */
    void addPhotos(ArrayList<String> list) {
        // n counts only real photos, so part names stay contiguous: [a, b, ''] gives photo0 and
        // photo1.
        int n = 0;
        for (String path : list) {
            if (!"".equals(path)) {
                mRequest.add("photo" + n++, new FileBinary(new File(path)));
            }
        }
    }
}
