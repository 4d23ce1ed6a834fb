/*
 * Screen for one tree variety, whose id and name come from the launching Intent. From it a seller
 * searches stock, opens related screens, and scans QR codes for stock-in or stock-out. A
 * SellerContract.Presenter, registered through setPresenter and started on every onResume, reports
 * back through the show* callbacks. Those callbacks cache the dialog option lists and fill the
 * count banner, the recommended-member list and the member header. Menu taps and text search only
 * build Intents. A scan returns through onActivityResult and is checked against the variety named
 * by the code's first three digits before the presenter validates it with the request code.
 */
package com.zennerel.app.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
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
import com.zennerel.app.garden.ui.MyGardenActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.order.ui.SaleRecordActivity;
import com.zennerel.app.product.SellerContract;
import com.zennerel.app.product.adapter.MembersAdapter;
import com.zennerel.app.product.adapter.SellerStaticAdapter;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.product.presenter.SellerPresenter;
import com.zennerel.app.purchase.ui.DeliveryActivity;
import com.zennerel.app.purchase.ui.PurchaseCenterActivity;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.tree.ui.EditTreeActivity2;
import com.zennerel.app.tree.ui.MyTreeActivity;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.QRCodeUtil;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.DividerGridItemDecoration;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;
import com.zennerel.app.widgets.dialog.DlgSeniorSearch;
import com.zennerel.app.widgets.zxing.ActScan;

import java.util.List;

