/*
 * Shows one purchase request: it reads the purchase id, the viewer's bid id and the publisher's
 * member id from the launching Intent, then lets a PurchaseFormPresenter load the detail and hand
 * it back through showPurchaseDetail. That callback stores the data, fills the header texts and
 * image, and builds four row lists that a tab bar swaps into a single RecyclerView. The stored
 * data gates the add-offer button, the share action and dialing the publisher. Whether the viewer
 * is the publisher decides the commit button's role, and whether the viewer is a certified member
 * decides if the phone number is masked or can be dialed.
 */
package com.zennerel.app.purchase.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.purchase.PurchaseFormContract;
import com.zennerel.app.purchase.adapter.PurchaseDetailRvAdapter;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;
import com.zennerel.app.purchase.entity.CustomMap;
import com.zennerel.app.purchase.presenter.PurchaseFormPresenter;
import com.zennerel.app.utils.DateUtil;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ShareUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ViewUtils;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseFormActivity extends BaseActivity implements PurchaseFormContract.View {
    /**
     * Intent extra key for the purchase id; this activity reads it in onCreate and also forwards
     * the id under the same key to the activities it opens.
     */
    public static final String PURCHASE_ID_KEY = "purchase_id_key";
    private PurchaseFormContract.Presenter mPresenter;
    @BindView(R.id.tv_publish_value)
    TextView tvPublishValue;
    @BindView(R.id.tv_quote_quantity)
    TextView tvQuoteQuantity;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_add_tree)
    Button btnAddTree;
    @BindView(R.id.tv_variety_name)
    TextView tvVariety;
    @BindView(R.id.tv_number_of_person)
    TextView tvNumberOfPerson;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;

    private int purchaseId;//采购ID

    /**
     * Stays null until a successful detail response reaches showBasicInfo; the add-tree button,
     * the share action and callPhone all read it.
     */
    private PurchaseDetailResp.DataBean data; //返回的数据bean


    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 2;
    /**
     * True only when the MyBidId extra was positive, meaning the viewer already has a bid on this
     * purchase; a missing extra defaults to 0 and leaves it false.
     */
    private boolean islreadyPrice = false;
    private int myBidId;
    private int memberId;
    /**
     * Captured once in onCreate and not refreshed, unlike isDespPhone, which asks App for the
     * logged-in user on every call.
     */
    private User curUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so they are ready for anything the base class
        // triggers during its own setup.
        myBidId = getIntent().getIntExtra("MyBidId", 0);
        islreadyPrice = myBidId > 0;
        purchaseId = getIntent().getIntExtra(PURCHASE_ID_KEY, 0);
        memberId = getIntent().getIntExtra("MemberId", 0);
        curUser = App.getInstance().getLoggedInUser();
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; mPresenter is only ever assigned in setPresenter,
        // which is why start below is guarded by a null check.
        new PurchaseFormPresenter(this, purchaseId);

        // The bound views are first used right after super.onCreate, so they must already be bound
        // by the time that call returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDecoration(1, getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));

        if (mPresenter != null) {
            mPresenter.start();
        }

        // When the logged-in user published this purchase, the commit button becomes the entry to
        // the quote list and the add-tree button is hidden, matching the first branch of onClick.
        if (curUser != null && memberId == curUser.getMemberId()) {
            btnCommit.setText("查看全部报价");
            btnAddTree.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_purchase_form);
    }

    @Override
    @OnClick({R.id.btn_commit, R.id.btn_add_tree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The literal key equals PURCHASE_ID_KEY, so QuoteListActivity receives the id
                // under the same name.
                if (curUser != null && memberId == curUser.getMemberId()) {//我的采购
                    Intent intent = new Intent(PurchaseFormActivity.this, QuoteListActivity.class);
                    intent.putExtra("purchase_id_key", purchaseId);
                    startActivity(intent);
                    return;
                }

                // A viewer with an existing bid opens AddMyTreeActivity with OFFER_TYPE 1 and the
                // bid id; a viewer without one only gets a toast asking them to add a quote first.
                if (islreadyPrice) {

                    Intent intent = new Intent(context, AddMyTreeActivity.class);
                    intent.putExtra(PURCHASE_ID_KEY, purchaseId);
                    intent.putExtra("OFFER_TYPE", 1);
                    intent.putExtra("MyBidId", myBidId);
                    startActivity(intent);
                } else {
                    toast("请先添加报价！");
                }
                break;
            case R.id.btn_add_tree:
                // Until the detail has loaded there is no spec data to hand on, so the click is
                // ignored.
                if (data == null) {
                    break;
                }
                Intent intent = new Intent(this, AddMyTreeActivity.class);
                intent.putExtra(PURCHASE_ID_KEY, purchaseId);
                intent.putExtra("OFFER_TYPE", 0);
                // OFFER_TYPE 0 starts a new offer, and the spec ranges travel as one extra, so the
                // list returned by getSeedData must be Serializable for this cast to succeed.
                intent.putExtra("SpecData", (Serializable) data.getSeedData());
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("采购单");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the detail has loaded; the share page address is
                // built from the host constant and the purchase id, and the image falls back to a
                // fixed icon when the purchase has no images.
                if (data != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(data.getTitle());
                    shareInfo.setText(data.getTitle());
                    shareInfo.setUrl(Constants.WEBLINK_HOST + "/Public/Purchase?PurchaseId=" + purchaseId);
                    shareInfo.setSite(data.getTitle());
                    shareInfo.setSiteUrl(Constants.WEBLINK_HOST + "/Public/Purchase?PurchaseId=" + purchaseId);
                    shareInfo.setTitleUrl(Constants.WEBLINK_HOST + "/Public/Purchase?PurchaseId=" + purchaseId);
                    shareInfo.setImageUrl(data.getListImage() != null && data.getListImage().size() > 0 ? data.getListImage().get(0).getImagePath() : "http://images.example/app_icon.png");
                    ShareUtil.showShare(PurchaseFormActivity.this, shareInfo);
                }
            }
        }, "分享");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setPresenter(PurchaseFormContract.Presenter presenter) {
        // The presenter is expected to call this with itself; a null presenter is rejected here.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showPurchaseDetail(PurchaseDetailResp resp) {
        // The local data shadows the field; the field is only set inside showBasicInfo, so a
        // failed response leaves any earlier data in place and shows the server message instead.
        PurchaseDetailResp.DataBean data = resp.getData();
        if (resp.isSuccess() && data != null) {
            showBasicInfo(data);
            showImages(data);
            setFormTabLayout(data);
        } else {
            toast(resp.getMsg());
        }

    }

    private void setFormTabLayout(PurchaseDetailResp.DataBean data) {
        // Tab positions 0 to 3 follow this order and map to requireInfo, specInfo, serviceContent
        // and contactInfo in onTabSelect below.
        String[] mTitles = {"需求详情", "规格要求", "服务内容", "联系方式"};
        ArrayList<CustomMap> requireInfo = new ArrayList<>();
        requireInfo.add(new CustomMap("货源要求", data.getSupply()));
        requireInfo.add(new CustomMap("苗木品种", data.getVarietyItemName()));
        requireInfo.add(new CustomMap("苗木形态", data.getFormName()));
        requireInfo.add(new CustomMap("栽培方式", data.getPlantName()));
        requireInfo.add(new CustomMap("数量", data.getQuantity() + "棵"));
        requireInfo.add(new CustomMap("价格形势", data.getPriceTypeName()));
        requireInfo.add(new CustomMap("是否含税", data.getWithTaxStr()));
        // The validity row is added only when a time is present, so the requirement tab has seven
        // or eight rows.
        if (data.getAvailableTime() != null) {
            requireInfo.add(new CustomMap("有效时间", DateUtil.transformDate(data.getAvailableTime())));
        }
        ArrayList<CustomMap> specInfo = new ArrayList<>();
        List<SpecRangMo> seedData = data.getSeedData();
        // The null check sits in the loop condition, so missing spec data gives an empty spec tab;
        // for example min 10, max 20 and unit cm become the value 10至20cm.
        for (int i = 0; seedData != null && i < seedData.size(); i++) {
            specInfo.add(new CustomMap(seedData.get(i).getPropertyName(), seedData.get(i).getMinValue() + "至" + seedData.get(i).getMaxValue() + seedData.get(i).getUnit()));
        }


        String phone = StringUtil.getDefaultStr(data.getMemberPhone(), "");
        // For a viewer who is not a certified member, a number longer than three characters keeps
        // its first three and gets eight asterisks, e.g. 13812345678 becomes 138********; a number
        // of three characters or fewer stays as it is, and in every case the note about certified
        // members is appended.
        if (!isDespPhone()) {
            if (phone.length() > 3) {
                phone = phone.substring(0, 3) + "********";
            }
            phone += " 认证会员可以查看";
        }
        ArrayList<CustomMap> contactInfo = new ArrayList<>();
        contactInfo.add(new CustomMap("发布人", data.getMemberName()));
        contactInfo.add(new CustomMap("电话号码", phone));
        contactInfo.add(new CustomMap("联系QQ", data.getQQ()));


        ArrayList<CustomMap> serviceContent = new ArrayList<>();
        serviceContent.add(new CustomMap("敷杆", StringUtil.getDefaultStr(data.getCoverRodTypeName(), "暂无")));
        serviceContent.add(new CustomMap("土球包装", StringUtil.getDefaultStr(data.getSoilBallTypeName(), "暂无")));
        // Any value other than 0 counts as yes.
        serviceContent.add(new CustomMap("是否摘叶", data.getIsRemovingLeaves() == 0 ? "否" : "是"));
        serviceContent.add(new CustomMap("备注", StringUtil.getDefaultStr(data.getRemark(), "暂无")));

        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (String title : mTitles) {
            entities.add(new TabEntity(title, 0, 0));
        }


        commonTabLayout.setTabData(entities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each selection builds a fresh adapter over the lists captured above, so
                // switching tabs always redraws from the same row data.
                switch (position) {
                    case 0:
                        recyclerView.setAdapter(new PurchaseDetailRvAdapter(PurchaseFormActivity.this, requireInfo));
                        break;
                    case 1:
                        recyclerView.setAdapter(new PurchaseDetailRvAdapter(PurchaseFormActivity.this, specInfo));
                        break;
                    case 2:
                        recyclerView.setAdapter(new PurchaseDetailRvAdapter(PurchaseFormActivity.this, serviceContent));
                        break;
                    case 3:
                        PurchaseDetailRvAdapter adapter = new PurchaseDetailRvAdapter(PurchaseFormActivity.this, contactInfo);
                        adapter.setOnRvItemClickListener(new OnRvItemClickListener() {
                            @Override
                            public void onItemClick(int pos, View view) {
                                // Rows are matched by their key label, so only the phone row
                                // reacts to clicks; its value may be the masked text, which is why
                                // dialing reads the number from data instead.
                                if (adapter.getData().get(pos).getKey().equals("电话号码")) {
                                    if (isDespPhone()) {
                                        // If CALL_PHONE is not yet granted, the dial waits for
                                        // onRequestPermissionsResult with request code 2;
                                        // otherwise it dials at once.
                                        if (ContextCompat.checkSelfPermission(PurchaseFormActivity.this.context, android.Manifest.permission.CALL_PHONE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(PurchaseFormActivity.this.context,
                                                    new String[]{android.Manifest.permission.CALL_PHONE},
                                                    PERMISSIONS_REQUEST_CALL_PHONE);
                                        } else {
                                            callPhone();
                                        }
                                    } else {
                                        toast("请先申请认证会员");
                                    }
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first tab's adapter is also set directly, so the requirement rows show without
        // relying on the select listener firing for this call.
        commonTabLayout.setCurrentTab(0);
        recyclerView.setAdapter(new PurchaseDetailRvAdapter(this, requireInfo));
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the publisher's number filled in and does not place
        // the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMemberPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            // Only the first result is checked, since the request asks for a single permission; an
            // empty result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                // Permission Denied
                toast("申请拨打电话权限被拒绝");
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * True only when a user is logged in, stored member info exists and its auth value is 1; it is
     * evaluated again on each tab build and each phone-row click, so a change in certification
     * shows up without reopening the screen.
     */
    private boolean isDespPhone() {
        User user = App.getInstance().getLoggedInUser();
        MemberInfoResp.DataBean userInfo = MemberInfoResp.loadFromStorage(this);
        //只有认证会员可以查看电话号码
        if (user == null || userInfo == null || userInfo.getMemberAuth() != 1) {
            return false;
        }
        return true;
    }

    private void showImages(PurchaseDetailResp.DataBean data) {
        List<PurchaseDetailResp.DataBean.ListImageBean> listImage = data.getListImage();
        // Only the first image is shown; with no images the ImageView keeps whatever the layout
        // gave it.
        if (listImage != null && listImage.size() > 0) {
            ViewUtils.setImage(this, listImage.get(0).getImagePath(), iv);
        }
    }

    private void showBasicInfo(PurchaseDetailResp.DataBean data) {
        // Storing the data here is what enables the add-tree button, sharing and dialing.
        this.data = data;
        tvVariety.setText(StringUtil.getDefaultStr(data.getTitle(), ""));
        tvPublishValue.setText(StringUtil.getDefaultStr(data.getMemberName(), ""));
        // The bid count appears in two views, once with a label and once as a bare count with the
        // unit.
        tvQuoteQuantity.setText("已报价:" + data.getBidCount() + "人");
        tvNumberOfPerson.setText(data.getBidCount() + "人");
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }
}
