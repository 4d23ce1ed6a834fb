/*
 * Codes for the three phone-number steps that onWillChange receives when switching fragments.
 */
package com.zennerel.app.login.ui;

interface OnChangeFragmentListener {
    /**手机号码输入界面*/
    int PHONE_NUMBER_CODE = 1;
    /**验证号码界面*/
    int VERIFY_PHONE_CODE = 2;
    /**重新绑定手机号界面*/
    int BIND_NEW_PHONE_CODE = 3;

    void onWillChange(int fragmentCode);
}