public class SellerActivity extends BaseActivity implements SellerContract.View {
    /**
     * Intent extra keys a launcher uses to supply the variety; a missing id reads as 0 and a
     * missing name as null.
     */
    public static final String VARIETY_NAME_KEY = "variety_name_key";
    public static final String VARIETY_ID_KEY = "variety_key";
    /**
     * Request codes for the two scan flows; onActivityResult forwards whichever one came back to
     * validateQRCode unchanged.
     */
    private static final int IN_STORAGE_CODE = 100;
    private static final int OUT_STORAGE_CODE = 200;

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
    @BindView(R.id.menu_recyclerView)
    RecyclerView menuRecyclerView;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.user_img_ic)
    CircleImageView userImgIc;
    @BindView(R.id.garden_name)
    TextView gardenName;
    @BindView(R.id.member_ll)
    LinearLayout memberLl;

    /**
     * Set only through setPresenter and null until that call.
     */
    private SellerContract.Presenter mPresenter;

    /**
     * Option lists for the advanced search dialog, cached from presenter callbacks; each stays
     * null until its first accepted response and keeps its last accepted value after a rejected
     * one.
     */
    private List<ProvinceBean> provinces;
    private List<PublishSeedFormResp.DataBean> formData;
    private List<PlantModeResp.DataBean> plantModeData;
    private List<PublishSeedKindResp.DataBean> variety2Data;

    private int varietyId;//品种id
    private String varietyName;//品种名

    /**
     * Maps the three-digit prefix of a scanned code to a variety name; built once in initView.
     */
    private SparseArray<String> sparseArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        varietyId = getIntent().getIntExtra(VARIETY_ID_KEY, 0);
        varietyName = getIntent().getStringExtra(VARIETY_NAME_KEY);
        // The presenter gets the same variety id; the instance is not stored here, and mPresenter
        // is assigned only via setPresenter.
        new SellerPresenter(this, varietyId);
        // initView reads the bound view fields, so it runs only after super.onCreate.
        initView();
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
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_buyer);
    }

    private void initView() {
        setStaticRecyclerView();
        mHeadbar.initTitle(varietyName);
        // Java string concatenation turns a null variety name into the text null in this prompt.
        tvPrompt.setText("已认证" + varietyName + "卡位会员推荐");
        setEtSearchListener();

        sparseArray = generateTypes();

        etSearchTree.setHint("搜索苗木");
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendRecyclerView.addItemDecoration(new LineDecoration(LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
    }

    /**
     * Public and static so other code can reuse the same prefix table. Keys run from 101 to 124
     * with 122 absent, and looking up an absent key returns null.
     */
    public static SparseArray<String> generateTypes() {
        SparseArray<String> sparseArray = new SparseArray<>();

        sparseArray.put(101, "香樟");
        sparseArray.put(102, "桂花");
        sparseArray.put(103, "栾树");
        sparseArray.put(104, "银杏");
        sparseArray.put(105, "樱花");
        sparseArray.put(106, "罗汉松");
        sparseArray.put(107, "红枫");
        sparseArray.put(108, "大叶女贞");
        sparseArray.put(109, "紫薇");
        sparseArray.put(110, "国槐");
        sparseArray.put(111, "鸡爪槭");
        sparseArray.put(112, "红叶石楠");
        sparseArray.put(113, "白蜡");
        sparseArray.put(114, "球类");
        sparseArray.put(115, "朴树");
        sparseArray.put(116, "榉树");
        sparseArray.put(117, "海棠");
        sparseArray.put(118, "法桐");
        sparseArray.put(119, "造型类");
        sparseArray.put(120, "无患子");
        sparseArray.put(121, "茶花");
        sparseArray.put(123, "杨梅");
        sparseArray.put(124, "色块苗");

        return sparseArray;
    }

    private void setEtSearchListener() {
        etSearchTree.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // Reacts to the keyboard's search action or an Enter key event; event is null for
                // plain IME actions, hence the null check. Returning true marks the action as
                // handled, and false leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索苗木
                    isDone = true;
                    // An empty trimmed query is still sent, so ProductListActivity can receive an
                    // empty search string.
                    String searchTreeData = etSearchTree.getText().toString().trim();
                    Intent intent = new Intent(SellerActivity.this, ProductListActivity.class);
                    intent.putExtra("variety_id_key", varietyId);
                    intent.putExtra("search_tree_key", searchTreeData);
                    intent.putExtra("varietyName", varietyName);
                    startActivity(intent);
                }
                return isDone;
            }
        });
    }

    private void setStaticRecyclerView() {
        // Three-column grid of fixed menu entries; the switch below handles entry ids 0 to 8 and
        // ignores any other id.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        SellerStaticAdapter sellerStaticAdapter = new SellerStaticAdapter(this);
        menuRecyclerView.setAdapter(sellerStaticAdapter);
        menuRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.rv_decoration_one_px_grid_shape));

        sellerStaticAdapter.setOnItemClickListener(new SellerStaticAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, View view) {
                Intent intent;
                // Every entry except 5 and 6 requires a logged-in user (getLoggedInUser non-null) and
                // otherwise opens LoginActivity instead.
                switch (id) {
                    case 0:
                        //我的苗圃
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(SellerActivity.this, MyGardenActivity.class);
                            // Each destination reads the variety under its own extra key
                            // (varietyId, id, vid, variety_id_key), so a key change here must
                            // match the receiving screen.
                            intent.putExtra("varietyId", varietyId);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        //我的苗木
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(SellerActivity.this, MyTreeActivity.class);
                            intent.putExtra("id", varietyId);
                            intent.putExtra("vname", varietyName);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        //编辑苗木
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(SellerActivity.this, EditTreeActivity2.class);
                            intent.putExtra("vid", varietyId);
                            intent.putExtra("vname", varietyName);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        //采苗信息
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(SellerActivity.this, PurchaseCenterActivity.class);
                            intent.putExtra("variety_id_key", varietyId);
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        //我的销售记录
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(SellerActivity.this, SaleRecordActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        //多多智库
                        String url = Constants.WEBLINK_HOST + "/News/AppList";
                        Intent it = new Intent(SellerActivity.this, DuoDuoActivity.class);
                        it.putExtra("url", url);
                        it.putExtra("title", "多多智库");
                        startActivity(it);
                        break;
                    case 6:
                        intent = new Intent(SellerActivity.this, MainActivity.class);
                        intent.putExtra("selected_key", 1);
                        startActivity(intent);
                        break;
                    case 7:
                        //入库
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent openCameraIntent = new Intent(SellerActivity.this, ActScan.class);
                            // Started for a result so the scan comes back to onActivityResult
                            // tagged with IN_STORAGE_CODE; the stock-out entry below differs only
                            // in its request code.
                            startActivityForResult(openCameraIntent, IN_STORAGE_CODE);
                        }
                        break;
                    case 8:
                        //出库
                        if (App.getInstance().getLoggedInUser() == null) {
                            intent = new Intent(SellerActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent openCameraIntent = new Intent(SellerActivity.this, ActScan.class);
                            startActivityForResult(openCameraIntent, OUT_STORAGE_CODE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not only after creation; the null check covers a resume
        // before setPresenter has been called.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(SellerContract.Presenter presenter) {
        // checkNotNull rejects null, so mPresenter is non-null once this has run.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    @OnClick({R.id.et_search_tree, R.id.ib_extend, R.id.prompt_tv, R.id.scrollView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_extend:
                showSpecifyPopWindow();
                break;
            case R.id.prompt_tv:
                //卡位会员推荐
                Intent i = new Intent(context, KaweiRecommendActivity.class);
                i.putExtra("varietyId", varietyId);
                i.putExtra("varietyName", varietyName);
                startActivity(i);
                break;
        }
    }

    private void showSpecifyPopWindow() {
        // The dialog opens only once all three option lists have arrived non-empty; until then,
        // tapping the extend button does nothing.
        if (formData != null && formData.size() != 0 && plantModeData != null && plantModeData.size() != 0
                && variety2Data != null && variety2Data.size() != 0) {
            DlgSeniorSearch dlg = new DlgSeniorSearch(context, formData, plantModeData,
                    variety2Data, provinces, varietyId, varietyName);
            dlg.setBtnClickListener(new ICallBack() {
                @Override
                public void callBack(Object object) {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    TreeListReq req = (TreeListReq) object;
                    intent.putExtra("advance_search_key", req);
                    intent.putExtra("variety_id_key", varietyId);
                    intent.putExtra("varietyName", varietyName);
                    startActivity(intent);
                }
            });
            dlg.show();
        }
    }

    @Override
    public void setUpAddressSpinner(List<ProvinceBean> pro) {
        provinces = pro;
    }

    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        // A failed response or null data leaves the cached list as it was; the two callbacks below
        // follow the same rule.
        if (resp.isSuccess() && resp.getData() != null) {
            formData = resp.getData();
        }
    }

    @Override
    public void showPlantMode(PlantModeResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            plantModeData = resp.getData();
        }
    }

    @Override
    public void showSeedKind(PublishSeedKindResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            variety2Data = resp.getData();
        }
    }

    @Override
    public void showTreeAndGardenQuantity(TreeAndGardenQuantityResp resp) {
        // Only non-null data is checked here, not success; when data is null the banner keeps its
        // previous text.
        if (resp.getData() != null) {
            int gardenCount = resp.getData().getGardenCount();
            int seedCount = resp.getData().getSeedCount();
            String text = "目前" + varietyName + "数量" + String.valueOf(seedCount) + "棵,苗圃" + String.valueOf(gardenCount) + "个";
            SpannableString spannableString = new SpannableString(text);

            // Each span starts at the length of the text before a number and ends after that
            // number's digits, so only the two counts are coloured. With a two-character name, 35
            // trees and 4 nurseries, the text before the first count is 6 characters, so the first
            // span covers 6 to 8. The 4-character label after it places the second span at 12 to
            // 13.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_56b279)), ("目前" + varietyName + "数量").length(), ("目前" + varietyName + "数量" + String.valueOf(seedCount)).length(), spannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_56b279)), ("目前" + varietyName + "数量" + String.valueOf(seedCount) + "棵,苗圃").length(), ("目前" + varietyName + "数量" + String.valueOf(seedCount) + "棵,苗圃" + String.valueOf(gardenCount)).length(), spannableString.SPAN_INCLUSIVE_EXCLUSIVE);

            tvNotify.setText(spannableString);
        }
    }

    @Override
    public void showMembers(final MemberResp resp) {
        // Builds a new adapter on every call instead of updating the existing one.
        MembersAdapter membersAdapter = new MembersAdapter(this, resp.getData());
        recommendRecyclerView.setAdapter(membersAdapter);
        membersAdapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(context, EnterpriseActivity.class);
                // pos indexes the same resp list the adapter was built from, captured as final, so
                // the tapped row and its garden id stay aligned.
                intent.putExtra("garden_id_key", resp.getData().get(pos).getGardenId());
                intent.putExtra("varietyName", varietyName);
                intent.putExtra("vid", varietyId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored; only RESULT_OK results are read.
        if (resultCode == Activity.RESULT_OK) {
            try {
                String scanResult = data.getExtras().getString("result");
                String QRCode = QRCodeUtil.getCompatQRCode(scanResult);
                // The first three characters of the normalised code form the variety key; for
                // example, a code starting with 105 looks up key 105. A code shorter than three
                // characters or with non-digits throws, and the exception is caught below.
                int type = Integer.parseInt(QRCode.substring(0, 3));
                String name = sparseArray.get(type);
                // An unknown prefix yields null from the SparseArray, which never equals the name,
                // so it shows the same warning as a wrong variety.
                if (!varietyName.equals(name)) {
                    toast("请扫描正确的二维码");
                    return;
                }
                // getLoggedInUser is read without a null check; the scanner is only launched for a
                // logged-in user.
                mPresenter.validateQRCode(QRCode, "" + ((App) getApplication()).getLoggedInUser().getMemberId(), requestCode);
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                toast("请扫描正确的二维码");
            }
        }
    }

    @Override
    public void showQueryTreeId(String QRCode, String id) {
        // The "0" branch opens the tree form with the scanned code and no tree id. Any other id
        // opens that tree and must be numeric, because Integer.valueOf throws otherwise.
        if ("0".equals(id)) {
            //跳转填写苗木信息（新增苗木）
            Intent intent = new Intent(this, EditTreeActivity2.class);
            intent.putExtra("vid", varietyId);
            intent.putExtra("vname", varietyName);
            intent.putExtra("qrcode", QRCode);
            startActivity(intent);
        } else {
            //编辑苗木
            Intent intent = new Intent(context, EditTreeActivity2.class);
            intent.putExtra("tree_id_key", Integer.valueOf(id));
            intent.putExtra("vid", varietyId);
            intent.putExtra("vname", varietyName);
            startActivity(intent);
        }
    }

    @Override
    public void showOutResult(String QRCode, String id, boolean isSuccess) {
        if (!isSuccess) {
            toast("请扫描已入库的苗木");
        } else {
            // A successful check with a null id stops with a message instead of starting
            // DeliveryActivity.
            if (id == null) {
                toast("该苗木未审核通过");
                return;
            }
            Intent intent = new Intent(this, DeliveryActivity.class);
            // The id goes in as a String here, while showQueryTreeId puts an Integer under the
            // same key.
            intent.putExtra("tree_id_key", id);
            startActivity(intent);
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
    public void showIsMember(IsMemberResp resp) {
        // For a member, the header is shown and member info is requested for the current user; for
        // a non-member, the header is hidden.
        if (resp.isData()) {
            memberLl.setVisibility(View.VISIBLE);
            User user = App.getInstance().getLoggedInUser();
            mPresenter.getMemberInfo(user);
        } else {
            memberLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMemberInfo(MemberInfoResp resp) {
        if (resp.isSuccess()) {
            MemberInfoResp.DataBean bean = resp.getData();
            gardenName.setText(bean.getMemberName());
            // The avatar loads into a SimpleTarget sized 200 by 200 and is set by hand once ready,
            // with the placeholder shown while it loads.
            Glide.with(this)
                    .load(bean.getHeadPortrait())
                    .placeholder(R.drawable.image)
                    .crossFade()
                    .override(200, 200)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            userImgIc.setImageDrawable(resource);
                        }
                    });
        } else {
            // On failure, the server message is shown and the previous name and avatar stay in
            // place.
            toast(resp.getMsg());
        }
    }
}
