/*
 * Declares the password-change view–presenter pair: the presenter sends one ModifyPasswordReq, and
 * the view gets the server's ModifyPasswordResp back through showModifyResult.
 */
package com.zennerel.app.login;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.login.bean.ModifyPasswordReq;
import com.zennerel.app.login.bean.ModifyPasswordResp;

public interface ModifyPasswordContract {

    public interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showModifyResult(ModifyPasswordResp modifyPasswordResp);
    }

    public interface Presenter extends BasePresenter {
        void modifyPassword(ModifyPasswordReq modifyPasswordReq);
    }
}
