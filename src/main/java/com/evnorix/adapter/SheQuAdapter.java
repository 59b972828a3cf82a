/*
 * Binds community posts to RecyclerView rows. Each row shows the author, the counters, an optional
 * thumbnail grid, a selection icon and an overflow menu. The item's check field drives the
 * selection mode: 0 means normal browsing, where taps open the post or its photos, and 1 or 2 show
 * a selection icon, which a tap toggles while sending a broadcast. The overflow menu requires
 * login. Depending on the callback code it deletes the post, reports it or collects it. The
 * avatar, the nickname and the whole row all go through sta() to open the post.
 */
package com.evnorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.SheQuList;
import com.evnorix.shellhouse.App;
import com.evnorix.shellhouse.JuBaoTieZiActivity;
import com.evnorix.shellhouse.LoginActivity;
import com.evnorix.shellhouse.R;
import com.evnorix.shellhouse.SheQuInfoActivity;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PoPuUtilsBase;
import com.evnorix.utils.PreferencesUtils;
import com.photoview.demo.ImagePagerActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SheQuAdapter extends CommonAdapter<SheQuList.DataBean.DataBan> {
    private ArrayList<SheQuList.DataBean.DataBan> datas = new ArrayList<>();
    /**
     * When tag is 1, the overflow menu button is hidden for every row.
     */
    int tag;

    Context mContext;

    public SheQuAdapter(Context context, int layoutId, ArrayList<SheQuList.DataBean.DataBan> datas, int tag) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.tag = tag;
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final SheQuList.DataBean.DataBan item, final int position) {
        holder.setText(R.id.tv_c, item.getDetail());
        holder.setText(R.id.tv_nicheng, item.getUser_nickname());
        holder.setText(R.id.tv_time, item.getCreate_time());
        holder.setText(R.id.tv_zan, item.getPraise_num());
        holder.setText(R.id.tv_pj, item.getComment_num());
        holder.setText(R.id.tv_ll, item.getRead_num());

        ImageView zk = holder.getView(R.id.img_zk);
        ImageView imgphoto = holder.getView(R.id.img_p);
        ImageView xz = holder.getView(R.id.img_xz);

        // Check 0 hides the selection icon. Checks 1 and 2 show it with two different drawables.
        // Other values leave the icon as it was.
        switch (item.getCheck()) {
            case 0:
                xz.setVisibility(View.GONE);

                break;
            case 1:
                xz.setVisibility(View.VISIBLE);
                xz.setImageResource(R.drawable.ic_action_bk_048);

                break;
            case 2:
                xz.setVisibility(View.VISIBLE);
                xz.setImageResource(R.drawable.ic_action_bk_049);

                break;
        }


        xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Going from 2 to 1 broadcasts refrech "3", and any other state broadcasts "4" and
                // becomes 2. Both use the action "com.servicedemo4". The full re-bind afterwards
                // redraws the icon for the new check value.
                if (item.getCheck() == 2) {
                    item.setCheck(1);
                    Intent intent = new Intent();
                    intent.setAction("com.servicedemo4");
                    intent.putExtra("refrech", "3");
                    mContext.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.servicedemo4");
                    intent.putExtra("refrech", "4");
                    mContext.sendBroadcast(intent);
                    item.setCheck(2);
                }
                notifyDataSetChanged();
            }
        });


        CommonUtil.setimg(mContext, item.getUser_logo(), R.drawable.ic_action_bk_085, imgphoto);
        final TextView tv_nicheng = holder.getView(R.id.tv_nicheng);
        // The menu button is shown for every tag except 1.
        if (tag != 1) {
            zk.setVisibility(View.VISIBLE);
        } else {
            zk.setVisibility(View.GONE);
        }
        CustomGridView gridView = holder.getView(R.id.gv_pic);
        //设置图片
        if (item.getSmeta() != null && item.getSmeta().size() > 0) {
            // The nested grid gets a fresh adapter on each bind, built over this post's own smeta
            // list.
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<SheQuList.DataBean.DataBan.SmetaBean>(mContext, R.layout.item_find2_img, item.getSmeta()) {
                @Override
                protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, SheQuList.DataBean.DataBan.SmetaBean smeta, int position) {
                    ImageView imageView = viewHolder.getView(R.id.img_find2_img);
                    // The placeholder is set first, so a recycled cell does not show an earlier
                    // post's image while the thumbnail loads.
                    imageView.setImageResource(R.drawable.moren);
                    // Three thumbnails per row: the screen width, minus 120sp in pixels, is
                    // divided by 3 with integer division.
                    int wid = (App.wid - CommonUtil.sp2px(mContext, 120)) / 3;
                    CommonUtil.setwidhe(imageView, wid, wid);
                    CommonUtil.setimg(mContext, smeta.getThumb_img(), R.drawable.moren, imageView);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }


        zk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored "login" value of 1 means logged in. Any other value shows a toast and
                // opens the login screen.
                if (PreferencesUtils.getInt(mContext, "login") != 1) {
                    CommonUtil.showToast(mContext, "请先登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The menu type is 6 by default and 1 when the stored uid equals the post's
                    // uid, so the author gets a different menu. The current collect state is
                    // passed so the menu can reflect it.
                    int type = 6;
                    if (PreferencesUtils.getInt(mContext, "login") == 1 && PreferencesUtils.getString(mContext, "uid").equals(item.getUid())) {
                        type = 1;
                    }
                    PoPuUtilsBase.showjubaodia((Activity) mContext, type, item.getIs_collect(), new PoPuUtilsBase.BriCallBack() {
                        @Override
                        public void doWork(String time) {
                            // The menu reports "1" to delete, "2" to report the post and "3" to
                            // collect it. Other codes do nothing.
                            switch (time) {
                                case "1":
                                    CommonUtil.setdelete(mContext, new PoPuUtilsBase.BriCallBack() {
                                        @Override
                                        public void doWork(String time) {
                                            if ("1".equals(time)) {
                                                // The row is removed only after setdelete reports
                                                // "1", by the item itself, since rows may have moved
                                                // since this row was bound.
                                                datas.remove(item);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    }, item.getId());
                                    break;
                                case "2":
                                    mContext.startActivity(new Intent(mContext, JuBaoTieZiActivity.class).putExtra("id", item.getId()));
                                    break;
                                case "3":
                                    // Sends "2" with the post id. The returned string replaces
                                    // is_collect, so the next time the menu opens it shows the new
                                    // state.
                                    CommonUtil.setdianzan(mContext, new PoPuUtilsBase.BriCallBack() {
                                        @Override
                                        public void doWork(String time) {
                                            item.setIs_collect(time);
                                        }
                                    }, "2", item.getId());
                                    break;
                            }
                        }
                    });
                }
            }
        });


        //头像
        imgphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar, the nickname and the row click all share sta(), so they follow the
                // same login and check rules.
                sta(item);
            }
        });

        //昵称
        tv_nicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sta(item);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sta(item);
            }
        });
        // Photo taps open the pager only when check is 0. In selection mode the listener is
        // cleared, because a recycled grid would otherwise keep the previous post's handler.
        if (item.getCheck() == 0) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

                    // The pager gets each smeta entry's photo_urls, in grid order, while the cells
                    // display thumb_img. The tapped index then matches the same position in the
                    // array.
                    String[] photoUrls = new String[item.getSmeta().size()];
                    for (int j = 0; j < item.getSmeta().size(); j++) {
                        photoUrls[j] = item.getSmeta().get(j).getPhoto_urls();
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", photoUrls);
                    intent.putExtra("image_index", index);
                    mContext.startActivity(intent);
                }
            });
        } else {
            gridView.setOnItemClickListener(null);
        }

    }


    /**
     * Opens the post detail only for logged-in users and only when check is 0. If the post has no
     * id, its source_id is sent instead, so shared posts open their source.
     */
    public void sta(final SheQuList.DataBean.DataBan item) {
        if (PreferencesUtils.getInt(mContext, "login") != 1) {
            CommonUtil.showToast(mContext, "请先登录");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else if (item.getCheck() == 0) {
            if (TextUtils.isEmpty(item.getId())) {
                mContext.startActivity(new Intent(mContext, SheQuInfoActivity.class).putExtra("id", item.getSource_id()));
            } else {
                mContext.startActivity(new Intent(mContext, SheQuInfoActivity.class).putExtra("id", item.getId()));
            }
        }
    }
}
