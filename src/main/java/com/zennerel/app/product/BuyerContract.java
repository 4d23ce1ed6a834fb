/*
 * Pairs a buyer-side presenter with its view in the contract style used across this package. Each
 * presenter request is answered by a matching view callback: loadSeedKind by showSeedKind,
 * loadIsMember by showIsMember, loadMembers by showMembers, and validateQRCode by validateResult
 * with a QRCode2TreeIdResp. The view extends BaseView.BaseViewWithDialog with this Presenter as
 * its type argument, which ties the two halves together. Plain text reaches the view through
 * showMessage.
 */
package com.zennerel.app.product;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.IsMemberReq;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;

import java.util.List;

public interface BuyerContract {
    interface Presenter extends BasePresenter {
        /**
         * Takes only the scanned code. The seller variant of this call also needs a member id and a
         * request code.
         */
        void validateQRCode(String qrCode);
        /**
         * The variety id selects which variety's counts come back through
         * showTreeAndGardenQuantity.
         */
        void loadTreeAndGardenQuantity(int varietyId);
        void loadSeedKind();

        void loadSeedForm();

        void loadPlantMode();

        void loadIsMember(IsMemberReq isMemberReq);

        void loadMembers(MemberReq memberReq);
        /**
         * Takes a whole User and answers through showMemberInfo with a MemberInfoResp.
         */
        void getMemberInfo(User user);
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter> {
        void showPlantMode(PlantModeResp plantModeResp);

        void showSeedForm(PublishSeedFormResp publishSeedFormResp);

        void showSeedKind(PublishSeedKindResp publishSeedKindResp);

        void setUpAddressSpinner(List<ProvinceBean> provinceList);

        void showIsMember(IsMemberResp isMemberResp);

        void showMembers(MemberResp memberResp);
        void showMemberInfo(MemberInfoResp memberInfoResp);
        void showTreeAndGardenQuantity(TreeAndGardenQuantityResp treeAndGardenQuantityResp);
        void validateResult(QRCode2TreeIdResp qrCode2TreeIdResp);
        void showMessage(String message);
    }

}
