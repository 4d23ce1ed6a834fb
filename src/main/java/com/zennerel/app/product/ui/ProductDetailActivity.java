/*
 * Shows one nursery stock listing. It reads a tree id and an optional order id from the launching
 * intent and asks the presenter for details on each resume. When the presenter answers through the
 * ProductDetailContract.View callbacks, it fills the image pager, the basic fields, the spec list
 * and the nursery block. The annotated view fields are filled by
 * ProductDetailActivity$$ViewBinder, and all their clicks land in onClick, which switches on the
 * view id. Callbacks share the loaded data, the parsed coordinates, the cart counter and its stock
 * limit, and the member info that decides whether the contact phone is shown in full. When an
 * order id is passed, the add-to-cart row gives way to the hao_miao action, which submits that
 * order and closes with RESULT_OK on success.
 */
package com.zennerel.app.product.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.entity.ShareInfo;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.member.ui.MemberAuthActivity;
import com.zennerel.app.message.ui.MsgManageActivity;
import com.zennerel.app.order.bean.HaoMiaoReq;
import com.zennerel.app.order.bean.HaoMiaoResp;
import com.zennerel.app.product.ProductDetailContract;
import com.zennerel.app.product.adapter.AddShopCartReq;
import com.zennerel.app.product.adapter.AddShopCartResp;
import com.zennerel.app.product.adapter.ProductDetailLvAdapter;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.presenter.ProductDetailPresenter;
import com.zennerel.app.utils.MapUtil;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.ShareUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.CirclePageIndicator;
import com.zennerel.app.widgets.ExtendListView;
import com.zennerel.app.widgets.HeadBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View, View.OnClickListener {

    /**
     * Intent extra holding the tree id that is passed to loadTreeDetailById on every resume; an
     * absent extra yields 0.
     */
    public static final String TREE_ID_KEY = "tree_id_key";
    public static final String CALL_TYPE_KEY = "call_type_key";
    public static final String CALL_VALUE_KEY = "call_value_key";

    /**
     * Request code that ties the CALL_PHONE permission result back to this screen in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 2;
    // @formatter:off
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerindicator)
    CirclePageIndicator pagerIndicator;
    @BindView(R.id.tv_garden_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_standard_name)
    TextView tvStandardName;
    @BindView(R.id.tv_variety_name)
    TextView tvVarietyName;
    @BindView(R.id.tv_tree_form)
    TextView tvTreeForm;
    @BindView(R.id.tv_plant_mode)
    TextView tvPlantMode;
    @BindView(R.id.lv_spec)
    ExtendListView lvSpec;
    @BindView(R.id.tv_is_obey)
    TextView tvIsObey;
    @BindView(R.id.tv_contain_tas)
    TextView tvContainTas;
    @BindView(R.id.tv_repertory_quantity)
    TextView tvRepertoryQuantity;
    @BindView(R.id.tv_nursery_name)
    TextView tvNurseryName;
    @BindView(R.id.tv_business_variety)
    TextView tvBusinessVariety;
    @BindView(R.id.tv_plant_area)
    TextView tvPlantArea;
    @BindView(R.id.tv_nursery_address)
    TextView tvNurseryAddress;
    @BindView(R.id.tv_map_navigator)
    TextView tvMapNavigator;
    @BindView(R.id.tv_manager_info)
    TextView tvManagerInfo;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_dec)
    ImageView ivDec;
    @BindView(R.id.iv_acc)
    ImageView ivAcc;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_mem_auth)
    TextView tvMemAuth;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    // @formatter:on

    private ProductDetailContract.Presenter mPresenter;
    private int treeId;
    /**
     * Cart quantity shown in tvCounter. It starts at 1, iv_dec floors it at 0 and iv_acc has no
     * upper bound, so the limits are enforced only when btn_commit is pressed.
     */
    private int counter = 1;
    /**
     * Stock count from the last loaded detail. btn_commit rejects any counter above it.
     */
    private int surplus;
    /**
     * Null until the first successful detail load. Sharing, chat and opening the nursery page
     * check it before use.
     */
    private ProductDetailResp.DataBean data;
    /**
     * Coordinates parsed from the detail. Both stay 0.0 until a value parses, and a failed parse
     * keeps the previous value.
     */
    private double lat, lon;
    private int gardenId;
    private String QRCode;
    /**
     * Filled by showMemberInfo and read by setGardenBasicInfo and the member-auth flow. If it
     * arrives after the detail, the phone stays masked until the next detail load, because only
     * showTreeDetail redraws that block.
     */
    private MemberInfoResp.DataBean userInfo;

    private PopupWindow mPopWindow;
    private int orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here: mPresenter is set only in setPresenter, and onResume
        // skips loading while it is still null.
        new ProductDetailPresenter(this);
        treeId = getIntent().getIntExtra(TREE_ID_KEY, 0);
        QRCode = getIntent().getStringExtra(CALL_VALUE_KEY);
        // -1 is the "no order" sentinel. Any other value switches the screen into hao_miao mode.
        orderId = getIntent().getIntExtra("orderId", -1);
        boolean isHaomiao = orderId != -1;
        // Mode switch: with an order, only the hao_miao action is visible; without one, the
        // add-to-cart row and its divider line show instead.
        findViewById(R.id.hao_miao).setVisibility(isHaomiao ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_car_ll).setVisibility(isHaomiao ? View.GONE : View.VISIBLE);
        findViewById(R.id.hao_miao_line).setVisibility(isHaomiao ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until a detail has loaded. The title, text and links are
                // all built from data, and the image falls back to a fixed app icon when the
                // listing has no pictures.
                if (data != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setTitle(data.getGardenName() + "-" + data.getVarietyName());
                    shareInfo.setText(data.getVarietyName() + "(" + data.getFormName() + ") " + data.getSpecDesTxt());
                    shareInfo.setUrl(Constants.WEBLINK_HOST + "/public/SeedDetail?SeedId=" + data.getSeedId());
                    shareInfo.setSite(data.getVarietyName() + "-" + data.getFormName());
                    shareInfo.setSiteUrl(Constants.WEBLINK_HOST + "/public/SeedDetail?SeedId=" + data.getSeedId());
                    shareInfo.setTitleUrl(Constants.WEBLINK_HOST + "/public/SeedDetail?SeedId=" + data.getSeedId());
                    shareInfo.setImageUrl(data.getListImage().size() > 0 ? data.getListImage().get(0).getImagePath() : "http://images.example/app_icon.png");
                    ShareUtil.showShare(ProductDetailActivity.this, shareInfo);
                }
            }
        }, "分享");
        mHeadbar.initTitle("苗木详情");
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_product_detail);
    }

    /**
     * 商品详情  更新
     */
    @Override
    public void showTreeDetail(ProductDetailResp resp) {
        // Failed or empty responses are ignored, so the screen keeps whatever it showed before.
        // Coordinates are parsed before the other steps so that the navigator button already has
        // values once the views are filled.
        if (resp.isSuccess() && resp.getData() != null) {
            data = resp.getData();
            parseCoordinate(data);//解析经纬度
            setTreeBasicInfo(data);
            setTreeSpecInfo(data);
            setGardenBasicInfo(data);
            showImages(data);
        }
    }

    @Override
    public void showMemberInfo(MemberInfoResp resp) {
        userInfo = resp.getData();
    }

    /**
     * 添加购物车  更新
     */
    @Override
    public void showAddShopCartResult(AddShopCartResp resp) {
        // Re-enables the button that btn_commit disabled while the request was in flight; this
        // happens whether or not the add succeeded.
        btnCommit.setEnabled(true);
        ToastUtil.shortToast(this, resp.getMsg());
    }

    /**
     * Builds one ImageView per listing image, each loaded by Glide with a placeholder. The list is
     * then wrapped in a fresh adapter, and the indicator is reattached so its dot count matches.
     * An empty list gives a pager with no pages.
     */
    private void showImages(ProductDetailResp.DataBean data) {
        List<ProductDetailResp.DataBean.ListImageBean> listImage = data.getListImage();
        ArrayList<ImageView> imgs = new ArrayList<>();
        for (int i = 0; i < listImage.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgs.add(iv);
            Glide.with(this)
                    .load(listImage.get(i).getImagePath())
                    .placeholder(R.drawable.image)
                    .into(iv);
        }
        viewpager.setAdapter(new ImagePagerAdapter(imgs));
        pagerIndicator.setViewPager(viewpager);
    }

    /**
     * 树木规格
     */
    private void setTreeSpecInfo(ProductDetailResp.DataBean data) {
        // The spec rows are rebuilt on every detail load from the seed data list.
        ProductDetailLvAdapter productDetailLvAdapter = new ProductDetailLvAdapter(this, data.getSeedData());
        lvSpec.setAdapter(productDetailLvAdapter);
    }

    /**
     * 苗圃的基本信息
     */
    private void setGardenBasicInfo(ProductDetailResp.DataBean data) {
        tvNurseryName.setText(data.getGardenName());
        tvBusinessVariety.setText(data.getGardenVariety());
        // The area value is shown with a unit suffix appended; the address joins province, city
        // and district with spaces, each passed through getDefaultStr with an empty default.
        tvPlantArea.setText(data.getArea() + "亩");
        String notEmptyAddress = StringUtil.getDefaultStr(data.getProvince(), "") + " " + StringUtil.getDefaultStr(data.getCity(), "") + " " + StringUtil.getDefaultStr(data.getDistrict(), "");
        tvNurseryAddress.setText(notEmptyAddress);
        User user = App.getInstance().getLoggedInUser();
        String phone = StringUtil.getDefaultStr(data.getContactPhone(), "");
        // The full phone is shown only to a logged-in user whose loaded member info has memberAuth
        // equal to 1. In every other case, including member info not loaded yet, the number is
        // masked.
        if (user == null || userInfo == null || userInfo.getMemberAuth() != 1) {
            // Keeps the first three digits and appends a fixed run of asterisks, e.g.
            // "13812345678" becomes "138********". Numbers of three characters or fewer are shown
            // as they are.
            if (phone.length() > 3) {
                phone = phone.substring(0, 3) + "********";
            }
            tvManagerInfo.setText(data.getContact() + "(" + phone + " 认证会员可以查看)");
        } else {
            tvMemAuth.setVisibility(View.GONE);
            tvManagerInfo.setText(data.getContact() + "(" + phone + ")");
            // tv_manager_info is not among the @OnClick ids, so its dial case in onClick is
            // reachable only after this line has run for an authenticated member.
            findViewById(R.id.tv_manager_info).setOnClickListener(this);
        }
    }

    /**
     * 树木的基本信息
     */
    private void setTreeBasicInfo(ProductDetailResp.DataBean data) {
        tvName.setText(data.getVarietyName());
        tvPrice.setText("" + data.getSailPrice());
        tvStandardName.setText(data.getStandardName());
        tvVarietyName.setText(data.getVarietyName());
        tvTreeForm.setText(data.getFormName());
        tvPlantMode.setText(data.getPlantName());
        // Any value other than 0 counts as yes here, and likewise any nonzero withTax reads as tax
        // included.
        tvIsObey.setText(data.getIsFollowFirstParty() == 0 ? "否" : "是");
        tvContainTas.setText(data.getWithTax() == 0 ? "不含税" : "含税");
        tvRepertoryQuantity.setText(data.getQuantity() + "棵");
        tvRemark.setText(data.getRemark());
        // Stores the stock limit and the garden id used later by btn_commit and tv_nursery_name.
        surplus = data.getQuantity();
        gardenId = data.getGardenId();
        User user = App.getInstance().getLoggedInUser();
        if (user != null) {
            // Sellers viewing their own listing lose the add-to-cart row. The test compares member
            // ids of the logged-in user and the listing.
            if (user.getMemberId() == data.getMemberId()) findViewById(R.id.add_car_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Expects "lat,lon": "30.5,114.3" gives lat 30.5 and lon 114.3. Without a comma, lon is parsed
     * from an empty string, which throws NumberFormatException and leaves lon unchanged. A null
     * coordinate leaves both untouched.
     */
    private void parseCoordinate(ProductDetailResp.DataBean data) {
        String strCoordinate = data.getCoordinate();
        if (strCoordinate != null) {
            String[] parts = strCoordinate.split(",");
            String strLat = parts[0];
            String strLon = parts.length > 1 ? parts[1] : "";
            try {
                lat = Double.parseDouble(strLat);
            } catch (NumberFormatException e) {
            }
            try {
                lon = Double.parseDouble(strLon);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the detail is reloaded after returning from login, chat or
        // authentication screens.
        if (mPresenter != null) {
            mPresenter.start();
            mPresenter.loadTreeDetailById(treeId);
        }
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick({R.id.tv_map_navigator, R.id.btn_commit, R.id.tvContact, R.id.tv_msg, R.id.iv_dec, R.id.iv_acc, R.id.hao_miao, R.id.tv_nursery_name,
            R.id.tv_mem_auth})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_map_navigator:
                // Uses the coordinates from parseCoordinate, which are 0.0 if none were parsed.
                MapUtil.openBaiduMap(this, lon, lat, "导航", "百度导航");
                break;
            case R.id.btn_commit:
                // Each guarded action sends a logged-out user to LoginActivity and finishes this
                // screen, so after login the user does not come back here.
                if (App.getInstance().getLoggedInUser() == null) {
                    ToastUtil.shortToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    // Validates the quantity: with surplus 5, a counter of 0 or 6 only shows a
                    // toast; 1 to 5 sends the request. The button is disabled until
                    // showAddShopCartResult runs.
                    if (counter < 1) {
                        ToastUtil.shortToast(this, "数量至少为1");
                    } else if (counter > surplus) {
                        ToastUtil.shortToast(this, "不能大于库存数量");
                    } else {
                        AddShopCartReq req = new AddShopCartReq(Constants.TEST_TOKEN, treeId, App.getInstance().getLoggedInUser().getMemberId(), counter);
                        mPresenter.addShopCart(req);
                        btnCommit.setEnabled(false);
                    }
                }
                break;
            case R.id.tvContact:
                if (App.getInstance().getLoggedInUser() == null) {
                    ToastUtil.shortToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else if (data != null) {
                    // Opens a private RongIM chat with the seller, using the seller's member id as
                    // text for the target and the garden name as the title.
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, data.getMemberId() + "", data.getGardenName());
                }
                break;
            case R.id.tv_msg:
                if (App.getInstance().getLoggedInUser() == null) {
                    ToastUtil.shortToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else startActivity(new Intent(this, MsgManageActivity.class));
                break;
            case R.id.iv_dec:
                // Floors the count at 0 rather than 1, so btn_commit must catch the zero case.
                counter--;
                if (counter < 0) counter = 0;
                tvCounter.setText(counter + "");
                break;
            case R.id.iv_acc:
                counter++;
                tvCounter.setText(counter + "");
                break;
            case R.id.hao_miao:
                HaoMiaoReq req = new HaoMiaoReq(Config.TOKEN, orderId, App.getInstance().getLoggedInUser().getMemberId());
                mPresenter.haoMiao(req);
                break;
            case R.id.tv_nursery_name:
                if (data != null) {
                    Intent intent = new Intent(this, EnterpriseActivity.class);
                    intent.putExtra("garden_id_key", gardenId);
                    intent.putExtra("vid", data.getVarietyId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_manager_info:
                // Dials straight away if CALL_PHONE is already granted; otherwise it asks first
                // and onRequestPermissionsResult places the call.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    callPhone();
                }
                break;
            case R.id.tv_mem_auth:
                if (App.getInstance().getLoggedInUser() == null) {
                    ToastUtil.shortToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else if (userInfo != null) {
                    // memberAuth 0 with memberType 0 means no application yet, so the auth-type
                    // popup opens. memberAuth 0 with any other type means one is pending. A
                    // nonzero memberAuth means already authenticated.
                    if (userInfo.getMemberAuth() == 0) {
                        if (userInfo.getMemberType() == 0) { // 未提交过申请
                            showPopWindow();
                        } else {
                            toast("您已申请认证，请耐心等候。。。");
                        }
                    } else {
                        ToastUtil.shortToast(this, "您已经认证过了");
                    }
                }
                break;
        }
    }

    private void callPhone() {
        // Uses ACTION_DIAL, which opens the dialer with the number filled in. It relies on data
        // having been loaded, which holds when reached through the listener set in
        // setGardenBasicInfo.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getContactPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty result array, as when the request is interrupted, counts as a refusal.
                // Other request codes go to the base class.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    toast("申请拨打电话权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showHaoMiaoResult(HaoMiaoResp resp) {
        // On success the caller gets RESULT_OK and this screen closes; a failed response leaves
        // the screen open with no message.
        if (resp.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showNumberOfBuyGoods(NumOfGoodsResp resp) {
        resp.getData();
    }

    private void showPopWindow() {
        // Only one popup exists at a time: a showing one is dismissed before the new one replaces
        // mPopWindow.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        View contentView = View.inflate(context, R.layout.pop_mem_auth_enter, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The three auth options differ only in the type code. Each passes the current
        // authentication status and the member info to MemberAuthActivity and then closes the
        // popup.
        contentView.findViewById(R.id.tv_person_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MemberAuthActivity.class);
                intent.putExtra("intent_type_key", MemberAuthActivity.NORMAL_MEMBER_AUTH_CODE);
                intent.putExtra("member_auth_status_key", userInfo.getMemberAuth());
                intent.putExtra("item", userInfo);
                startActivity(intent);
                if (mPopWindow != null) mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_enterprise_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MemberAuthActivity.class);
                intent.putExtra("intent_type_key", MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE);
                intent.putExtra("member_auth_status_key", userInfo.getMemberAuth());
                intent.putExtra("item", userInfo);
                startActivity(intent);
                if (mPopWindow != null) mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_broke_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MemberAuthActivity.class);
                intent.putExtra("intent_type_key", MemberAuthActivity.BROKER_MEMBER_AUTH_CODE);
                intent.putExtra("member_auth_status_key", userInfo.getMemberAuth());
                intent.putExtra("item", userInfo);
                startActivity(intent);
                if (mPopWindow != null) mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) mPopWindow.dismiss();
            }
        });
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup fills the screen and is anchored at the top of the activity's content view.
        mPopWindow.showAtLocation((View) context.findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    /**
     * Pages over a fixed list of ImageViews that were created up front; the pager adds and removes
     * these same instances instead of making new views.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        ArrayList<ImageView> imgs;

        public ImagePagerAdapter(ArrayList<ImageView> ivs) {
            this.imgs = ivs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough to match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imgs.get(position));
            return imgs.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance that instantiateItem added at that position, so the view
            // can be added again when the page returns.
            container.removeView(imgs.get(position));
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a still-visible popup before the window it is attached to goes away.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        super.onDestroy();
    }
}
