/*
 * Declares the view and presenter pair for the member authentication form. The view fills three
 * selection lists, shows progress dialogs and receives the submit result. The presenter's commit
 * sends a MemAuthReq, and the implementation passes the response back through showCommitResult.
 */
package com.zennerel.app.member;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.member.bean.CompanyScale;
import com.zennerel.app.member.bean.GenderBean;
import com.zennerel.app.member.bean.MemAuthReq;
import com.zennerel.app.member.bean.MemAuthResp;
import com.zennerel.app.member.bean.ProvinceBean;

import java.util.List;

public interface MemberAuthContract {

  interface View extends BaseView.BaseViewWithDialog<Presenter> {

    void setupSpinnerView(List<ProvinceBean> provinces,
                          List<GenderBean> genders,
                          List<CompanyScale> companyScales);

    void showCommitResult(MemAuthResp memAuthResp);

    void showWaitDialog(String title);

    void finishWaitDialog();
  }

  interface Presenter extends BasePresenter {
    String ID_CARD_FRONT = "1";
    String ID_CARD_BG = "2";
    String ENTERPRISE_LICENSE = "3";

    void commit(MemAuthReq memAuthReq);
  }

}
