/*
 * Shows an enterprise's header details plus three tabbed pages, in one of two modes chosen by the
 * garden id extra. With a nonzero id, the presenter fetches garden details on each resume.
 * showGardenDetailInfo then fills the header, enables sharing and map navigation, requests the
 * member info that sets the avatar, and builds the pages for that member. With id 0, a broker bean
 * from the intent fills the header and pages directly. The tab strip and ViewPager follow each
 * other through listeners. The chat button opens a private conversation, or the login screen for a
 * signed-out user.
 */
package com.zennerel.app.enterprise.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.app.R;
import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.enterprise.EnterpriseContract;
import com.zennerel.app.enterprise.presenter.EnterprisePresenter;
import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.entity.TabEntity;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.utils.MapUtil;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ShareUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.HeadBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class EnterpriseActivity extends BaseActivity implements EnterpriseContract.View {

    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_business_variety)
    TextView tvBusinessVariety;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_map_navigator)
    TextView tvMapNavigator;
    @BindView(R.id.tl)
    CommonTabLayout tl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    public EnterpriseContract.Presenter mPresenter;
    /**
     * Stays empty, so the pager shows no pages, until one of the two modes clears it and adds
     * exactly three fragments. Their order must match the tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Set only by showGardenDetailInfo. The share button does nothing while it is null.
     */
    private GardenDetailResp.DataBean data;
    /**
     * lat and lon hold the parsed coordinate and stay 0 when it is missing or unparsable.
     */
    private double lat;
    private double lon;
    /**
     * Member id taken from the garden details. The chat listener reads it at click time.
     */
    private int enterpriseMemId;

    public static final String GARDEN_ID_KEY = "garden_id_key";

    /**
     * Overwritten from the intent in initHeadBar. 0 selects broker mode throughout this class.
     */
    private int gardenId = 0;//苗圃ID

    private BrokerVipResp.Bean brokerVipData;//经纪人数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter registers itself through setPresenter and copies gardenId as it stands
        // now, so only a value already read from the intent reaches start().
        new EnterprisePresenter(this, gardenId);

        // Three tabs with selected and unselected icons. Their order is supply, purchase,
        // introduction, the same as the fragment lists built below.
        tabs.add(new TabEntity("苗木供应", R.drawable.company_tree_s, R.drawable.company_tree_n));
        tabs.add(new TabEntity("采购需求", R.drawable.company_list_s, R.drawable.company_list_n));
        tabs.add(new TabEntity("公司简介", R.drawable.company_profiles_s, R.drawable.company_profiles_n));

        tl.setTabData(tabs);
        // Tapping a tab moves the pager to the same index. Reselecting does nothing.
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.setAdapter(new EnterpriseFragmentAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the tab strip on the page being scrolled from while the user swipes.
                tl.setCurrentTab(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewpager.setCurrentItem(1);

        if (gardenId == 0) {
            // In broker mode this extra must hold a BrokerVipResp.Bean. initBrokerKawei reads it
            // without a null check.
            brokerVipData = (BrokerVipResp.Bean) getIntent().getSerializableExtra("BrokerVipBean");
            initBrokerKawei();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so in garden mode the details are fetched again each time the
        // screen returns.
        if (mPresenter != null)
            mPresenter.start();
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // Provides the layout whose ids the view binder looks up.
        setContentView(R.layout.act_enterprise);
    }

    @Override
    public void setPresenter(EnterpriseContract.Presenter presenter) {
        // A null presenter is rejected here instead of failing later in onResume or onDestroy.
        mPresenter = Preconditions.checkNotNull(presenter);
    }


    /**
     * Serves pages straight from the fragments list, so its count follows that list after each
     * notifyDataSetChanged.
     */
    private class EnterpriseFragmentAdapter extends FragmentPagerAdapter {


        public EnterpriseFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * 签约经纪人（假的苗圃）
     */
    private void initBrokerKawei() {
        // Broker fields missing a value show an empty name or the fallback text given to
        // getDefaultStr.
        tvEnterpriseName.setText(StringUtil.getDefaultStr(brokerVipData.getMemberName(), ""));
        tvBusinessVariety.setText("主营品种: " + StringUtil.getDefaultStr(brokerVipData.getEnterpriseBiz(), "暂无"));
        tvAddress.setText("地址: " + StringUtil.getDefaultStr(brokerVipData.getEnterpriseAddr(), "暂无"));
        tvPhone.setText("电话: " + StringUtil.getDefaultStr(brokerVipData.getMemberPhone(), "暂无"));

        // Brokers carry no coordinate, so map navigation is hidden.
        tvMapNavigator.setVisibility(View.GONE);

        tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始会话
                startConversation(brokerVipData.getMemberId(), tvEnterpriseName.getText().toString());
            }
        });

        fragments.clear();
        // Garden id 0 is passed to the tree page because a broker has no garden.
        fragments.add(TreeFragment.newInstance(brokerVipData.getMemberId(), 0));
        fragments.add(PurchaseFragment.newInstance(brokerVipData.getMemberId()));
        fragments.add(CompanyInfoFragment.newInstance(brokerVipData.getMemberId()));

        // Makes the pager re-read the count, which goes from 0 to 3.
        viewpager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initHeadBar() {
        // Keeps the default 0 when the extra is absent, which selects broker mode.
        gardenId = getIntent().getIntExtra(GARDEN_ID_KEY, gardenId);

        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("企业详情");

        // Sharing is offered only in garden mode.
        if (gardenId != 0) {
            mHeadbar.initRightTitle(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        // The vid extra defaults to 0 and goes into the shared link next to the
                        // garden id.
                        int vid = getIntent().getIntExtra("vid", 0);
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setTitle(data.getGardenName());
                        shareInfo.setText("主营品种:" + data.getVariety() + "\n地址:" + StringUtil.getDefaultStr(data.getAddress(), "暂无") + "\n联系电话:" + StringUtil.getDefaultStr(data.getContactPhone(), "暂无"));

                        // The same link is used as the share URL, the title link and the site
                        // link.
                        shareInfo.setUrl(Constants.WEBLINK_HOST + "/Public/Garden?GardenId=" + gardenId + "&VId=" + vid);

                        shareInfo.setTitleUrl(Constants.WEBLINK_HOST + "/Public/Garden?GardenId=" + gardenId + "&VId=" + vid);
                        shareInfo.setSite(data.getGardenName());
                        shareInfo.setSiteUrl(Constants.WEBLINK_HOST + "/Public/Garden?GardenId=" + gardenId + "&VId=" + vid);
                        shareInfo.setImageUrl("http://cdn.example/app_icon.png");
                        ShareUtil.showShare(EnterpriseActivity.this, shareInfo);
                    }

                }
            }, "分享");
        }
    }

    @Override
    public void showGardenDetailInfo(GardenDetailResp resp) {
        // Failed responses or responses without data leave the screen unchanged.
        if (resp.isSuccess() && resp.getData() != null) {
            data = resp.getData();

            final String coordinate = data.getCoordinate();
            // The coordinate is read as latitude, a comma, then longitude. For example,
            // "30.5,114.3" gives lat 30.5 and lon 114.3. If either part fails to parse, the
            // navigator stays as it was.
            if (coordinate != null && coordinate.split(",").length > 1) {
                String strLat = coordinate.split(",")[0];
                String strLon = coordinate.split(",")[1];
                try {
                    lat = Double.parseDouble(strLat);
                    lon = Double.parseDouble(strLon);
                    tvMapNavigator.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                }
            }
            tvMapNavigator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The emptiness check uses the raw coordinate string captured at binding time,
                    // not the parsed values.
                    if (StringUtil.isEmpty(coordinate)) {
                        toast("当前苗圃未提供详细坐标");
                    } else {
                        // MapUtil takes longitude before latitude.
                        MapUtil.openBaiduMap(EnterpriseActivity.this, lon, lat, null, null);
                    }
                }
            });

            tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开始会话
                    startConversation(enterpriseMemId, tvEnterpriseName.getText().toString());
                }
            });

            tvEnterpriseName.setText(StringUtil.getDefaultStr(data.getGardenName(), ""));
            tvBusinessVariety.setText("主营品种: " + StringUtil.getDefaultStr(data.getVariety(), ""));
            tvAddress.setText("地址: " + StringUtil.getDefaultStr(data.getAddress(), ""));
            tvPhone.setText("电话: " + StringUtil.getDefaultStr(data.getContactPhone(), ""));

            //获取企业会员信息
            enterpriseMemId = data.getMemberId();
            // Member info, which supplies the avatar, is requested only for a nonzero member id.
            // Its response arrives in showEnterpriseInfo.
            if (enterpriseMemId != 0) {
                MemberInfoReq req = new MemberInfoReq(Config.TOKEN, null, enterpriseMemId);
                mPresenter.loadMemberInfo(req);
            }

            // Every successful detail load rebuilds the three pages for this member and garden.
            fragments.clear();
            fragments.add(TreeFragment.newInstance(enterpriseMemId, gardenId));
            fragments.add(PurchaseFragment.newInstance(enterpriseMemId));
            fragments.add(CompanyInfoFragment.newInstance(enterpriseMemId));

            viewpager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 开始会话
     *
     * @param memId 企业会员ID
     */
    private void startConversation(int memId, String title) {
        // A signed-out user is sent to login and this screen closes. Otherwise a private chat
        // opens with the member id turned into a string as the target and the given title.
        if (App.getInstance().getLoggedInUser() == null) {
            //请先登录
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, memId + "", title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every request the presenter still holds, so no response reaches this
        // finished activity.
        mPresenter.detach();
    }

    /**
     * 企业信息
     */
    @Override
    public void showEnterpriseInfo(MemberInfoResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            MemberInfoResp.DataBean data = resp.getData();
            // The avatar loads into a 200 by 200 target with a placeholder image. When ready, it
            // is set on ivPhoto.
            Glide.with(this)
                    .load(data.getHeadPortrait())
                    .placeholder(R.drawable.image)
                    .into(new SimpleTarget<GlideDrawable>(200, 200) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivPhoto.setImageDrawable(resource);
                        }
                    });
            resp.getData().getEnterpriseIntro();


        }
    }

    @Override
    public void showDialog() {
        // The presenter's dialog hooks map onto the loading dialog of BaseActivity.
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }
}
