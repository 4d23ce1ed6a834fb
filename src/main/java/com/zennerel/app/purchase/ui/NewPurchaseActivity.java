/*
 * Collects a new purchase order: a title, the destination province and city, a supply province, a
 * tree name, a variety and the options that depend on it, a quantity, a tax choice, a valid date
 * and up to four photos. onCreate builds the presenter but keeps no reference, so mPresenter is
 * set only when the presenter calls setPresenter. The presenter's results come back through the
 * show* callbacks, which fill the spinners. Spinner listeners copy each choice into fields, and
 * picking a variety or a form triggers further presenter loads. publish reads the text fields,
 * runs check and builds req, which showUploadResult completes with image URLs before asking the
 * presenter to publish.
 */
package com.zennerel.app.purchase.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.member.adapter.CitySpinnerAdapter;
import com.zennerel.app.member.adapter.ProvinceSpinnerAdapter;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.adapter.FilterConditionAdapter;
import com.zennerel.app.product.adapter.PublishProductAdapter;
import com.zennerel.app.product.adapter.SeedKindSpinnerAdapter;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.purchase.NewPurchaseContract;
import com.zennerel.app.purchase.adapter.PublishPurchaseSpecAdapter;
import com.zennerel.app.purchase.adapter.TaxSpAdapter;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.purchase.entity.Tax;
import com.zennerel.app.purchase.presenter.NewPurchasePresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.SelectPhotoUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.ExtendListView;
import com.zennerel.app.widgets.HeadBar;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布采购单
 *
 */
