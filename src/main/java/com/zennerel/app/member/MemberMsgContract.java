/*
 * Pairs a view that displays a MemberInfoResp with a presenter whose getMemberInfo fetches one
 * from a MemberInfoReq.
 */
package com.zennerel.app.member;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;

public interface MemberMsgContract {

  interface View extends BaseView<Presenter> {
    void showMemberInfo(MemberInfoResp memberInfoResp);
  }

  interface Presenter extends BasePresenter {

    void getMemberInfo(MemberInfoReq memberInfoReq);
  }
}
