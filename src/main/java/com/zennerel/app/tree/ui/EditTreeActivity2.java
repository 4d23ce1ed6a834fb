/*
 * Screen for creating a new tree record or editing an existing one; the mode depends on whether
 * the launching intent carries a nonzero tree ID. onCreate builds a presenter and asks it to
 * start. The presenter calls back through the show methods with the lookup lists (gardens,
 * second-level varieties, plant modes, forms) and, when editing, the tree's details. Drop-down
 * choices, loaded details and typed fields are all written into the shared seedBean. Saving
 * validates the fields and then takes one of three routes: store the request as JSON in the local
 * database, save with web image paths only, or upload local images first and then publish through
 * the presenter. Photos come from a picker gated by camera and storage permissions, are held by
 * the image grid's adapter, and are read back from it at save time.
 */
package com.zennerel.app.tree.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.garden.ui.NewGardenActivity;
import com.zennerel.app.model.SaveTreeMO;
import com.zennerel.app.model.TreeImageBufInfo;
import com.zennerel.app.model.daos.SaveTreeDao;
import com.zennerel.app.product.adapter.PublishProductAdapter;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.product.ui.SellerActivity;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.tree.CreateTreeContract;
import com.zennerel.app.tree.adapter.EditTreeSpecAdapter;
import com.zennerel.app.tree.bean.DeleteTreeReq;
import com.zennerel.app.tree.bean.DeleteTreeResp;
import com.zennerel.app.tree.bean.SaveTreeDesc;
import com.zennerel.app.tree.presenter.CreateTreePresenter;
import com.zennerel.app.utils.FileManagerUtils;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.QRCodeUtil;
import com.zennerel.app.utils.QiNiuUtil;
import com.zennerel.app.utils.SelectPhotoUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.utils.TreeDataBufUtil;
import com.zennerel.app.utils.ViewUtils;
import com.zennerel.app.utils.luban.ImageCompressManager;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.zxing.ActScan;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EditTreeActivity2 extends BaseActivity implements CreateTreeContract.View, View.OnClickListener {

    /**
     * Intent extra holding the tree being edited. A missing extra reads as 0, which puts the
     * screen in create mode.
     */
    public static final String TREE_ID_KEY = "tree_id_key";
    private EditTreeActivity2 context = this;
    /**
     * Request codes for the QR scan and new-garden screens; onActivityResult dispatches on them.
     * The photo picker result is matched by a separate literal there.
     */
    private static final int SCALL_QRCODE_REQUEST_CODE = 300;
    private static final int CRATE_GARDEN_REQUEST_CODE = 400;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.rvImage)
    RecyclerView mRvImage;
    @BindView(R.id.tvQRCode)
    TextView mTvQRCode;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.spGarden)
    TextView mSpGarden;
    @BindView(R.id.tv_plant_mode)
    TextView mTvPlantMode;
    @BindView(R.id.spPlant)
    TextView mSpPlant;
    @BindView(R.id.spForm)
    TextView mSpForm;
    @BindView(R.id.lvDetail)
    ListView mLvDetail;
    @BindView(R.id.etNumber)
    EditText mEtNumber;
    @BindView(R.id.etPriceKg)
    EditText mEtPriceKg;
    @BindView(R.id.etPriceCar)
    EditText mEtPriceCar;
    @BindView(R.id.etInfo)
    EditText mEtInfo;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvDelete)
    TextView mTvDelete;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.srcoll_view)
    ScrollView mSrcollView;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvVariety)
    TextView mTvVariety;
    @BindView(R.id.spSecondVariety)
    TextView spSecondVariety;
    @BindView(R.id.price_kg_ll)
    LinearLayout priceKgLl;
    @BindView(R.id.spFirstNeed)
    TextView spFirstNeed;
    @BindView(R.id.spIsCantainTxt)
    TextView spIsCantainTxt;
    @BindView(R.id.spIsPush)
    TextView spIsPush;
    @BindView(R.id.isUpload)
    TextView isUpload;

    private AlertDialog alertDialog;
    /**
     * The drop-down currently shown. Each click handler replaces it, and its item listener
     * dismisses it through this field, so only the most recent spinner is reachable.
     */
    private MySpinner curSpinner;

    /**
     * Lookup lists filled by the presenter's show callbacks. While one is null or empty, the
     * matching click offers a reload (or a new garden) instead of a drop-down.
     */
    private List<GardenListResp.DataBean> gardens;
    private List<PublishSeedKindResp.DataBean> seedKinds;
    List<FilterConditionResp.DataBean> plantModes;
    private List<PublishSeedFormResp.DataBean> seedForms;
    /**
     * Shared by both price watchers. While it is true, a watcher that sees a nonempty change with
     * the other operand present clears it instead of recomputing the car price.
     */
    private boolean isFirLoadData;
    private EditTreeSpecAdapter specAdapte;
    private String varietyName;
    private int varietyId;
    private int seedId;
    /**
     * Request body built up across the screen: spinner choices, loaded details, create-mode
     * defaults and save all write into this one object, and save sends it.
     */
    SaveTreeReq.SeedBean seedBean = new SaveTreeReq.SeedBean();

    private PublishProductAdapter rvAdapter;
    /**
     * Backing list of the image grid, passed to rvAdapter. showTreeDetail rewrites it in place and
     * then asks the adapter to refresh.
     */
    private List<PublishProductAdapter.Item> ivData = new ArrayList<>();
    private CreateTreeContract.Presenter mPresenter;
    List<PublishSeedSpecResp.DataBean> specDatas = new ArrayList<>();
    /**
     * Name of the chosen form; together with varietyName it decides whether the per-centimetre
     * price row is shown. It starts empty so that isHidePriceKg can call equals on it before any
     * form is chosen.
     */
    private String curForm = "";
    /**
     * ID-to-name table of varieties, used to check a scanned code's three-character prefix against
     * the current variety.
     */
    private SparseArray<String> sparseArray;
    /**
     * Set by showTreeDetail so that the next spec response goes through fillStarData instead of
     * replacing the rows; showSpecsList resets it after one use.
     */
    private boolean isFirstLoadSpecs = false;
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0x02;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 0x04;

    private boolean isImgLoctionSave = true;//true 批量 false 立即
    /**
     * While true, a new tree is saved to the local database instead of being published, and
     * initView leaves the upload toggle row hidden.
     */
    private boolean isDataLocationSave = true;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_edit_tree2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The variety ID and tree ID both default to 0 when their extras are missing; a tree ID of
        // 0 means create mode.
        varietyId = getIntent().getIntExtra("vid", 0);
        varietyName = getIntent().getStringExtra("vname");
        seedId = getIntent().getIntExtra(TREE_ID_KEY, 0);
        // The presenter instance is not kept here. mPresenter is assigned only in setPresenter,
        // and the following lines need it to be set already.
        new CreateTreePresenter(this, varietyId, seedId, this);
        mPresenter.setUseLocalData(true);
        // Replaces the field's initial true. Unless the upload toggle flips it back, an edited
        // tree uploads local images before saving, and showPublishResult clears the image cache
        // instead of storing images locally.
        isImgLoctionSave = false;
        initImage();
        initView();
        // Called last because its results fill the adapters and views created above.
        mPresenter.start();
    }

    /**
     * Create mode when no tree ID was passed. It hides delete, status and time, applies the flag
     * defaults, and sends saves to local storage.
     */
    private boolean isCreateTree() {
        return seedId == 0;
    }

    private void initView() {
        specAdapte = new EditTreeSpecAdapter(this, specDatas);
        mLvDetail.setAdapter(specAdapte);
        // Watcher attached to an edit text inside the spec adapter. A change is multiplied by the
        // per-centimetre price and truncated to an int to give the car price; for example, 2.5 and
        // 3 give 7.5, shown as 7.
        specAdapte.setEditTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String priceKg = mEtPriceKg.getText().toString();
                if (charSequence.length() > 0 && !TextUtils.isEmpty(priceKg)) {
                    if (!isFirLoadData) {
                        // Both texts must parse as numbers; Double.valueOf throws
                        // NumberFormatException otherwise.
                        mEtPriceCar.setText((int) (Double.valueOf(charSequence.toString()) * Double.valueOf(priceKg)) + "");
                    }
                    // Cleared on any nonempty change that has a price present, even when the
                    // recompute was skipped, so only one recompute is suppressed after loading.
                    isFirLoadData = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Built once here; onActivityResult reads it to validate scanned codes.
        sparseArray = SellerActivity.generateTypes();
        // Create mode sets the three yes/no flags to 1, the first option of each drop-down. In
        // edit mode they come from showTreeDetail instead.
        if (isCreateTree()) {
            mTvDelete.setVisibility(View.GONE);
            llStatus.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            seedBean.setIsFollowFirstParty(1);
            seedBean.setIsPublish(1);
            seedBean.setWithTax(1);
        }
        seedBean.setVarietyId(varietyId);

        findViewById(R.id.qrcode_btn).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);
        findViewById(R.id.spGarden).setOnClickListener(this);
        findViewById(R.id.spSecondVariety).setOnClickListener(this);
        findViewById(R.id.spForm).setOnClickListener(this);
        findViewById(R.id.spPlant).setOnClickListener(this);
        findViewById(R.id.tvDelete).setOnClickListener(this);
        findViewById(R.id.spIsCantainTxt).setOnClickListener(this);
        findViewById(R.id.spIsPush).setOnClickListener(this);
        findViewById(R.id.spFirstNeed).setOnClickListener(this);
        // The upload toggle row is shown and clickable only when local data saving is off.
        // Otherwise the upload_rl case in onClick never receives clicks.
        if (!isDataLocationSave) {
            findViewById(R.id.upload_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.upload_rl).setOnClickListener(this);
        }
        mTvVariety.setText(varietyName);
        // Pre-fills the QR code from the launching intent; a missing extra leaves the view empty.
        mTvQRCode.setText(getIntent().getStringExtra("qrcode"));
        mEtPriceKg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the spec watcher: the per-centimetre price times the spec adapter's
                // value, truncated to an int. Skipped entirely while the adapter has not yet
                // provided that edit text.
                if (specAdapte.getZongGanjing() != null) {
                    String zongGanjing = specAdapte.getZongGanjing().getText().toString();
                    if (charSequence.length() > 0 && !TextUtils.isEmpty(zongGanjing)) {
                        if (!isFirLoadData) {
                            mEtPriceCar.setText((int) (Double.valueOf(charSequence.toString()) * Double.valueOf(zongGanjing)) + "");
                        }
                        isFirLoadData = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode_btn:
                Intent intent = new Intent(this, ActScan.class);
                startActivityForResult(intent, SCALL_QRCODE_REQUEST_CODE);
                break;
            case R.id.spGarden:
                clickSpGarden((TextView) view);
                break;
            case R.id.spSecondVariety:
                clickSpSecondVariety((TextView) view);
                break;
            case R.id.spPlant:
                clickSpPlant((TextView) view);
                break;
            case R.id.spForm:
                clickSpForm((TextView) view);
                break;
            case R.id.spFirstNeed:
                clickFirstNeed((TextView) view);
                break;
            case R.id.spIsCantainTxt:
                clickSpIsCantainTxt((TextView) view);
                break;
            case R.id.spIsPush:
                clickIsPush((TextView) view);
                break;
            case R.id.tvDelete:
                delete();
                break;
            case R.id.tvSave:
                // Save button. Validation and the choice of save route live in startUploadImage.
                startUploadImage();
                break;
            case R.id.upload_rl:
                // Toggles between keeping images for a batch and uploading them immediately; the
                // view is marked selected for immediate upload, the opposite of the flag.
                isImgLoctionSave = !isImgLoctionSave;
                view.setSelected(!isImgLoctionSave);
                isUpload.setText(isImgLoctionSave ? "批量上传" : "立即上传");
                break;
            default:
                break;
        }
    }

    /**
     * Yes/no drop-down. The chosen option's id (1 or 0) goes into seedBean and its text into the
     * clicked view; the tax and publish pickers below follow the same pattern.
     */
    private void clickFirstNeed(final TextView textView) {
        List<MySpinner.Bean> beans = new ArrayList<>();
        beans.add(new MySpinner.Bean("是", 1));
        beans.add(new MySpinner.Bean("否", 0));
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                // The chosen Bean is read from the row view's tag; the position argument is not
                // used.
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                seedBean.setIsFollowFirstParty(data.id);
            }
        }, beans);
        curSpinner.showAsDropDown(textView);
    }

    private void clickIsPush(final TextView textView) {
        List<MySpinner.Bean> beans = new ArrayList<>();
        beans.add(new MySpinner.Bean("发布", 1));
        beans.add(new MySpinner.Bean("不发布", 0));
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                seedBean.setIsPublish(data.id);
            }
        }, beans);
        curSpinner.showAsDropDown(textView);
    }

    private void clickSpIsCantainTxt(final TextView textView) {
        List<MySpinner.Bean> beans = new ArrayList<>();
        beans.add(new MySpinner.Bean("含税", 1));
        beans.add(new MySpinner.Bean("不含税", 0));
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                seedBean.setWithTax(data.id);
            }
        }, beans);
        curSpinner.showAsDropDown(textView);
    }

    /**
     * Dismisses any dialog still open before building the confirm dialog, so that only one is
     * showing. The negative button sends the delete request, and the positive one only closes the
     * dialog. The outcome arrives in showDeleteResult.
     */
    private void delete() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(this).setTitle("确认删除?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteTreeReq req = new DeleteTreeReq();
                req.setToken(Config.TOKEN);
                req.setSeedId(seedId);
                mPresenter.deleteTree(req);
            }
        }).setPositiveButton("取消", null).create();
        alertDialog.show();
    }

    /**
     * With no forms loaded, offers to rerun the presenter's start. Otherwise, picking a form
     * records its name and ID, updates the price row's visibility, and requests that form's spec
     * list. The list arrives in showSpecsList, or showLoadSpecFail is called on failure.
     */
    private void clickSpForm(final TextView textView) {
        if (seedForms == null || seedForms.size() == 0) {
            loadDataFail("未能找到形态，是否重新加载？");
        } else {
            List<MySpinner.Bean> beans = new ArrayList<>();
            for (PublishSeedFormResp.DataBean seedKind : seedForms) {
                beans.add(new MySpinner.Bean(seedKind.getName(), seedKind.getId()));
            }
            curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    curSpinner.dismiss();
                    MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                    curForm = data.dspText;
                    textView.setText(data.dspText);
                    seedBean.setFormId(data.id);
                    priceKgLl.setVisibility(isHidePriceKg() ? View.GONE : View.VISIBLE);
                    PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, varietyId, data.id);
                    mPresenter.loadSpecsListView(req);
                }
            }, beans);
            curSpinner.showAsDropDown(textView);
        }
    }

    @Override
    public void showLoadSpecFail(final PublishSeedSpecReq req) {
        // Retry resends the same request. This dialog replaces alertDialog without dismissing an
        // earlier one.
        alertDialog = new AlertDialog.Builder(this).setTitle("加载苗木规格失败，是否重新加载？").setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.loadSpecsListView(req);
            }
        }).setPositiveButton("取消", null).create();
        alertDialog.show();
    }

    private void clickSpPlant(final TextView textView) {
        if (plantModes == null || plantModes.size() == 0) {
            loadDataFail("未能找到栽培方式，是否重新加载？");
        } else {
            List<MySpinner.Bean> beans = new ArrayList<>();
            for (FilterConditionResp.DataBean seedKind : plantModes) {
                beans.add(new MySpinner.Bean(seedKind.getValueName(), seedKind.getValueId()));
            }
            curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    curSpinner.dismiss();
                    MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                    textView.setText(data.dspText);
                    seedBean.setPlantId(data.id);
                }
            }, beans);
            curSpinner.showAsDropDown(textView);
        }
    }

    private void clickSpSecondVariety(final TextView textView) {
        if (seedKinds == null || seedKinds.size() == 0) {
            loadDataFail("未能找到苗木品种，是否重新加载？");
        } else {
            List<MySpinner.Bean> beans = new ArrayList<>();
            for (PublishSeedKindResp.DataBean seedKind : seedKinds) {
                beans.add(new MySpinner.Bean(seedKind.getVarietyName(), seedKind.getVarietyId()));
            }
            curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    curSpinner.dismiss();
                    MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                    textView.setText(data.dspText);
                    seedBean.setVariety_Value_Id(data.id);
                }
            }, beans);
            curSpinner.showAsDropDown(textView);
        }
    }

    /**
     * An empty garden list offers the new-garden screen, after which onActivityResult reloads the
     * gardens. Choosing a garden also requests its details, and showGardenDetailInfo then
     * overwrites the plant mode with the garden's.
     */
    private void clickSpGarden(final TextView textView) {
        if (gardens == null || gardens.size() <= 0 ) {
            alertDialog = new AlertDialog.Builder(this).setTitle("未找到苗圃，是否新建苗圃？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(EditTreeActivity2.this, NewGardenActivity.class);
                    startActivityForResult(intent, CRATE_GARDEN_REQUEST_CODE);
                }
            }).setPositiveButton("取消", null).create();
            alertDialog.show();
        } else {
            List<MySpinner.Bean> beans = new ArrayList<>();
            for (GardenListResp.DataBean garden : gardens) {
                beans.add(new MySpinner.Bean(garden.getGardenName(), garden.getGardenId()));
            }
            curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    curSpinner.dismiss();
                    MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                    textView.setText(data.dspText);
                    seedBean.setGardenId(data.id);
                    GardenDetailReq req = new GardenDetailReq();
                    req.setToken(Config.TOKEN);
                    req.setGardenId(data.id);
                    mPresenter.loadGardDetailInfo(req);
                }
            }, beans);
            curSpinner.showAsDropDown(textView);
        }
    }

    /**
     * Confirming reruns the presenter's start, which is what fills the lookup lists checked by the
     * click handlers.
     */
    private void loadDataFail(String msg) {
        alertDialog = new AlertDialog.Builder(this).setTitle(msg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.start();
            }
        }).setPositiveButton("取消", null).create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("发布苗木");
    }

    @Override
    public void showSpecsList(PublishSeedSpecResp resp) {
        if (resp != null && resp.isSuccess()) {
            if (resp.getData() != null) {
                //在创建苗木时,默认值为orgData,在编辑苗木时,默认值为苗木的当前值
                if (isFirstLoadSpecs) {
                    specAdapte.fillStarData(resp.getData());
                    isFirstLoadSpecs = false;
                } else {
                    // Later responses, such as the one after choosing a form, replace the rows
                    // outright.
                    specAdapte.setData(resp.getData());
                }
                specAdapte.myNotifyDataSetChanged();
                // Resizes the list to fit its rows after the data change.
                ViewUtils.setListViewHeightBasedOnChildren(mLvDetail);
            }
        }
    }

    @Override
    public void showGardenList(GardenListResp resp) {
        // A null response keeps the previous list. A null data field sets gardens to null, which
        // clickSpGarden treats as empty.
        if (resp != null) {
            gardens = resp.getData();
        }
    }

    @Override
    public void showSeedKind(PublishSeedKindResp resp) {
        if (resp != null) {
            seedKinds = resp.getData();
        }
    }

    @Override
    public void showPlantMode(FilterConditionResp resp) {
        if (resp != null) {
            plantModes = resp.getData();
        }
    }

    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        // Unlike the garden, kind and plant callbacks, a failed or data-less response keeps the
        // previous forms.
        if (resp != null && resp.isSuccess()) {
            if (resp.getData() != null) {
                seedForms = resp.getData();
            }
        }
    }

    @Override
    public void showGardenDetailInfo(GardenDetailResp resp) {
        // Shows the garden's plant name, or a placeholder when it has none. It also sets
        // seedBean's plant ID to the garden's method ID, replacing any plant chosen earlier.
        if (resp.isSuccess()) {
            mSpPlant.setText(StringUtil.getDefaultStr(resp.getData().getPlantName(), "暂无"));
            seedBean.setPlantId(resp.getData().getCulturalMethodId());
        }
    }

    @Override
    public void showDeleteResult(DeleteTreeResp resp) {
        ToastUtil.shortToast(this, resp.getMsg());
        if (resp.isSuccess()) {
            // The screen closes 1000 ms after the toast, on success only. On failure the screen
            // stays open with the message shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void showTreeDetail(ProductDetailResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            ProductDetailResp.DataBean data = resp.getData();
            // The price watchers skip the first product they see (the loaded values) and reset this.
            isFirLoadData = true;
            mTvQRCode.setText(StringUtil.getDefaultStr(data.getQRCode(), ""));
            mEtNumber.setText(StringUtil.getDefaultStr(data.getQuantity() + "", ""));
            mEtPriceKg.setText(StringUtil.getDefaultStr(data.getCentimetrePrice() + "", ""));
            mEtPriceCar.setText(StringUtil.getDefaultStr(data.getSailPrice() + "", ""));
            mEtInfo.setText(StringUtil.getDefaultStr(data.getRemark(), ""));
            mSpGarden.setText(StringUtil.getDefaultStr(data.getGardenName(), ""));
            seedBean.setGardenId(data.getGardenId());
            spSecondVariety.setText(StringUtil.getDefaultStr(data.getVarietyItemName(), ""));
            seedBean.setVariety_Value_Id(data.getVarietyItemId());
            mSpPlant.setText(StringUtil.getDefaultStr(data.getPlantName(), ""));
            seedBean.setPlantId(data.getPlantId());
            curForm = StringUtil.getDefaultStr(data.getFormName(), "");
            // curForm must be set before this check, because isHidePriceKg reads it.
            priceKgLl.setVisibility(isHidePriceKg() ? View.GONE : View.VISIBLE);
            mSpForm.setText(curForm);
            seedBean.setFormId(data.getFormId());
            if (data.getCreateTime() != null) {
                // Keeps the text before the first 'T', which is the date part when the server
                // joins date and time with 'T'.
                mTvDate.setText(data.getCreateTime().split("T")[0]);
            }
            mTvStatus.setText(data.getAuthStatusStr());
            mTvStatus.setTextColor(getResources().getColor(data.getAuthStatusColor()));
            List<ProductDetailResp.DataBean.ListImageBean> listImage = data.getListImage();
            if (listImage != null) {
                ivData.clear();
                for (int i = 0; i < listImage.size(); i++) {
                    // Existing images enter the grid as type 3 items, the kind that
                    // showUploadResult collects as already-uploaded paths.
                    ivData.add(new PublishProductAdapter.Item(3, listImage.get(i).getImagePath(), 0));
                }
                rvAdapter.reflashView();
            }

            // With this flag set, the spec response to the request below goes through fillStarData
            // instead of replacing the rows.
            isFirstLoadSpecs = true;
            PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, varietyId, data.getFormId());
            mPresenter.loadSpecsListView(req);

            //数据转换
            List<PublishSeedSpecResp.DataBean> datas = new ArrayList<>();
            // Converts the tree's stored spec values into the spec list's row format. getSeedData
            // must not be null here, or the loop throws.
            for (ProductDetailResp.DataBean.SeedDataBean seed : resp.getData().getSeedData()) {
                datas.add(new PublishSeedSpecResp.DataBean(seed.getPropertyName(), seed.getUnit(), seed.getValueName(), seed.getPropertyId()));
            }
            specAdapte.setData(datas);
            specAdapte.myNotifyDataSetChanged();
            ViewUtils.setListViewHeightBasedOnChildren(mLvDetail);
            spIsCantainTxt.setText(data.isContainTax() ? "含税" : "不含税");
            seedBean.setWithTax(data.getWithTax());
            spIsPush.setText(data.isPublish() ? "发布" : "不发布");
            seedBean.setIsPublish(data.getIsPublish());
            spFirstNeed.setText(data.IsFollowFirstParty() ? "是" : "否");
            seedBean.setIsFollowFirstParty(data.getIsFollowFirstParty());
        }
    }

    @Override
    public void showPublishResult(SaveTreeResp resp) {
        // On success, images are either stored locally under the tree ID from the response or the
        // image cache is cleared, and then the screen closes. Image storage runs asynchronously,
        // so finish does not wait for it. On failure the server message is shown and the screen
        // stays open.
        if (resp.isSuccess()) {
            if (isImgLoctionSave) {
                //补充正确的苗木ID
                saveImageToLocation(rvAdapter.getData(), resp.getData());
            } else {
                FileManagerUtils.cleanImageCache();
            }
            toast("成功");
            finish();
        } else {
            toast(resp.getMsg());
        }
    }

    @Override
    public void showUploadResult(String path, ResponseInfo info, boolean isComplete) {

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
    public void setPresenter(CreateTreeContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showValidateQRCode(QRCode2TreeIdResp resp, String QRCode) {
        if (resp.isSuccess()) {
            // A data value of "0" accepts the scanned code and shows it. Any other value rejects
            // the code because a tree with it already exists.
            if ("0".equals(resp.getData())) {
                mTvQRCode.setText(QRCode);
            } else {
                toast("该苗木已经存在");
            }
        } else {
            toast("解析二维码失败");
        }
    }

    private void initImage() {
        // The grid starts with a single type 1 add-photo tile and lays out images four per row.
        ivData.add(new PublishProductAdapter.Item(1, null, R.drawable.addphoto));
        rvAdapter = new PublishProductAdapter(this, ivData);
        mRvImage.setAdapter(rvAdapter);
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvAdapter.setOnAddPhotoListener(new PublishProductAdapter.OnAddPhotoListener() {
            @Override
            public void onAddPhoto() {
                // Requests the camera permission first, then storage, one request per tap. The
                // picker opens only when both are granted, limited to the adapter's remaining
                // capacity.
                if (ContextCompat.checkSelfPermission(EditTreeActivity2.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditTreeActivity2.this,
                            new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_OPEN_CAMERA);
                } else if (ContextCompat.checkSelfPermission(EditTreeActivity2.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditTreeActivity2.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    SelectPhotoUtil.openPhotoPicker(context, rvAdapter.getCanAddImgCount());
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // After either grant, the picker opens only if the other permission is already held.
        // Otherwise the next tap on add photo requests the missing one through onAddPhoto.
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    SelectPhotoUtil.openPhotoPicker(context, rvAdapter.getCanAddImgCount());
                }
            } else {
                toast("权限拒绝");
            }
        }

        if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    SelectPhotoUtil.openPhotoPicker(context, rvAdapter.getCanAddImgCount());
                }
            } else {
                toast("权限拒绝");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCALL_QRCODE_REQUEST_CODE) {
                try {
                    // A scan is accepted only when the first three characters of the normalized
                    // code parse as an ID whose name equals the current variety name; for example,
                    // a code starting "012" looks up ID 12. A missing result, short code,
                    // non-numeric prefix or unknown ID all fall into the mismatch or the catch and
                    // show the same toast.
                    String mResult = data.getExtras().getString("result");
                    String treeQRCode = QRCodeUtil.getCompatQRCode(mResult);
                    int vid = Integer.parseInt(treeQRCode.substring(0, 3));
                    String varityName = sparseArray.get(vid);
                    if (!varietyName.equals(varityName)) {
                        toast("请扫描正确的二维码");
                        return;
                    }
                } catch (Exception e) {
                    toast("请扫描正确的二维码");
                    return;
                }
                // Shows the raw scan result, not the normalized code used for the check above.
                mTvQRCode.setText(data.getStringExtra("result"));
            } else if (requestCode == CRATE_GARDEN_REQUEST_CODE){
                // The cache lacks the new garden: this list comes from the backend, and the cache is refreshed.
                mPresenter.setUseLocalData(false);
                mPresenter.loadGardenList(new GardenListReq(Constants.TEST_TOKEN, App.getInstance().getLoggedInUser().getMemberId()));
                mPresenter.setUseLocalData(true);
                new TreeDataBufUtil(null).saveGarden();
            } else if (requestCode == 233) {
                // 相册选择返回
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                savePaths(photos);
            }
        }
    }

    /**
     * Shows the per-centimetre price only when the variety is one of two specific names and the
     * form has one specific name. Any other variety, or a listed variety with any other form,
     * returns true and hides it.
     */
    private boolean isHidePriceKg() {
        return !(varietyName.equals("香樟") || varietyName.equals("栾树")) || !curForm.equals("丛生");
    }

    /**
     * Picked photos become type 2 items, the local kind that saveImageToLocation compresses and
     * that getLocalImgPath reads for upload.
     */
    private void savePaths(List<String> photos) {
        List<PublishProductAdapter.Item> items = new ArrayList<>();
        for (String path : photos) {
            items.add(new PublishProductAdapter.Item(2, path, 0));
        }
        rvAdapter.addDatas(items);
    }

    /**
     * Checks run in the order of the form and stop at the first failure with its toast; the
     * per-centimetre check applies only while that row is shown. After validation, a new tree is
     * saved locally with its local image paths. Batch mode saves with web paths only, and
     * otherwise local images are uploaded first.
     */
    private void startUploadImage() {
        if (StringUtil.isEmpty(mSpGarden)) {
            toast("请选择苗圃");
        } else if (StringUtil.isEmpty(spSecondVariety)) {
            toast("请选择品种");
        } else if (StringUtil.isEmpty(mSpForm)) {
            toast("请选择栽培形态");
        } else if (StringUtil.isEmpty(mEtNumber)) {
            toast("请选择数量");
        } else if (!isHidePriceKg() && StringUtil.isEmpty(mEtPriceKg)) {
            toast("请填写每公分价");
        } else if (StringUtil.isEmpty(mEtPriceCar)) {
            toast("请填写上车价");
        } else if (!specAdapte.checkSpec()) {
            toast("请将规格填写完整");
        } else if (isDataLocationSave && isCreateTree()) {
            save(rvAdapter.getLocalImgPath());
        } else if (isImgLoctionSave) {
            save(rvAdapter.getWebImgPath());
        } else {
            uploadImage();
        }
    }

    /**
     * 存储图片到本地
     *
     * @param paths
     */
    private void saveImageToLocation(List<PublishProductAdapter.Item> paths, final int seedId) {
        // Each type 2 image is queued with its grid position and a name equal to the timestamp
        // plus that position. This is numeric addition, so a base of 1000 at position 2 gives the
        // name "1002".
        Long tmpFileName = System.currentTimeMillis();
        //收集新添加的本地图片
        List<ImageCompressManager.Bean> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            PublishProductAdapter.Item item = paths.get(i);
            if (item.getType() == 2) {
                files.add(new ImageCompressManager.Bean(new File(item.getPath()), i, String.valueOf(tmpFileName + i)));
            }
        }
        //保存新图片
        if (files.size() > 0) {
            // Compression reports back on this Handler. Only messages whose what is 1000 are
            // handled, and their obj is read as the list of output Beans.
            ImageCompressManager.get(context).launch(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1000) {
                        List<ImageCompressManager.Bean> outFiles = (List<ImageCompressManager.Bean>) msg.obj;
                        List<String> paths = new ArrayList<>();
                        for (ImageCompressManager.Bean bean : outFiles) {
                            paths.add(bean.file.getAbsolutePath());
                        }
                        Log.i("TEST", "保存成功:" + paths.toString());
                        //查询有没有之前的图片
                        TreeImageBufInfo data = DataSupport.where("treeId = ?", String.valueOf(seedId)).findFirst(TreeImageBufInfo.class);
                        //没有缓存信息
                        if (data == null) {
                            // With no row for this tree yet, creates one holding the compressed
                            // file paths and the grid's web paths. Otherwise both lists on the
                            // existing row are overwritten.
                            new TreeImageBufInfo(seedId, paths, rvAdapter.getWebImgPath()).save();
                        } else {
                            data.setFilePath(paths);
                            data.setWebFilePath(rvAdapter.getWebImgPath());
                            data.update(data.getId());
                        }
                    }
                }
            }, files, FileManagerUtils.getUploadBufImageFilePath());
        }
    }

    /**
     * 上传本地图片后保存
     */
    public void uploadImage() {
        // Only local images are uploaded. With none, the tree is saved straight away using the web
        // paths.
        List<String> localImgs = rvAdapter.getLocalImgPath();
        if (localImgs.size() > 0) {
            showLoadingDialog("正在上传图片...");
            QiNiuUtil.getInstance().putWithCompress(context, localImgs, new ICallBack() {
                @Override
                public void callBack(Object result) {
                    closeLoadingDialog();
                    // The callback result decides the outcome: null means failure, a String is an
                    // error message to show, and anything else is taken as the list of uploaded
                    // paths.
                    if (result == null) {
                        toast("上传图片失败");
                    } else if (result instanceof String) {
                        toast((String) result);
                    } else {
                        // The existing web paths are inserted in front, so the saved order is old
                        // images first, then the new uploads.
                        List<String> imgs = (List<String>) result;
                        //图片关联
                        imgs.addAll(0, rvAdapter.getWebImgPath());
                        save(imgs);
                    }
                }
            });
        } else {
            save(rvAdapter.getWebImgPath());
        }
    }

    /**
     * Builds the image list from the grid's type 3 items followed by the given uploaded paths,
     * then saves with it.
     */
    public void showUploadResult(List<String> uploadRetImgs) {
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < rvAdapter.data.size(); i++) {
            if (rvAdapter.data.get(i).getType() == 3) {
                imageList.add(rvAdapter.data.get(i).getPath());
            }
        }
        imageList.addAll(uploadRetImgs);
        save(imageList);
    }

    /**
     * Copies the typed fields into seedBean and builds the save request from it, the images, the
     * token, the member ID and the spec adapter's result.
     */
    private void save(List<String> imageList) {
        String qrCode = mTvQRCode.getText().toString();
        String number = mEtNumber.getText().toString();
        String cm = mEtPriceKg.getText().toString();
        String car = mEtPriceCar.getText().toString();
        String remark = mEtInfo.getText().toString();
        seedBean.setQRCode(qrCode);
        // Integer.parseInt and Double.parseDouble throw on non-numeric text; startUploadImage only
        // checks that these fields are not empty.
        seedBean.setQuantity(Integer.parseInt(number));
        // The per-centimetre price is written only while its row is shown; otherwise seedBean
        // keeps whatever value it already held.
        if (!isHidePriceKg()) {
            seedBean.setCentimetrePrice(Double.parseDouble(cm));
        }
        seedBean.setSailPrice(Double.parseDouble(car));
        seedBean.setRemark(remark);
        // Create mode leaves the tree ID unset, so the request describes a new tree.
        if (seedId != 0) {
            seedBean.setSeedling_Id(seedId);
        }
        SaveTreeReq req = new SaveTreeReq();
        req.setSeed(seedBean);
        req.setToken(Config.TOKEN);
        req.setImages(imageList);
        req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
        if (specAdapte != null) {
            req.setSpec(specAdapte.getResult());
        }
        // The local save stores the whole request and a display summary as JSON, keyed to the
        // logged-in member, and then closes the screen. Otherwise the presenter publishes the
        // request and the result arrives in showPublishResult.
        if (isDataLocationSave && isCreateTree()) {
            //保存本地
            SaveTreeDesc desc = new SaveTreeDesc(mSpForm.getText().toString(), mSpPlant.getText().toString(), varietyName, spSecondVariety.getText().toString(), 3, specAdapte.getOrgData());
            SaveTreeDao.save(new SaveTreeMO(App.getInstance().getLoggedInUser().getMemberId(), new Gson().toJson(req), new Gson().toJson(desc)));
            toast("本地保存成功");
            finish();
        } else {
            mPresenter.publish(req);
        }
    }

}
