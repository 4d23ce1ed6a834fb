/*
 * Pairs a seller-side presenter with its view. Membership, member list, member info,
 * tree-and-garden counts and the seed kind, form and plant mode lookups each answer through the
 * matching show method, as in the buyer contract. QR validation has two outcome callbacks instead
 * of one result object: showOutResult and showQueryTreeId, and both echo the scanned code back to
 * the view. Status text reaches the user through toast, where the buyer view uses showMessage.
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
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;

import java.util.List;

/**
 * Seller-side contract. It matches the buyer flow but adds a member id and a request code to
 * QR validation.
 */
public interface SellerContract {
    interface Presenter extends BasePresenter{
        void validateQRCode(String qrCode, String memberId, int requestCode);
        void loadIsMember(IsMemberReq isMemberReq);
        void loadMembers(MemberReq memberReq);
        void getMemberInfo(User user);
        void loadTreeAndGardenQuantity(int varietyId);
        void loadSeedKind();

        void loadSeedForm();

        void loadPlantMode();
    }

    interface View extends BaseView.BaseViewWithDialog<Presenter>{
        /**
         * Receives the province list for the address spinner; no presenter method in this
         * interface takes a province argument.
         */
        void setUpAddressSpinner(List<ProvinceBean> provinceList);
        void showIsMember(IsMemberResp isMemberResp);
        void showMembers(MemberResp memberResp);
        void showMemberInfo(MemberInfoResp memberInfoResp);
        void showTreeAndGardenQuantity(TreeAndGardenQuantityResp treeAndGardenQuantityResp);
        void toast(String s);
        /**
         * Echoes the scanned code with an id and a success flag. Compare showQueryTreeId below,
         * which carries a tree id and no flag.
         */
        void showOutResult(String qrCode,String id, boolean success);
        /**
         * The tree id arrives as a String here.
         */
        void showQueryTreeId(String qrCode,String treeId);
        void showPlantMode(PlantModeResp plantModeResp);

        void showSeedForm(PublishSeedFormResp publishSeedFormResp);

        void showSeedKind(PublishSeedKindResp publishSeedKindResp);
    }
}
