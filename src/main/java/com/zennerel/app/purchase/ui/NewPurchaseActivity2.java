/*
 * Screen for creating or editing a purchase request. initView reads the vid, pid and vname extras,
 * creates the presenter with this view and builds the save request. The presenter itself reaches
 * mPresenter only through setPresenter. On the first window focus the spinner defaults are set and
 * the presenter is started, and the show* callbacks fill the spinners and the spec list. When pid
 * is non-zero, showSeedForm asks for the stored purchase, and showPurchaseDetail plus fillView
 * copy it into the fields. Submitting runs startUploadImage, uploadImage and then submit, while
 * the delete dialog calls the delete API directly and closes the screen on success.
 */
package com.zennerel.app.purchase.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.entity.SpecRangMo;
import com.zennerel.app.garden.bean.DeleteGardenResp;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.adapter.PublishProductAdapter;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.NewPurchaseContract2;
import com.zennerel.app.purchase.adapter.LocationAdapter;
import com.zennerel.app.purchase.adapter.PublishPurchaseSpecAdapter;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.purchase.presenter.NewPurchasePresenter2;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.FileManagerUtils;
import com.zennerel.app.utils.QiNiuUtil;
import com.zennerel.app.utils.SelectPhotoUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ViewUtils;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.NestRecyclerView;
import com.zennerel.app.widgets.SpinnerTextView;
import com.zennerel.app.widgets.dialog.DlgSelector;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewPurchaseActivity2 extends BaseActivity implements NewPurchaseContract2.View, View.OnClickListener{

    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.tvVariety)
    TextView tvVariety;

    /**
     * Holds whichever dialog was created last, either the spec reload prompt or the delete
     * confirmation. delete dismisses it first if it is still showing.
     */
    private AlertDialog alertDialog;

    @BindView(R.id.lvDetail)
    NestRecyclerView mLvDetail;
    @BindView(R.id.etNumber)
    EditText mEtNumber;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvDelete)
    TextView mTvDelete;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.rvImage)
    RecyclerView mRvImage;
    @BindView(R.id.etInfo)
    EditText mEtInfo;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.varieties_grid)
    GridView goodsLocationGrid;

    @BindView(R.id.spCity)
    SpinnerTextView spCity;
    @BindView(R.id.sp_variety2)
    SpinnerTextView spVariety2;
    @BindView(R.id.spForm)
    SpinnerTextView spForm;
    @BindView(R.id.spPlant)
    SpinnerTextView spPlant;
    @BindView(R.id.sp_is_has_tax)
    SpinnerTextView spIsHasTax;
    @BindView(R.id.spRod)
    SpinnerTextView spRod;
    @BindView(R.id.spSoil)
    SpinnerTextView spSoil;
    @BindView(R.id.spIsLeafPicking)
    SpinnerTextView spIsLeafPicking;
    @BindView(R.id.spProvince)
    SpinnerTextView spProvince;
    @BindView(R.id.spPrice)
    SpinnerTextView spPrice;

    /**
     * Collects the delete request subscription so that onDestroy can unsubscribe it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private PublishProductAdapter rvAdapter;
    private List<PublishSeedFormResp.DataBean> seedForm;

    private NewPurchaseContract2.Presenter mPresenter;

    /**
     * Null for a new purchase. showPurchaseDetail sets it, and showSpecsList then reads it to
     * prefill spec ranges, so stored ranges appear only for spec lists that arrive after the
     * detail.
     */
    private PurchaseDetailResp.DataBean purchaseDetail;

    // 省份列表
    private List<ProvinceBean> provinceBeanList;

    private PublishPurchaseSpecAdapter specAdapter;
    /**
     * Created once in initView with the variety and purchase ids, then refilled by submit on each
     * attempt. Fields that submit sets only when their spinner has a selection keep any earlier
     * value.
     */
    private SavePurchaseReq mSavePurchaseReq;

    /**
     * Source locations shown in goodsLocationGrid. The selector dialog and fillView both clear and
     * refill this list, then notify locationAdapter.
     */
    private List<LocationAdapter.Bean> locations;
    private LocationAdapter locationAdapter;
    private DlgSelector dlgLocation;

    private List<PlantModeResp.DataBean> mPlantModeResp;
    /**
     * 0 means a new purchase: initView hides the status row, and showSeedForm does not load a
     * stored detail.
     */
    private int pid;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_publish_purchase2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView creates the presenter here, but the presenter is only started later, in
        // onWindowFocusChanged.
        initView();
        initImage();
    }

    /**
     * Ensures the spinner defaults and the presenter start happen once, on the first focus gain
     * only.
     */
    private boolean isFirstFocus=true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus gains, such as returning from the photo picker or a dialog, skip this block.
        // This keeps the user's tax and leaf choices from being reset and keeps the data from
        // being loaded again.
        if (isFirstFocus && hasFocus) {
            isFirstFocus = false;
            List<MySpinner.Bean> temp = new ArrayList<>();
            // The tax options carry ids 1 and 0, and the first option is preselected. submit sends
            // the selected id as withTax.
            temp.add(new MySpinner.Bean("含税",1));
            temp.add(new MySpinner.Bean("不含税",0));
            spIsHasTax.setSpinnerData(temp);
            spIsHasTax.setCurData("含税", 1);

            temp = new ArrayList<>();
            // Same layout as the tax spinner: ids 1 and 0 with the first option preselected.
            // submit sends the selected id only when a selection exists.
            temp.add(new MySpinner.Bean("摘叶",1));
            temp.add(new MySpinner.Bean("不摘叶",0));
            spIsLeafPicking.setSpinnerData(temp);
            spIsLeafPicking.setCurData("摘叶",1);

            // Starting here begins the loads that end in the show* callbacks below. This includes
            // showSeedForm, which for an existing purchase goes on to request the stored detail.
            mPresenter.start();

        }
    }

    /**
     * Image grid items. Type 1 is the add-photo tile, type 2 a path returned by the photo picker,
     * and type 3 an image path from the stored purchase, as built in initImage, savePaths and
     * fillView.
     */
    private List<PublishProductAdapter.Item> ivData = new ArrayList<>();

    private void initImage() {
        // The grid starts with a single add-photo tile so the user has something to tap.
        ivData.add(new PublishProductAdapter.Item(1,
                null, R.drawable.addphoto));
        rvAdapter = new PublishProductAdapter(this, ivData);
        mRvImage.setAdapter(rvAdapter);
        // Four image cells per row.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvAdapter.setOnAddPhotoListener(new PublishProductAdapter.OnAddPhotoListener() {
            @Override
            public void onAddPhoto() {
                // Camera permission is requested before storage. When camera is granted through
                // the dialog but storage is still missing, the result handler neither opens the
                // picker nor asks for storage, so the next tap here requests storage.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_OPEN_CAMERA);

                } else if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    // The picker is limited to the count rvAdapter reports as still addable.
                    SelectPhotoUtil.openPhotoPicker(context, rvAdapter.getCanAddImgCount());
                }
            }
        });
    }

    private void initView() {
        // A missing extra defaults vid and pid to 0. A missing vname is null, which leaves
        // tvVariety empty.
        int vid = getIntent().getIntExtra("vid", 0);
        pid = getIntent().getIntExtra("pid", 0);
        String vname = getIntent().getStringExtra("vname");
        if (pid == 0) {
            llStatus.setVisibility(View.GONE);
        }
        tvVariety.setText(vname);
        // The presenter object is not kept here; mPresenter gets its value only in setPresenter.
        new NewPurchasePresenter2(this, vid, pid);
        // The add button shares onClick with the date and delete views and is handled by the
        // add_ib case.
        findViewById(R.id.add_ib).setOnClickListener(this);

        // 保存采购求购信息
        mSavePurchaseReq = new SavePurchaseReq();
        mSavePurchaseReq.setVarietyId(vid);
        mSavePurchaseReq.setPurchaseId(pid);

        // 货源地
        locations = new ArrayList<>();
        locationAdapter = new LocationAdapter(this, locations);
        // After a location is removed, the grid height is recomputed to fit the items that remain.
        locationAdapter.setDeleteCallBack(new ICallBack() {
            @Override
            public void callBack(Object obj) {
                ViewUtils.setGridViewHeightBasedOnChildren(goodsLocationGrid);
            }
        });
        goodsLocationGrid.setAdapter(locationAdapter);
    }

    @Override
    public void showPlantMode(PlantModeResp resp) {
        // Each spinner entry pairs a plant mode name with its id, and submit reads that id back
        // from spPlant.
        mPlantModeResp = resp.getData();
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (PlantModeResp.DataBean bean : mPlantModeResp) {
            temp.add(new MySpinner.Bean(bean.getName(), bean.getId()));
        }
        spPlant.setSpinnerData(temp);
    }

    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        seedForm = resp.getData();
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (PublishSeedFormResp.DataBean bean : seedForm) {
            temp.add(new MySpinner.Bean(bean.getName(), bean.getId()));
        }
        spForm.setSpinnerData(temp);
        // Choosing a form reloads the spec list for that form id, which then arrives again in
        // showSpecsList.
        spForm.setListener(new SpinnerTextView.OnSelectorListener() {
            @Override
            public void onSelect(View curView, MySpinner.Bean data) {
                mPresenter.loadSpecsListView(data.id);
            }
        });

        // Requesting the stored purchase from here means fillView runs only after spForm already
        // has its options.
        if (pid != 0) {
            mPresenter.loadPurchaseDetail();
        }
    }


    @Override
    public void showSpecsList(PublishSeedSpecResp resp) {

        // Prefills ranges by matching each spec name against the property names in the stored
        // seedData. The first match wins, and specs without a match keep the values from the
        // server. For example, a spec named Height takes the min and max of the stored entry named
        // Height. This also applies after the user switches form, since purchaseDetail stays set.
        if (purchaseDetail != null) {
            for (PublishSeedSpecResp.DataBean dataBean : resp.getData()) {
                for (SpecRangMo seedDataBean : purchaseDetail.getSeedData()) {
                    if (dataBean.getName().equals(seedDataBean.getPropertyName())) {
                        dataBean.setMinValue(seedDataBean.getMinValue());
                        dataBean.setMaxValue(seedDataBean.getMaxValue());
                        break;
                    }
                }
            }
        }


        // The adapter and layout manager are created only for the first result, and later results
        // replace that adapter's data. specAdapter is therefore non-null once any spec list has
        // arrived, and startUploadImage refuses to submit while it is still null.
        if (specAdapter == null) {
            specAdapter = new PublishPurchaseSpecAdapter(this, resp.getData());
            mLvDetail.setLayoutManager(new LinearLayoutManager(this));
            mLvDetail.setAdapter(specAdapter);
        } else {
            specAdapter.setData(resp.getData());
            specAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 省份、城市及货源地选择
     *
     * @param provinces 省份信息
     */
    @Override
    public void showBasicSpinnerView(List<ProvinceBean> provinces) {
        // spProvince ids are list indexes rather than province ids, so the listener can index
        // provinceBeanList directly. For example, choosing the third province gives data.id 2.
        provinceBeanList = provinces;
        List<MySpinner.Bean> list = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean bean = provinces.get(i);
            list.add(new MySpinner.Bean(bean.getName(), i));
        }
        spProvince.setSpinnerData(list);
        spProvince.setListener(new SpinnerTextView.OnSelectorListener() {
            @Override
            public void onSelect(View curView, MySpinner.Bean data) {
                // Rebuilds the city options for the chosen province, using the real city ids.
                List<ProvinceBean.ChildBean> childs = provinceBeanList.get(data.id).getChild();

                List<MySpinner.Bean> list = new ArrayList<>();
                for (ProvinceBean.ChildBean child : childs) {
                    list.add(new MySpinner.Bean(child.getName(), child.getId()));
                }
                spCity.setSpinnerData(list);
            }
        });
        spCity.setEmptyPromptMsg("请先选择省份");


        // The source selector uses real province ids, unlike spProvince. It is created only here,
        // so the add button does nothing until the provinces have arrived.
        List<DlgSelector.Bean> lstSelBeans = new ArrayList<>();
        for (ProvinceBean bean : provinceBeanList) {
            lstSelBeans.add(new DlgSelector.Bean(bean.getName(), bean.getId()));
        }

        dlgLocation = new DlgSelector(this, lstSelBeans, "请选择货源要求");
        dlgLocation.setOnBtnClickLister(new ICallBack() {
            @Override
            public void callBack(Object obj) {
                // Each confirm replaces the whole location list with the dialog's current
                // selection instead of appending to it.
                locations.clear();
                List<DlgSelector.Bean> temp = (List<DlgSelector.Bean>) obj;
                for (DlgSelector.Bean be : temp) {
                    locations.add(new LocationAdapter.Bean(be.title, be.id));
                }
                locationAdapter.notifyDataSetChanged();
                ViewUtils.setGridViewHeightBasedOnChildren(goodsLocationGrid);
            }
        });
    }

    @Override
    public void showPriceMode(FilterConditionResp resp) {
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (FilterConditionResp.DataBean bean : resp.getData()) {
            temp.add(new MySpinner.Bean(bean.getValueName(), bean.getValueId()));
        }
        spPrice.setSpinnerData(temp);
    }

    @Override
    public void showPublishResult(SavePurchaseResp resp) {
        // On success the image cache is cleaned and the screen closes. On failure the form stays
        // filled so the user can submit again.
        if (resp.isSuccess()) {
            FileManagerUtils.cleanImageCache();
            toast("成功");
            finish();
        } else {
            toast("保存失败");
        }
    }

    @Override
    public void showSeedKind(PublishSeedKindResp resp) {
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (PublishSeedKindResp.DataBean bean : resp.getData()) {
            // Uses variety names and ids, and submit sends the selected id as Variety_Value_Id.
            temp.add(new MySpinner.Bean(bean.getVarietyName(), bean.getVarietyId()));
        }
        spVariety2.setSpinnerData(temp);
    }

    @Override
    public void showCoverrod(FilterConditionResp filterConditionResp) {
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (FilterConditionResp.DataBean bean : filterConditionResp.getData()) {
            temp.add(new MySpinner.Bean(bean.getValueName(), bean.getValueId()));
        }
        spRod.setSpinnerData(temp);
    }

    @Override
    public void showSoilball(FilterConditionResp filterConditionResp) {
        List<MySpinner.Bean> temp = new ArrayList<>();
        for (FilterConditionResp.DataBean bean : filterConditionResp.getData()) {
            temp.add(new MySpinner.Bean(bean.getValueName(), bean.getValueId()));
        }
        spSoil.setSpinnerData(temp);
    }

    @Override
    public void showPurchaseDetail(PurchaseDetailResp resp) {
        purchaseDetail = resp.getData();
        fillView();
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
    public void setPresenter(NewPurchaseContract2.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Runs after showPurchaseDetail. It requests the stored form's specs, which showSpecsList
     * prefills because purchaseDetail is now set.
     */
    private void fillView() {
        if (purchaseDetail != null) {
            mPresenter.loadSpecsListView(purchaseDetail.getFormId());

            List<PurchaseDetailResp.DataBean.ListImageBean> listImage = purchaseDetail.getListImage();
            ivData.clear();
            ivData.add(new PublishProductAdapter.Item(1, null, R.drawable.addphoto));
            // Stored images become type 3 items. When the detail has no image list, ivData keeps
            // just the add-photo tile.
            if (listImage != null) {
                ivData.clear();
                List<PublishProductAdapter.Item> imageUrlList = new ArrayList<>();
                for (int i=0;i<listImage.size();i++){
                    imageUrlList.add(new PublishProductAdapter.Item(3,listImage.get(i).getImagePath(), 0));
                }
                // 加载图片
                rvAdapter.addDatas(imageUrlList);
            }

            mEtTitle.setText(purchaseDetail.getTitle());

            // 省份
            spProvince.setCurData(purchaseDetail.getDestProvince());
            // The province is matched by name, because the stored purchase gives a name. A value
            // of -1 means no match, which leaves spCity unfilled and the city not restored.
            int curSelProvinceId = -1;
            for (int i = 0; i < provinceBeanList.size(); i++) {
                ProvinceBean province = provinceBeanList.get(i);
                // For example, a stored destProvince equal to the name at index 4 sets
                // curSelProvinceId to 4 and loads that province's cities into spCity.
                if (province.getName().toString().equals(purchaseDetail.getDestProvince())) {
                    // 选中省份的索引
                    curSelProvinceId = i;

                    List<ProvinceBean.ChildBean> childs = provinceBeanList.get(curSelProvinceId).getChild();
                    List<MySpinner.Bean> list = new ArrayList<>();
                    for (ProvinceBean.ChildBean child : childs) {
                        list.add(new MySpinner.Bean(child.getName(), child.getId()));
                    }
                    spCity.setSpinnerData(list);
                    break;
                }
            }
            // 城市
            if (curSelProvinceId != -1 && !TextUtils.isEmpty(purchaseDetail.getDestCity())) {
                List<ProvinceBean.ChildBean> childs = provinceBeanList.get(curSelProvinceId).getChild();
                // There is no break, so if city names repeat, the last matching city is the one
                // selected.
                for (ProvinceBean.ChildBean child : childs) {
                    if (child.getName().equals(purchaseDetail.getDestCity())) {
                        spCity.setCurData(child.getName());
                    }
                }
            }

            // 供应货源
            String supply = purchaseDetail.getSupply();
            if (!TextUtils.isEmpty(supply)) {
                // Supply is a comma-separated string, and each part becomes a location whose id is
                // its position. For example, "A,B" gives ids 0 and 1, not the province ids used by
                // the selector dialog.
                String[] supplyArr = supply.split(",");
                locations.clear();
                for (int i = 0; i < supplyArr.length; i++) {
                    locations.add(new LocationAdapter.Bean(supplyArr[i], i));
                }

                locationAdapter.notifyDataSetChanged();
                ViewUtils.setGridViewHeightBasedOnChildren(goodsLocationGrid);
            }


            // Replaces the vname from the intent with the variety name stored in the purchase.
            tvVariety.setText(purchaseDetail.getVarietyName());

            // 品种
            spVariety2.setCurData(purchaseDetail.getVarietyItemName(), purchaseDetail.getVarietyItemId());

            // 形态
            spForm.setCurData(purchaseDetail.getFormName(), purchaseDetail.getFormId());

            // 种植方式
            spPlant.setCurData(purchaseDetail.getPlantName(), purchaseDetail.getPlantId());

            // 数量
            mEtNumber.setText(""+purchaseDetail.getQuantity());

            // 价格
            spPrice.setCurData(purchaseDetail.getPriceTypeName(), purchaseDetail.getPriceTypeId());

            // 含税
            spIsHasTax.setCurData(purchaseDetail.getWithTaxStr(), purchaseDetail.getWithTax());

            // 到货日期
            mTvDate.setText(purchaseDetail.getNewAvailableTime());

            // 杆型
            spRod.setCurData(purchaseDetail.getCoverRodTypeName(), purchaseDetail.getCoverRodTypeId());

            // 土球
            spSoil.setCurData(purchaseDetail.getSoilBallTypeName(), purchaseDetail.getSoilBallTypeId());

            // 摘叶
            spIsLeafPicking.setCurData(purchaseDetail.getIsRemovingLeavesStr(),purchaseDetail.getIsRemovingLeaves());

            // 备注
            mEtInfo.setText(purchaseDetail.getRemark());

            // The review status comes from the intent extra, not from the detail. Any value other
            // than 0, 1 or 2 leaves mTvStatus unchanged, and status 2 appends the detail's
            // authInfo.
            int status = getIntent().getIntExtra("status",0);
            // 显示审核状态
            switch (status) {
                case 0:
                    mTvStatus.setText("审核状态:未审核");
                    mTvStatus.setTextColor(getResources().getColor(R.color.font_pink));
                    break;
                case 1:
                    mTvStatus.setText("审核状态:审核成功");
                    mTvStatus.setTextColor(getResources().getColor(R.color.font_green));
                    break;
                case 2:
                    mTvStatus.setText("审核状态:审核失败(" + purchaseDetail.getAuthInfo()+ ")");
                    mTvStatus.setTextColor(getResources().getColor(R.color.font_red));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending delete request from calling toast or finish after the
        // activity is destroyed.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }


    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, R.drawable.back_white);

        // Chooses the create or edit title from the same pid extra that initView reads.
        int pid = getIntent().getIntExtra("pid",0);
        if (pid == 0) {
            mHeadbar.initTitle("新建采购单");
        } else {
            mHeadbar.initTitle("编辑采购单");
        }

        // The right-hand submit button starts validation and upload. Nothing is sent unless the
        // checks in startUploadImage pass.
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUploadImage();
            }
        }, "提交");
    }

    /**
     * Reached from uploadImage once the checks in startUploadImage have passed. It copies the form
     * into the shared mSavePurchaseReq and hands the request to the presenter.
     */
    private void submit(List<String> imageList) {
        mSavePurchaseReq.setTitle(mEtTitle.getText().toString());
        mSavePurchaseReq.setDestCity(spCity.getCurSelData().dspText);
        mSavePurchaseReq.setDestProvince(spProvince.getCurSelData().dspText);
        // Supply is sent as locationAdapter's split string, the same value startUploadImage
        // checked for emptiness.
        mSavePurchaseReq.setSupply(locationAdapter.toSplitStr());
        mSavePurchaseReq.setSpec(specAdapter.getResult());
        // parseInt throws NumberFormatException for text that is not an int, such as 2147483648.
        // startUploadImage checks that the field parses before submit is called.
        mSavePurchaseReq.setQuantity(Integer.parseInt(mEtNumber.getText().toString()));
        mSavePurchaseReq.setRemark(mEtInfo.getText().toString());
        mSavePurchaseReq.setImages(imageList);
        mSavePurchaseReq.setToken(Config.TOKEN);
        mSavePurchaseReq.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
        mSavePurchaseReq.setWithTax(spIsHasTax.getCurSelData().id);
        // Leaf picking, soil ball and rod type are optional. When their spinner has no selection,
        // the request keeps whatever value it already had.
        if (spIsLeafPicking.getCurSelData() !=null) {
            mSavePurchaseReq.setIsRemovingLeaves(spIsLeafPicking.getCurSelData().id);
        }

        mSavePurchaseReq.setAvailableTime(mTvDate.getText().toString());
        if (spSoil.getCurSelData() != null) {
            mSavePurchaseReq.setSoilBallTypeId(spSoil.getCurSelData().id);
        }

        if (spRod.getCurSelData() != null) {
            mSavePurchaseReq.setCoverRodTypeId(spRod.getCurSelData().id);
        }

        mSavePurchaseReq.setPriceTypeId(spPrice.getCurSelData().id);
        mSavePurchaseReq.setFormId(spForm.getCurSelData().id);
        mSavePurchaseReq.setVariety_Value_Id(spVariety2.getCurSelData().id);
        mSavePurchaseReq.setPlantId(spPlant.getCurSelData().id);

        mPresenter.publishPurchase(mSavePurchaseReq);
    }

    /**
     * These request codes let onRequestPermissionsResult tell the storage and camera prompts
     * apart.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 4;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each branch opens the picker only if the other permission is already held. A denial
        // shows a toast and does nothing else.
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    SelectPhotoUtil.openPhotoPicker(context, rvAdapter.getCanAddImgCount());
                }
            } else {
                toast("权限拒绝");
            }
        }

        if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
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
        // 233: 选图页面的请求码
        if (resultCode == RESULT_OK && requestCode == 233) {
            // Picker results come back as an ArrayList under the SELECTED_PHOTOS extra.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            savePaths(photos);
        }
    }

    /**
     * Picked paths become type 2 items, appended after the existing grid items through addDatas.
     */
    private void savePaths(List<String> photos) {
        List<PublishProductAdapter.Item> items = new ArrayList<>();
        for (String path : photos) {
            items.add(new PublishProductAdapter.Item(2, path, 0));
        }
        rvAdapter.addDatas(items);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: title, source list,
     * quantity present and parseable, date, a loaded and complete spec list, then the required
     * spinners. Only when all pass does the upload start.
     */
    private void startUploadImage() {

        if (StringUtil.isEmpty(mEtTitle)) {
            toast("请填写标题");
            return;
        }

        if (StringUtil.isEmpty(locationAdapter.toSplitStr())) {
            toast("请选择货源");
            return;
        }

        if (StringUtil.isEmpty(mEtNumber)) {
            toast("请填写数量");
            return;
        }

        try {
            Integer.parseInt(mEtNumber.getText().toString());
        } catch (NumberFormatException e) {
            toast("请填写正确的数量");
            return;
        }

        if (StringUtil.isEmpty(mTvDate)) {
            toast("请填写时间");
            return;
        }

        // A null specAdapter means no spec list has arrived yet, so there is nothing to check.
        if (specAdapter == null || !specAdapter.checkSpec()) {
            toast("请填写完整的规格");
            return;
        }

        if (spCity.getCurSelData() == null || spPrice.getCurSelData() == null
                || spForm.getCurSelData() == null || spVariety2.getCurSelData() == null
                || spPlant.getCurSelData() == null) {
            toast("请选择完整的信息");
            return;
        }


        uploadImage(rvAdapter.getData());

    }

    /**
     * With local photos, it uploads them first and submits the returned paths followed by
     * rvAdapter's web paths. Without local photos, it submits the web paths at once.
     */
    public void uploadImage(List<PublishProductAdapter.Item> paths) {
        List<String> localImgs = rvAdapter.getLocalImgPath();
        if (localImgs.size() > 0) {
            showLoadingDialog("正在上传图片...");
            QiNiuUtil.getInstance().putWithCompress(context, localImgs, new ICallBack() {
                @Override
                public void callBack(Object obj) {
                    // The callback result decides the outcome. Null or a String is treated as an
                    // error and shown as a toast, which also closes the loading dialog; anything
                    // else is taken as the list of uploaded paths.
                    if (obj == null) {
                        toast("上传图片失败");
                        closeLoadingDialog();
                    } else if (obj instanceof String) {
                        toast((String) obj);
                        closeLoadingDialog();
                    } else {
                        // Uploaded images come first in the submitted list, followed by the images
                        // already stored.
                        List<String> imgs = (List<String>) obj;
                        imgs.addAll(rvAdapter.getWebImgPath());
                        submit(imgs);
                    }
                }
            });
        } else {
            submit(rvAdapter.getWebImgPath());
        }
    }

    /**
     * Collects the type 3 paths from rvAdapter, appends the given uploaded paths and submits the
     * combined list.
     */
    public void showUploadResult(List<String> uploadRetImgs) {
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < rvAdapter.data.size(); i++) {
            if (rvAdapter.data.get(i).getType() == 3) {
                imageList.add(rvAdapter.data.get(i).getPath());
            }
        }

        imageList.addAll(uploadRetImgs);

        submit(imageList);

    }

    /**
     * One handler serves the date and delete views, wired by the binder, and add_ib, registered in
     * initView.
     */
    @OnClick({R.id.tvDate, R.id.tvDelete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDate:
                // The picker opens on today's date, and time records the moment it opened.
                final long time = System.currentTimeMillis();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        // set changes only the year, month and day, so the picked date keeps the
                        // time of day from when the picker opened. Picking today therefore equals
                        // time and is accepted, while any earlier day is rejected.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        if (calendar.getTime().getTime() < time) {
                            toast("请选择大于今天的日期");
                        } else {
                            // Accepted dates are written as year-month-day with zero-padded month
                            // and day, and that text is sent as availableTime.
                            String format = sf.format(calendar.getTime());
                            mTvDate.setText(format);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                pickerDialog.show();
                break;
            case R.id.tvDelete:
                delete();
                break;
            case R.id.add_ib:
                // dlgLocation exists only after showBasicSpinnerView has run, so a tap before the
                // provinces load does nothing.
                if (dlgLocation != null) {
                    dlgLocation.show();
                }
                break;
        }

    }

    @Override
    public void showLoadSpecFail(final int fId) {
        // The negative button is the retry action and the positive button cancels. Retry reloads
        // the specs for the same form id that failed.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("加载苗木规格失败，是否重新加载？")
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadSpecsListView(fId);
                    }
                })
                .setPositiveButton("取消", null)
                .create();

        alertDialog.show();
    }

    private void delete() {
        // Dismisses a still-visible earlier dialog before alertDialog is replaced.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("确认删除?")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Deletes by the pid extra, sent as a string. subscribeOn runs the request
                        // on the io scheduler, and observeOn delivers the result on the main
                        // thread for the toast and finish calls.
                        int pid = getIntent().getIntExtra("pid", 0);
                        mCompositeSubscription.add(
                                RetrofitHelper.getInstance().getDefaultRxApi().deletePurchase(Config.TOKEN, "" + pid)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<DeleteGardenResp>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                toast("删除失败");
                                            }

                                            @Override
                                            public void onNext(DeleteGardenResp deleteGardenResp) {
                                                // onNext closes the screen, while onError keeps it
                                                // open and shows a toast.
                                                toast("删除成功");
                                                finish();
                                            }
                                        })
                        );

                    }
                })
                .setPositiveButton("取消", null)
                .create();

        alertDialog.show();
    }


}
