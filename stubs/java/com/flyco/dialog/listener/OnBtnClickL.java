// A small replacement written for this app (FlycoDialog is not served): a button of NormalDialog/MaterialDialog was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
