// A small replacement written for this app (FlycoDialog is not served): a bottom sheet listing the given items,
// an optional title and a "取消" button; tapping an item calls the OnOperItemClickL (the caller dismisses).
// The animateView argument only named the view to animate; animations are skipped.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private int mItemTextColor = Color.BLACK;
    private boolean mTitleShow = true;
    private OnOperItemClickL mOnOperItemClickL;
    private ArrayAdapter<String> mAdapter;
    private TextView mTitleView;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean titleShow) {
        mTitleShow = titleShow;
        if (mTitleView != null) {
            mTitleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private GradientDrawable card() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        return bg;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(card());
        mTitleView = new TextView(mContext);
        // The title is fixed to 请选择 here; FlycoDialog's ActionSheetDialog takes its title through
        // title(String), which this stub lacks.
        mTitleView.setText("请选择");
        mTitleView.setTextColor(Color.GRAY);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(0, dp(12), 0, dp(12));
        mTitleView.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        sheet.addView(mTitleView);

        ListView list = new ListView(mContext);
        mAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(mItemTextColor);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(list);
        root.addView(sheet);

        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(Color.BLACK);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dp(14), 0, dp(14));
        cancel.setBackground(card());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    /**
     * Empty: this stub builds its title, list and cancel button in onCreateView, whereas
     * FlycoDialog fills its views in setUiBeforShow.
     */
    @Override
    public void setUiBeforShow() {
    }
}