public class NewPurchaseActivity extends BaseActivity implements NewPurchaseContract.View {
    @BindView(R.id.iv_recycleView)
    RecyclerView ivRecycleView;
    @BindView(R.id.et_purchase_title)
    EditText etPurchaseTitle;
    @BindView(R.id.sp_province)
    Spinner spProvince;
    @BindView(R.id.sp_city)
    Spinner spCity;
    @BindView(R.id.sp_select_garden)
    Spinner spSelectGarden;
    @BindView(R.id.et_tree_name)
    EditText etTreeName;
    @BindView(R.id.sp_variety)
    Spinner spVariety;
    @BindView(R.id.sp_kind)
    Spinner spKind;
    @BindView(R.id.sp_form)
    Spinner spForm;
    @BindView(R.id.sp_plant_mode)
    Spinner spPlantMode;
    @BindView(R.id.list_view)
    ExtendListView listView;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.sp_price_form)
    Spinner spPriceForm;
    @BindView(R.id.sp_is_has_tax)
    Spinner spIsHasTax;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;

    /**
     * Photo-source chooser, replaced with a new window each time showPopWindow runs.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mTimePopupWindow;

    /**
     * Bundle key that carries tempPath across activity recreation.
     */
    private static final String SELECT_PHOTO_KEY = "select_photo_key";
    /**
     * These request codes tell apart the two onActivityResult sources, and the permission codes
     * below tell apart the two permission requests.
     */
    private static final int TAKE_PICTURE_REQUEST_CODE = 100;
    private static final int SELECT_PHOTO_REQUEST_CODE = 200;
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 4;
    /**
     * The file path returned by openCamera. The camera result is later read from this field rather
     * than from the returned Intent, so the field has to survive recreation.
     */
    private String tempPath;
    /**
     * Grid items. It starts with one tile built with 1 and the add-photo drawable, and each chosen
     * photo is added as an item built with 2 and its path.
     */
    private List<PublishProductAdapter.Item> ivData = new ArrayList<>();
    private PublishProductAdapter rvAdapter;
    /**
     * Created only by showSpecsList after a successful response with data, so it stays null until
     * a form is chosen and the spec list loads. check and publish both read it.
     */
    private PublishPurchaseSpecAdapter specConditionAdapter;

    /**
     * Assigned only in setPresenter. onResume and onDestroy both use it.
     */
    private NewPurchaseContract.Presenter mPresenter;

    private boolean isHasTax; //是否含税
    private List<ProvinceBean> provinces; //省市
    private String curProvince, curCity; //采购要求
    private String curGarden; //货源要求
    private String treeName;  //苗木名称
    /**
     * The numeric ids stay 0 until their spinner reports a selection, and check treats 0 as not
     * chosen.
     */
    private int curVarietyId; //品种ID
    private String curVarietyName; //品种Name
    private int curKindId; //2级分类 ID
    private String curKindName; //2级分类 Name
    private int curTreeForm; //苗木形态
    private int curPlantMode; //栽培方式
    /**
     * Keeps its previous value when the quantity text fails to parse, because getBasicInfo
     * swallows the parse error.
     */
    private int quantity; //数量
    private int priceMode; //价格方式
    private String validTime; // 有效时间

    private String purchaseTitle;  //采购单标题
    /**
     * Grows by one URL per successful upload and is attached to req once the uploads are complete.
     */
    private List<String> uploadedImages = new ArrayList<>();
    /**
     * Built by publish and completed by showUploadResult, so publish must run before any upload
     * result arrives.
     */
    private SavePurchaseReq req;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter gets this activity for both arguments, and its reference is dropped
        // here.
        new NewPurchasePresenter(this, this);
        // Needs ivRecycleView to be bound already, which is why this call comes after
        // super.onCreate.
        initRecyclerView();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_publish_purchase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips start if no presenter has registered. Because onResume runs on
        // every return to the screen, start runs each time as well.
        if (mPresenter != null) mPresenter.start();
    }

    private void initRecyclerView() {
        // The grid begins with the add tile alone, and photos are later placed in front of it.
        ivData.add(new PublishProductAdapter.Item(1, null, R.drawable.addphoto));
        rvAdapter = new PublishProductAdapter(this, ivData);
        ivRecycleView.setAdapter(rvAdapter);
        // Four columns match the four-item cap in savePath, so every tile fits on one row.
        ivRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        rvAdapter.setOnAddPhotoListener(new PublishProductAdapter.OnAddPhotoListener() {
            @Override
            public void onAddPhoto() {
                showPopWindow();
            }
        });
    }

    private void showPopWindow() {
        // An open chooser is dismissed before a new one is built, so two windows never stack.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // The chooser fills the whole screen and is shown at the top of the content view.
        View contentView = createContentView();
        // 前两个参数用于设置宽和高
        mPopWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置外部可点击
        mPopWindow.setOutsideTouchable(true);
        //设置软键盘类型
        mPopWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 以某个控件的x和y的偏移量位置开始显示窗口
        mPopWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    @NonNull
    private View createContentView() {
        // Each option dismisses the chooser first. If the permission is missing, it requests it
        // and resumes later in onRequestPermissionsResult; otherwise it starts the action at once.
        View contentView = View.inflate(this, R.layout.pop_mem_auth, null);
        contentView.findViewById(R.id.select_camear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                if (ContextCompat.checkSelfPermission
                        (NewPurchaseActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewPurchaseActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_OPEN_CAMERA);
                } else {
                    // The path is captured now because processDataFromCamera later stores this
                    // path, not anything from the result Intent.
                    tempPath = SelectPhotoUtil.openCamera(NewPurchaseActivity.this,

                            TAKE_PICTURE_REQUEST_CODE);
                }
            }
        });
        contentView.findViewById(R.id.select_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Picking from the album is gated on WRITE_EXTERNAL_STORAGE, and the request code
                // 2 brings the answer back to the first branch below.
                if (ContextCompat.checkSelfPermission(NewPurchaseActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewPurchaseActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    SelectPhotoUtil.selectPhoto(NewPurchaseActivity.this,

                            SELECT_PHOTO_REQUEST_CODE);
                }
            }
        });
        return contentView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions

            , @NonNull int[] grantResults) {
        // Only one permission is requested per code, so only grantResults[0] is read. An empty
        // array, as from a cancelled request, counts as denial and shows the denied toast.
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectPhotoUtil.selectPhoto(NewPurchaseActivity.this, SELECT_PHOTO_REQUEST_CODE);
            } else {
                toast("权限拒绝");
            }
        }
        // A separate if rather than an else, although the two codes never match together.
        if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tempPath = SelectPhotoUtil.openCamera(NewPurchaseActivity.this,

                        TAKE_PICTURE_REQUEST_CODE);
            } else {
                toast("权限拒绝");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode

            , Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or failed, and unknown request codes, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
                processDataFromCamera(data);
            } else if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
                processDataFromAlbum(data);
            }
        }
    }

    /**
     * 从相册获取图片路径
     *
     * @param data
     */
    private void processDataFromAlbum(Intent data) {
        // On RESULT_OK the album Intent is expected to carry a URI. A null URI adds nothing.
        Uri uri = data.getData();
        String file_path = null;
        if (uri != null) {
            // A file URI already holds the path. Any other scheme is asked for the media DATA
            // column.
            if (uri.getScheme().equals("file")) {
                file_path = uri.getPath();
                savePath(file_path);
            } else {
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(uri, new String[]{MediaStore
                            .Images.ImageColumns.DATA}, null, null, null);
                    // If the query returns no cursor or no row, file_path stays null and is still
                    // passed to savePath.
                    if (cursor != null && cursor.moveToFirst()) {
                        file_path = cursor.getString(0);
                    }
                } finally {
                    // Runs even if getString throws, so the cursor is always closed.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                savePath(file_path);
            }
        }
    }

    private void savePath(String file_path) {
        // New photos go to the front. Example: with [p3, p2, p1, add], adding p4 gives five items,
        // and remove(4) drops the add tile, leaving [p4, p3, p2, p1] with no tile left for adding
        // more.
        ivData.add(0, new PublishProductAdapter.Item(2, file_path, 0));
        //最多只显示4张图片
        if (ivData.size() > 4) {
            ivData.remove(4);
        }
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * 通过拍照获取图片路径
     *
     * @param data
     */
    private void processDataFromCamera(Intent data) {
        // The camera wrote to tempPath, so that path is stored whatever data holds.
        savePath(tempPath);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the key is in the bundle that onRestoreInstanceState later
        // reads.
        outState.putString(SELECT_PHOTO_KEY, tempPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        tempPath = savedInstanceState.getString(SELECT_PHOTO_KEY);
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void setPresenter(NewPurchaseContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Also wired through the view binder's debouncing listener for the ll_valid_time row.
     */
    @OnClick({R.id.ll_valid_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_valid_time:
                //选择有效时间
                Logger.i("选择时间~~");
                // The picker opens on today's date. A java.sql.Date is used here only as a
                // java.util.Date for Calendar.setTime.
                final long time = System.currentTimeMillis();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                DatePickerDialog date = new DatePickerDialog(this, new DatePickerDialog
                        .OnDateSetListener() {

                    // monthOfYear is zero-based, just as Calendar.set expects, so it passes
                    // straight through. For example, picking 5 March gives 2 and the text
                    // yyyy-03-05. The shown text is what getBasicInfo later reads into validTime.
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int
                            dayOfMonth) {
                        //获取时间并格式化
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        //对当前Calendar的年月日进行设置
                        calendar.set(year, monthOfYear, dayOfMonth);
                        //格式化，转换成String类型
                        String dateString = format.format(calendar.getTime());
                        tvValidTime.setText(dateString);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar
                        .DAY_OF_MONTH));

                date.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initHeadBar() {
        // The back arrow closes the screen, and the right-hand title runs publish.
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("新建采购单");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        }, "发布");
    }

    private void showTimePopWindow() {
        if (mTimePopupWindow != null && mTimePopupWindow.isShowing()) {
            mTimePopupWindow.dismiss();
        }
        View contentView = createTimeContentView();
        // 前两个参数用于设置宽和高
        mTimePopupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
                findViewById(android.R.id.content).getHeight());
        // 以某个控件的x和y的偏移量位置开始显示窗口
        mTimePopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    @NonNull
    private View createTimeContentView() {
        View contentView = View.inflate(this, R.layout.pop_time_picker, null);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePopupWindow.dismiss();
            }
        });
        return contentView;
    }


    /**
     * getBasicInfo must run first so check validates the current text rather than stale values.
     */
    private void publish() {
        getBasicInfo();
        if (check()) {
            // req is built only when validation passes, and it is kept in a field for
            // showUploadResult to finish.
            req = new SavePurchaseReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            req.setTitle(purchaseTitle);
            req.setVarietyId(curVarietyId);
            req.setDestProvince(curProvince);
            req.setDestCity(curCity);
            req.setAvailableTime(validTime);
            req.setFormId(curTreeForm);
            req.setPlantId(curPlantMode);
            // The boolean tax choice is sent as 1 for with tax and 0 for without.
            req.setWithTax(isHasTax ? 1 : 0);
            req.setQuantity(quantity);
            req.setPriceTypeId(priceMode);
            req.setSupply(curGarden);
            req.setVariety_Value_Id(curKindId);
            req.setVarietyName(curVarietyName);
            req.setVarietyItemName(curKindName);
            req.setAvailableTime(validTime);
            req.setSpec(specConditionAdapter.getResult());
        }
    }

    /**
     * 1.必填项不能为空
     * 2.最小值不能比最大值大
     *
     * @return
     */
    private boolean check() {
        // Stops at the first failing rule and shows only that rule's toast, so the order of the
        // branches decides which message the user sees.
        boolean isAllowPublish = true;
        if (StringUtil.isEmpty(purchaseTitle)) {
            isAllowPublish = false;
            toast("请输入采购标题!");
        } else if (StringUtil.isEmpty(curProvince)) {
            isAllowPublish = false;
            toast("请选择省！");
        } else if (StringUtil.isEmpty(curCity)) {
            isAllowPublish = false;
            toast("请选择城市");
        } else if (StringUtil.isEmpty(curGarden)) {
            isAllowPublish = false;
            toast("请选择货源要求");
        } else if (StringUtil.isEmpty(treeName)) {
            isAllowPublish = false;
            toast("请输入苗木名称");
        } else if (curVarietyId == 0) {
            isAllowPublish = false;
            toast("请选择品种！");
        } else if (curTreeForm == 0) {
            isAllowPublish = false;
            toast("请选择苗木形态！");
        } else if (curPlantMode == 0) {
            isAllowPublish = false;
            toast("请选择栽培方式!");
        } else if (quantity == 0) {
            isAllowPublish = false;
            toast("请输入数量");
        } else if (curKindId == 0) {
            isAllowPublish = false;
            toast("请选择二级分类");
        } else if (StringUtil.isEmpty(validTime)) {
            isAllowPublish = false;
            toast("请选择有效时间!");
        } else {
            try {
                // min and max are compared index by index only when both lists have the same
                // length. Example: min "10" and max "5" fail at that index.
                if (specConditionAdapter.minValues.size() == specConditionAdapter.maxValues.size
                        ()) {
                    for (int i = 0; i < specConditionAdapter.minValues.size(); i++) {
                        int min = Integer.parseInt(specConditionAdapter.minValues.get(i));
                        int max = Integer.parseInt(specConditionAdapter.maxValues.get(i));
                        if (min > max) {
                            isAllowPublish = false;
                            toast("最小值不能大于最大值");
                            break;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                isAllowPublish = false;
            }
        }

        return isAllowPublish;
    }

    private void getBasicInfo() {
        purchaseTitle = StringUtil.getString(etPurchaseTitle);
        treeName = StringUtil.getString(etTreeName);
        validTime = StringUtil.getString(tvValidTime);
        try {
            // A blank or non-numeric quantity leaves the field unchanged. Starting from 0, check
            // then asks for a quantity.
            quantity = Integer.parseInt(etSum.getText().toString().trim());
        } catch (NumberFormatException e) {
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
    public void showBasicSpinnerView(final List<ProvinceBean> provinces, final List<Tax> taxes) {
        // The tax list and the province list arrive together. The province list feeds both the
        // supply spinner and the address spinners. Android Spinners report their first selection
        // after layout, so these fields normally receive the first entry without a tap.
        setUpTaxSpinner(taxes);
        setUpSupplySpinner(provinces);
        setUpAddressSpinner(provinces);
    }

    @Override
    public void showSeedKind(final PublishSeedKindResp resp) {
        // Stores both the id and the name at the chosen position, and publish sends both.
        spKind.setAdapter(new SeedKindSpinnerAdapter(this, resp.getData()));
        spKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                curKindId = resp.getData().get(position).getVarietyId();
                Logger.i("curkindId: " + curKindId);
                curKindName = resp.getData().get(position).getVarietyName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * 省份选择后刷新对应的城市列表
     *
     * @param provinces
     */
    private void setUpAddressSpinner(final List<ProvinceBean> provinces) {
        // The city spinner starts with the first province's cities, so provinces must not be
        // empty.
        spProvince.setAdapter(new ProvinceSpinnerAdapter(this, provinces));
        spCity.setAdapter(new CitySpinnerAdapter(this, provinces.get(0).getChild()));
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                curProvince = provinces.get(position).getName();
                // Each province pick replaces the city adapter and its listener. The new listener
                // captures position, so the city name is looked up inside the chosen province.
                spCity.setAdapter(new CitySpinnerAdapter(NewPurchaseActivity.this, provinces.get
                        (position).getChild()));
                spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        curCity = provinces.get(position).getChild().get(pos).getName();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void setUpSupplySpinner(final List<ProvinceBean> provinces) {
        // The supply requirement reuses the province list and stores the province name.
        spSelectGarden.setAdapter(new ProvinceSpinnerAdapter(this, provinces));
        spSelectGarden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                curGarden = provinces.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setUpTaxSpinner(final List<Tax> taxes) {
        spIsHasTax.setAdapter(new TaxSpAdapter(NewPurchaseActivity.this, taxes));
        spIsHasTax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the chosen Tax entry's flag, which publish turns into 1 or 0.
                isHasTax = taxes.get(position).isTax();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showSpecsList(PublishSeedSpecResp resp) {
        // The adapter is replaced only when the response succeeds with data; otherwise the
        // previous adapter, or null, stays.
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                specConditionAdapter = new PublishPurchaseSpecAdapter(this, resp.getData());
            }
        }
    }

    @Override
    public void showPlantMode(final FilterConditionResp resp) {
        // The spinner is set up only when the response succeeds and carries data.
        if (resp.isSuccess() && resp.getData() != null) {
            spPlantMode.setAdapter(new FilterConditionAdapter(this, resp.getData()));
            spPlantMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    curPlantMode = resp.getData().get(position).getValueId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void showSeedForm(final FilterConditionResp resp) {
        if (resp.isSuccess() || resp.getData() != null) {
            spForm.setAdapter(new FilterConditionAdapter(this, resp.getData()));
            spForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a form requests the spec list for the current variety and this form,
                    // and the answer returns through showSpecsList.
                    curTreeForm = resp.getData().get(position).getValueId();
                    PublishSeedSpecReq seedSpecReq = new PublishSeedSpecReq(Config.TOKEN,
                            curVarietyId, curTreeForm);
                    mPresenter.loadSpecsListView(seedSpecReq);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void showVarietyConditions(final FilterConditionResp resp) {
        // Picking a variety fans out four presenter loads keyed on its id: planting, seedform,
        // pricemethod and the second-level kind. Their callbacks install fresh adapters on the
        // dependent spinners.
        spVariety.setAdapter(new FilterConditionAdapter(this, resp.getData()));
        spVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                curVarietyId = resp.getData().get(position).getValueId();
                curVarietyName = resp.getData().get(position).getValueName();
                FilterConditionReq plantModeReq = new FilterConditionReq(Config.TOKEN,
                        curVarietyId, "planting");
                mPresenter.loadPlantMode(plantModeReq);
                FilterConditionReq seedFormReq = new FilterConditionReq(Config.TOKEN, curVarietyId
                        , "seedform");
                mPresenter.loadSeedForm(seedFormReq);
                FilterConditionReq priceModeReq = new FilterConditionReq(Config.TOKEN,
                        curVarietyId, "pricemethod");
                mPresenter.loadPriceMode(priceModeReq);

                PublishSeedKindReq seedKindReq = new PublishSeedKindReq(Config.TOKEN, curVarietyId);
                mPresenter.loadSeedKind(seedKindReq);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showPriceMode(final FilterConditionResp resp) {
        // Like showPlantMode, the adapter is installed only when the response succeeds and carries
        // data.
        if (resp.isSuccess() && resp.getData() != null) {
            spPriceForm.setAdapter(new FilterConditionAdapter(this, resp.getData()));
            spPriceForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    priceMode = resp.getData().get(position).getValueId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void showPublishResult(SavePurchaseResp resp) {
        // Shows the server's message and closes the screen without looking at a success flag.
        Logger.i(resp.toString());
        ToastUtil.shortToast(this, resp.getMsg());
        finish();
    }

    @Override
    public void showUploadResult(String key, ResponseInfo info, boolean isComplete) {
        // Each successful upload appends the base URL, a slash and the returned key. When
        // isComplete is true, the collected list goes onto req and publishing starts. On a failure
        // the dialog closes and the URLs gathered so far stay in the list.
        if (info.isOK()) {
            uploadedImages.add(Constants.QINIU_BASEURL + "/" + key);
            Logger.i("单张图片上传成功");
            if (isComplete) {
                closeDialog();
                req.setImages(uploadedImages);
                Logger.i("图片上传成功");
                mPresenter.publishPurchase(req);
            }
        } else {
            closeDialog();
            toast("图片上传失败");
            Logger.w("" + info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chooser is dismissed so its window does not outlive the activity. mPresenter must
        // have been set through setPresenter before detach is called.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        mPresenter.detach();
    }
}
