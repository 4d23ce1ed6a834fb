/*
 * Shows the buyer home screen for one plant variety, whose id and name arrive as intent extras,
 * and starts most buyer flows from it. onCreate reads the extras, builds a BuyerPresenter with
 * this view and the id, sets up the menu grid, search box and recommendation list, then starts the
 * presenter if setPresenter has supplied one. The presenter answers through the BuyerContract.View
 * callbacks: three cache the form, plant-mode and species lists the advanced-search dialog needs,
 * and others fill the count banner, the member list and the member header. Scanned QR codes return
 * through onActivityResult and are checked locally before the presenter validates them.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zennerel.app.DuoDuoActivity;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.product.BuyerContract;
import com.zennerel.app.product.adapter.BuyerStaticAdapter;
import com.zennerel.app.product.adapter.MembersAdapter;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.presenter.BuyerPresenter;
import com.zennerel.app.purchase.ui.MyPurchaseActivity;
import com.zennerel.app.purchase.ui.NewPurchaseActivity2;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.QRCodeUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.DividerGridItemDecoration;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.zennerel.app.widgets.dialog.DlgSeniorSearch;
import com.zennerel.app.widgets.zxing.ActScan;

import java.util.List;

public class BuyerActivity extends BaseActivity implements BuyerContract.View {

    /**
     * These fields must stay non-private because the view binder assigns them directly.
     */
    @BindView(R.id.menu_recyclerView)
    RecyclerView menuRecyclerView;
    @BindView(R.id.et_search_tree)
    TextView etSearchTree;
    @BindView(R.id.ib_extend)
    ImageButton ibExtend;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.prompt_tv)
    TextView tvPrompt;
    @BindView(R.id.recommond_recyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.user_img_ic)
    CircleImageView userImgIc;
    @BindView(R.id.garden_name)
    TextView gardenName;
    @BindView(R.id.member_ll)
    LinearLayout memberLl;

    private BuyerContract.Presenter mPresenter;

    /**
     * Filled by showSeedForm, showPlantMode and showSeedKind. Each stays null until a successful
     * non-null response, and the advanced-search dialog will not open while any of them is null or
     * empty.
     */
    private List<PublishSeedFormResp.DataBean> formData;
    private List<PlantModeResp.DataBean> plantModeData;//栽培方式
    private List<PublishSeedKindResp.DataBean> variety2Data;//物种
    /**
     * Set by setUpAddressSpinner and handed to the advanced-search dialog.
     */
    private List<ProvinceBean> provinces;

    /**
     * Defaults to 0, and varietyName to null, when the starting intent lacks the extras. Both are
     * passed on to most screens opened from here.
     */
    private int varietyId;//物种ID
    private String varietyName;
    public static final String VARIETY_ID_KEY = "variety_key";
    public static final String VARIETY_NAME_KEY = "variety_name_key";

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_buyer);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        varietyId = getIntent().getIntExtra(VARIETY_ID_KEY,0);
        varietyName = getIntent().getStringExtra(VARIETY_NAME_KEY);
        // The presenter is not stored here. mPresenter is assigned only through setPresenter, so
        // start() below runs only if that call happened while this constructor ran.
        new BuyerPresenter(this,varietyId);
        // Views are set up before start() so that callbacks triggered by start find their layout
        // managers and adapters in place.
        initView();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    private void initView() {
        setStaticRecyclerView();
        tvPrompt.setText("已认证" + varietyName + "卡位会员推荐");
        etSearchTree.setHint("搜索苗木");
        mHeadbar.initTitle(varietyName);
        setEtSearchListener();
        //设置推荐列表
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendRecyclerView.addItemDecoration(new LineDecoration(1,getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
    }

    private void setEtSearchListener() {
        etSearchTree.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean state = false;
                // Either the keyboard's search action or an Enter key-down triggers a search. The
                // method returns true only then, so other actions keep their default handling. An
                // empty trimmed query is still sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchTree = etSearchTree.getText().toString().trim();
                    Intent intent = new Intent(BuyerActivity.this,ProductListActivity.class);
                    intent.putExtra("search_tree_key",searchTree);
                    intent.putExtra("variety_id_key",varietyId);
                    intent.putExtra("varietyName",varietyName);
                    startActivity(intent);
                    state = true;
                }
                return state;
            }
        });
    }

    private void setStaticRecyclerView() {
        // Three tiles per row.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        BuyerStaticAdapter adapter = new BuyerStaticAdapter(this,varietyName);
        menuRecyclerView.addItemDecoration(new DividerGridItemDecoration(this,R.drawable.rv_decoration_one_px_grid_shape));
        menuRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BuyerStaticAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Positions follow BuyerStaticAdapter's item order. Cases 0–2 need a logged-in
                // user (getLoggedInUser() non-null) and otherwise open LoginActivity. Cases 3–5 need no
                // login. Any other position does nothing.
                switch (position){
                    case 0://求购
                        if(App.getInstance().getLoggedInUser() == null){
                            Intent i = new Intent(BuyerActivity.this,LoginActivity.class);
                            startActivity(i);
                        }else{
                            // These screens get the variety under "vid"/"vname", while
                            // ProductListActivity gets "variety_id_key"/"varietyName"; each key
                            // must match what its receiver reads.
                            Intent intent = new Intent(BuyerActivity.this,NewPurchaseActivity2.class);
                            intent.putExtra("vid",varietyId);
                            intent.putExtra("vname",varietyName);
                            startActivity(intent);
                        }
                        break;
                    case 1://我的发布
                        if(App.getInstance().getLoggedInUser() == null){
                            Intent i = new Intent(BuyerActivity.this,LoginActivity.class);
                            startActivity(i);
                        }else{
                            Intent intent1 = new Intent(BuyerActivity.this,MyPurchaseActivity.class);
                            intent1.putExtra("vid",varietyId);
                            startActivity(intent1);
                        }
                        break;
                    case 2://我的订单
                        if(App.getInstance().getLoggedInUser() == null){
                            Intent i = new Intent(BuyerActivity.this,LoginActivity.class);
                            startActivity(i);
                        }else{
                            Intent intent2 = new Intent(BuyerActivity.this,MyOrderActivity.class);
                            startActivity(intent2);
                        }
                        break;
                    case 3://苗圃
                        Intent intent4 = new Intent(BuyerActivity.this,ProductListActivity.class);
                        intent4.putExtra("variety_id_key",varietyId);
                        intent4.putExtra("varietyName",varietyName);
                        startActivity(intent4);
                        break;
                    case 4://扫一扫
                        Intent intent5 = new Intent(BuyerActivity.this,ActScan.class);
                        // Request code 100 ties this scan to the check in onActivityResult, so
                        // both values must change together.
                        startActivityForResult(intent5, 100);

                        break;
                    case 5://多多智库
                        String url = Constants.WEBLINK_HOST + "/News/AppList";
                        Intent it = new Intent(BuyerActivity.this, DuoDuoActivity.class);
                        it.putExtra("url", url);
                        it.putExtra("title", "多多智库");
                        startActivity(it);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or from a cancelled scan, are ignored here.
        if(requestCode == 100 && resultCode == RESULT_OK){
            String result = data.getStringExtra("result");
            try{
                // The first three characters of the normalised code are parsed as a number and
                // mapped to a variety name; a code starting "012" gives vid 12. A name that
                // differs from this screen's variety shows the same toast as any exception in this
                // chain, such as text that is too short or not numeric.
                int vid = Integer.parseInt(QRCodeUtil.getCompatQRCode(result).substring(0,3));
                String sellerName = SellerActivity.generateTypes().get(vid);
                if(!varietyName.equals(sellerName)){
                    toast("请扫描正确的二维码");
                }else{
                    // Only a code that matches this screen's variety reaches the presenter, which
                    // replies through validateResult.
                    mPresenter.validateQRCode(result);
                }
            }catch (Exception e){
                toast("请扫描正确的二维码");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    /**
     * 验证二维码解析的tree_id
     * */
    @Override
    public void validateResult(QRCode2TreeIdResp resp) {
        try{
            if(resp.isSuccess()){
                String tid = resp.getData();
                // A tree id of "0" or empty opens nothing and shows no message. A non-numeric id
                // throws in parseInt and ends in the catch's failure toast.
                if(!"0".equals(tid) && !StringUtil.isEmpty(tid)){
                    Intent intent1 = new Intent(this, ProductDetailActivity.class);
                    intent1.putExtra("tree_id_key", Integer.parseInt(tid));
                    startActivity(intent1);
                }
            }else{
                toast("解析二维码失败");
            }
        }catch (NumberFormatException e){
            toast("解析二维码失败");
        }
    }

    @Override
    public void showSeedKind(PublishSeedKindResp resp) {
        // A failed or empty-data response leaves the earlier list in place, so a later failure
        // never clears a list already loaded.
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                variety2Data = resp.getData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setPresenter(BuyerContract.Presenter presenter) {
        // Rejects a null presenter; this is the only place mPresenter is set.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
    }

    @Override
    @OnClick({R.id.ib_extend, R.id.recommond_recyclerView, R.id.scrollView, R.id.btn_commit, R.id.prompt_tv})
    public void onClick(View view) {
        // Clicks on recommond_recyclerView, scrollView and btn_commit are forwarded here by the
        // binder but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.ib_extend:
                showSpecifyPopWindow();
                //展开更多(高级搜索)
                break;
            case R.id.prompt_tv:
                Intent i = new Intent(context,KaweiRecommendActivity.class);
                i.putExtra("varietyId",varietyId);
                i.putExtra("varietyName",varietyName);
                startActivity(i);
                break;
        }
    }

    private void showSpecifyPopWindow() {
        // Returns without any message until all three cached lists hold at least one entry;
        // provinces is not part of this check.
        if(formData == null || formData.size() == 0
                || plantModeData == null || plantModeData.size() == 0
                || variety2Data == null || variety2Data.size() == 0)
            return;
        DlgSeniorSearch dlg = new DlgSeniorSearch(context,formData,plantModeData,variety2Data,provinces,varietyId,varietyName);
        // The dialog hands back its filled request object, which is cast to TreeListReq and sent
        // to the product list along with the variety extras. An object of another type would throw
        // ClassCastException here.
        dlg.setBtnClickListener(new ICallBack() {
            @Override
            public void callBack(Object o) {
                Intent intent = new Intent(BuyerActivity.this,ProductListActivity.class);
                intent.putExtra("advance_search_key",(TreeListReq)o);
                intent.putExtra("variety_id_key",varietyId);
                intent.putExtra("varietyName",varietyName);
                startActivity(intent);
            }
        });
        dlg.show();
    }

    @Override
    public void setUpAddressSpinner(List<ProvinceBean> pro) {
        this.provinces = pro;
    }

    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                formData = resp.getData();
            }
        }
    }

    @Override
    public void showPlantMode(PlantModeResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                plantModeData = resp.getData();
            }
        }
    }

    @Override
    public void showTreeAndGardenQuantity(TreeAndGardenQuantityResp resp) {
        // Nothing changes when data is null, so the banner keeps its previous text.
        if(resp.getData() != null){

            int gardenCount = resp.getData().getGardenCount();
            int seedCount = resp.getData().getSeedCount();
            String content = "目前" + varietyName + "数量" + String.valueOf(seedCount) + "棵,苗圃" + String.valueOf(gardenCount) + "个";
            SpannableString spannableString = new SpannableString(content);
            // The two counts are coloured by measuring prefix lengths. With a two-character
            // variety name, seedCount 15 and gardenCount 3, the text before the seed count is 6
            // characters, so the first span covers 6 to 8 ("15"). The text before the garden count
            // is 6 + 2 + 4 = 12, so the second span covers 12 to 13 ("3"). Any edit to the text
            // pieces must be mirrored in these bounds.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_56b279)),("目前" + varietyName + "数量").length(),("目前" + varietyName + "数量"+  String.valueOf(seedCount)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_56b279)),("目前" + varietyName + "数量"+  String.valueOf(seedCount) + "棵,苗圃").length(),("目前" + varietyName + "数量"+  String.valueOf(seedCount) + "棵,苗圃"+ String.valueOf(gardenCount)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNotify.setText(spannableString);
        }

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    public void showMembers(final MemberResp resp) {
        // The click handler looks up the member by position in resp.getData(), so the adapter must
        // show that list in the same order; the final parameter keeps the response reachable from
        // the listener.
        MembersAdapter adapter = new MembersAdapter(this,resp.getData());
        recommendRecyclerView.setAdapter(adapter);
        adapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(context,EnterpriseActivity.class);
                intent.putExtra("garden_id_key",resp.getData().get(position).getGardenId());
                intent.putExtra("varietyName",varietyName);
                intent.putExtra("vid",varietyId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showIsMember(IsMemberResp resp) {
        // For members, the header is shown and the presenter is asked for the logged-in user's
        // details, which come back in showMemberInfo. Otherwise the header is hidden entirely.
        if(resp.isData()){
            memberLl.setVisibility(View.VISIBLE);
            User user = App.getInstance().getLoggedInUser();
            mPresenter.getMemberInfo(user);
        }else{
            memberLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMemberInfo(MemberInfoResp resp) {
        if(resp.isSuccess()){
            MemberInfoResp.DataBean bean = resp.getData();
            gardenName.setText(bean.getMemberName());
            // The image is requested at 200x200 and set on userImgIc by the custom target only
            // once the resource is ready.
            Glide.with(this).load(bean.getHeadPortrait()).placeholder(R.drawable.image).crossFade().override(200,200).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    userImgIc.setImageDrawable(resource);
                }
            });
        }else{
            // On failure the server's message is shown, and the header keeps whatever it showed
            // before.
            toast(resp.getMsg());
        }

    }
}
