/*
 * Links a member-info view, which displays a MemberInfoResp, to a presenter that fetches it for a
 * given User.
 */
package com.zennerel.app.main.member;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.member.bean.MemberInfoResp;

public interface MemberContract {
    interface View extends BaseView<Presenter> {

        void showMemberInfo(MemberInfoResp memberInfoResp);
    }

    interface Presenter extends BasePresenter {

        /**
         * Implementations may ignore a null user; MemberPresenter does.
         */
        void getMemberInfo(User user);
    }
}
