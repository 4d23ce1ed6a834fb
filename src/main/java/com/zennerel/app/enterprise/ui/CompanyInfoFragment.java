/*
 * Shows the company introduction for one member id. newInstance stores the id in the arguments,
 * onAttach reads it back, and each onCreateView shows placeholder text and requests that member's
 * info. The returned enterprise intro replaces the text on the main thread. Errors are ignored and
 * leave the placeholder in place. The subscription is dropped in onDestroyView, so a late response
 * never writes into a destroyed view.
 */
package com.zennerel.app.enterprise.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.utils.StringUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyInfoFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onAttach.
     */
    private static final String MEMBER_ID_KEY= "member_id_key";
    private int memberId;
    private TextView tv;
    private Subscription memberInfoSubscription;

    public static CompanyInfoFragment newInstance(int memberId) {
        Bundle args = new Bundle();
        args.putInt(MEMBER_ID_KEY,memberId);
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to 0 when the argument is absent. A 0 id is still sent in the request.
        memberId = getArguments().getInt(MEMBER_ID_KEY,0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_company_info,container,false);
        tv = (TextView) root.findViewById(R.id.tv);
        tv.setText("   苗多多......");
        // Runs on every view creation, so returning to this page after its view was destroyed
        // fetches the info again.
        MemberInfoReq memberInfoReq = new MemberInfoReq(Config.TOKEN, null, memberId);
        loadMemberInfo(memberInfoReq);
        return root;
    }

    /**
     * 获取企业信息
     */
    void loadMemberInfo(MemberInfoReq req) {
        // Only the newest subscription is kept in the field, which is the one onDestroyView
        // cancels.
        memberInfoSubscription = RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MemberInfoResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MemberInfoResp memberInfoResp) {
                        // The intro goes through getDefaultStr with an empty-string default before
                        // being shown.
                        tv.setText(StringUtil.getDefaultStr(memberInfoResp.getData().getEnterpriseIntro(),""));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view torn down before any request was made. Clearing the field
        // makes a repeated call do nothing.
        if (memberInfoSubscription != null) {
            memberInfoSubscription.unsubscribe();
            memberInfoSubscription = null;
        }
        super.onDestroyView();
    }

}
