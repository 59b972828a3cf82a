// A small replacement written for this app (FlycoDialog is not served): a Material-style alert, left-aligned
// title and content with the buttons at the right (see BaseAlertDialog).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }
}
