// A small replacement written for this app (FlycoDialog is not served): a centred alert with title, content and
// the buttons "取消" / "确定" (see BaseAlertDialog).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
        mCentered = true;
    }
}
