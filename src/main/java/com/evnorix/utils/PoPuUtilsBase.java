/*
 * Builds full-width dialogs anchored to the bottom of the screen and reports the user's choice
 * through small callback interfaces. Each show method gets its window from bottomDialog, wires
 * listeners and shows it. Every choice dismisses the dialog before calling back, so a callback
 * that opens another dialog does not stack it on this one. The same callbacks also carry results
 * for CommonUtil's server calls.
 */
package com.evnorix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evnorix.model.BanBen;
import com.evnorix.shellhouse.R;

import java.util.Calendar;

/**
 * Small choice dialogs shown at the bottom of the screen, and the callback types used with them and
 * with CommonUtil's server calls.
 */
public class PoPuUtilsBase {
    /**
     * The one string is a menu code "1"–"3", a province name, or reply text from CommonUtil's
     * requests, depending on the caller.
     */
    public interface BriCallBack {
        void doWork(String time);
    }

    /** time is "yyyy-MM-dd" (birthday) or "yyyy-MM" (month); mon is zero-based as Calendar.MONTH, and day too (PersonalActivity reads a stored "dd" as dd - 1). */
    public interface NewBriCallBack {
        void doWork(String time, int year, int mon, int day);
    }

    /**
     * CommonUtil.getlifeinfo passes the article html and its collect flag "1" or "0".
     */
    public interface scCallBack {
        void doWork(String content, String isCollect);
    }

    /**
     * CommonUtil.getversion passes null when the request fails, so implementations must accept
     * null.
     */
    public interface VersionCallBack {
        void doWork(BanBen version);
    }

    /**
     * The list shows these names in this order, and the callback reads PROVINCES[position], so the
     * order must stay in step with the adapter.
     */
    private static final String[] PROVINCES = {"北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林",
            "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南",
            "四川", "贵州", "云南", "陕西", "甘肃", "青海", "台湾", "内蒙古", "广西", "西藏", "宁夏", "新疆",
            "香港", "澳门"};

    private static Dialog bottomDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws once content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Post/article menu. type 1 (own post): 删除 "1", 举报 "2", 收藏 "3"; type 6 (another user's
     * post): 举报 "2", 收藏 "3"; type 5 (article): 收藏 "3". isCollect "1" labels the collect entry 取消收藏.
     */
    public static void showjubaodia(Context context, int type, String isCollect, final BriCallBack callBack) {
        final Dialog dialog = bottomDialog(context, R.layout.popu_jubao);
        TextView delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView jubao = (TextView) dialog.findViewById(R.id.tv_jubao);
        TextView shoucang = (TextView) dialog.findViewById(R.id.tv_shoucang);
        // Any type other than 1 or 6, e.g. 5, hides both delete and report and leaves only
        // collect. A null isCollect labels it 收藏.
        delete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        jubao.setVisibility(type == 1 || type == 6 ? View.VISIBLE : View.GONE);
        shoucang.setText("1".equals(isCollect) ? "取消收藏" : "收藏");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.tv_delete) {
                    callBack.doWork("1");
                } else if (v.getId() == R.id.tv_jubao) {
                    callBack.doWork("2");
                } else if (v.getId() == R.id.tv_shoucang) {
                    callBack.doWork("3");
                }
            }
        };
        delete.setOnClickListener(listener);
        jubao.setOnClickListener(listener);
        shoucang.setOnClickListener(listener);
        // Cancel shares the listener: it dismisses, matches none of the ids and calls no callback.
        dialog.findViewById(R.id.tv_quxiao).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Date choice starting at year/month/day (both zero-based). type 1 picks a day (birthday, "yyyy-MM-dd"),
     * type 2 a month ("yyyy-MM", day 0).
     */
    public static void showbrithpopu(Context context, final NewBriCallBack callBack, final int type, int year, int month, int day) {
        final Dialog dialog = bottomDialog(context, R.layout.popu_brith);
        final NumberPicker npYear = (NumberPicker) dialog.findViewById(R.id.np_year);
        final NumberPicker npMonth = (NumberPicker) dialog.findViewById(R.id.np_month);
        final NumberPicker npDay = (NumberPicker) dialog.findViewById(R.id.np_day);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        npYear.setMinValue(1900);
        npYear.setMaxValue(thisYear + 10);
        npYear.setValue(year);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // The picker shows months 1–12, while the month argument is zero-based.
        npMonth.setValue(month + 1);
        npDay.setMinValue(1);
        // The day range comes from the starting month, e.g. year 2023, month 1 (February) gives
        // 28.
        npDay.setMaxValue(daysOf(year, month));
        // Math.max keeps a negative day from going below 1. For type 2 the caller's day 0 shows as
        // 1, but the hidden picker is never read.
        npDay.setValue(Math.max(1, day + 1));
        npDay.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Any year or month change resets the day maximum, so February 2024 allows 29 and
                // February 2023 allows 28; -1 turns the shown month back to zero-based.
                npDay.setMaxValue(daysOf(npYear.getValue(), npMonth.getValue() - 1));
            }
        };
        npYear.setOnValueChangedListener(change);
        npMonth.setOnValueChangedListener(change);
        dialog.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int y = npYear.getValue();
                int m = npMonth.getValue();
                if (type == 1) {
                    int d = npDay.getValue();
                    // E.g. 2024, 3, 5 gives "2024-03-05", 2024, 2, 4: month and day go back to
                    // zero-based.
                    callBack.doWork(String.format("%d-%02d-%02d", y, m, d), y, m - 1, d - 1);
                } else {
                    // Month-only results always pass day 0, e.g. "2024-03", 2024, 2, 0.
                    callBack.doWork(String.format("%d-%02d", y, m), y, m - 1, 0);
                }
            }
        });
        dialog.show();
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() wipes the current time fields so only the year, month and day 1 set next take
        // part in the lookup.
        c.clear();
        c.set(year, month, 1);
        // getActualMaximum follows leap years: (2024, 1) gives 29 and (2023, 1) gives 28.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Hometown choice from the provinces; the callback gets the chosen name. */
    public static void showjiguanpopu(Context context, final BriCallBack callBack) {
        final Dialog dialog = bottomDialog(context, R.layout.popu_jiguan);
        ListView list = (ListView) dialog.findViewById(R.id.lv_jiguan);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, PROVINCES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                callBack.doWork(PROVINCES[position]);
            }
        });
        dialog.show();
    }
}
