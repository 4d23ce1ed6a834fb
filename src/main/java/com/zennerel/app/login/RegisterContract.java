/*
 * Declares the registration view–presenter pair. The presenter checks a phone, sends a
 * verification code and registers a member; each result returns on its matching view callback, and
 * prompt carries failure text.
 */
package com.zennerel.app.login;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.login.bean.IsRegisterResp;
import com.zennerel.app.login.bean.RegisterReq;
import com.zennerel.app.login.bean.RegisterResp;
import com.zennerel.app.login.bean.ShortMsgReq;
import com.zennerel.app.login.bean.ShortMsgResp;

public interface RegisterContract {
    interface View extends BaseView.BaseViewWithDialog<Presenter> {

        void shortMsgResult(ShortMsgResp shortMsgResp);

        void showRegisteredResp(RegisterResp registerResp);

        void prompt(String msg);

        void isRegister(IsRegisterResp isRegisterResp);
    }

    interface Presenter extends BasePresenter {
        void sendShortMsg(ShortMsgReq shortMsgReq);

        void register(RegisterReq registerReq);

        /**
         * Takes the bare number; RegisterPresenter wraps it with the test token.
         */
        void isPhoneRegister(String MemberPhone);
    }
}
