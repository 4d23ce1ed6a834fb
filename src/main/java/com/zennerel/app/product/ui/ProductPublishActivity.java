/*
 * Runs the screen for publishing a listing. It fills chained spinners from presenter callbacks,
 * collects up to four photos and a scanned QR code, validates the form and sends a SaveTreeReq
 * through the presenter. The presenter is created in onCreate and registers itself through
 * setPresenter, and onResume then calls its start. Choosing a variety loads gardens, plant modes,
 * forms and kinds, and choosing a form loads the spec list. Publishing keeps the request in req
 * and uploads any picked photos first. showUploadResult sends the request once the last upload
 * reports completion, and showPublishResult then shows a success dialog and closes the screen.
 */
package com.zennerel.app.product.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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
import com.zennerel.app.product.ProductPublishContract;
import com.zennerel.app.product.adapter.FilterConditionAdapter;
import com.zennerel.app.product.adapter.GardenSpinnerAdapter;
import com.zennerel.app.product.adapter.IsOrNoSpinnerAdapter;
import com.zennerel.app.product.adapter.PlantModeSpinnerAdapter;
import com.zennerel.app.product.adapter.PublishProductAdapter;
import com.zennerel.app.product.adapter.PublishTreeSpecAdapter;
import com.zennerel.app.product.adapter.SeedFormSpinnerAdapter;
import com.zennerel.app.product.adapter.SeedKindSpinnerAdapter;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.GardenListReq;
import com.zennerel.app.product.bean.GardenListResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.product.presenter.ProductPublishPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.SelectPhotoUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.zxing.ActScan;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductPublishActivity extends BaseActivity implements ProductPublishContract.View {

    /**
     * Intent extra key: when the launching intent carries a non-empty value under it, onCreate
     * pre-fills the QR code field.
     */
    public static final String QRCODE_KEY = "QRCode_key";

    /**
     * Bundle key under which tempPath survives the activity being recreated.
     */
    private static final String SELECT_PHOTO_KEY = "select_photo_key";

    /**
     * These codes must stay distinct, because onActivityResult tells camera, album and scanner
     * results apart only by them.
     */
    private static final int TAKE_PICTURE_REQUEST_CODE = 100;
    private static final int SELECT_PHOTO_REQUEST_CODE = 200;
    private static final int SCALL_QRCODE_REQUEST_CODE = 300;

    /**
     * Matched in onRequestPermissionsResult to resume the camera or album action the user picked
     * in the popup.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 4;

    @BindView(R.id.iv_recycleView)
    RecyclerView ivRecycleView;
    @BindView(R.id.tv_two_dimn_bar_code)
    TextView tvQRCode;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.tv_QRCode_tab)
    TextView tvQRCodeTab;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.sp_department)
    Spinner spDepartment;
    @BindView(R.id.sp_kind)
    Spinner spKind;
    @BindView(R.id.sp_form)
    Spinner spForm;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.sp_is_obery)
    Spinner spIsObey;
    @BindView(R.id.sp_is_has_tax)
    Spinner spIsHasTax;
    @BindView(R.id.sp_is_published)
    Spinner spIsPublished;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.srcoll_view)
    ScrollView scrollView;
    @BindView(R.id.sp_plant_mode)
    Spinner spPlantMode;
    @BindView(R.id.tv_plant_mode)
    TextView tvPlantMode;
    @BindView(R.id.tv_garden_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.is_obey)
    TextView tvIsObey;
    @BindView(R.id.tv_price_of_sail)
    TextView tvSailPrice;
    @BindView(R.id.tv_price_of_centimetre)
    TextView tvPriceOfCentimetre;
    @BindView(R.id.et_price_of_centimetre)
    EditText etPriceOfCentimetre;
    @BindView(R.id.et_price_of_sail)
    EditText etSailPrice;
    @BindView(R.id.is_has_tax)
    TextView tvIsHasTax;
    @BindView(R.id.is_published)
    TextView isPublished;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.sp_variety)
    Spinner spVariety;

    private int curKind;//苗木种类
    private int curVarietyId;//苗木品种

    /**
     * Last garden list from a successful response; a later failed response leaves it unchanged,
     * and the garden spinner listener indexes into it by position.
     */
    private List<GardenListResp.DataBean> gardenData;

    private List<PlantModeResp.DataBean> plantModes;

    private List<PublishSeedFormResp.DataBean> seedForms;

    /**
     * Set by the spinner selection listeners and 0 until one fires; check() does not verify these
     * ids.
     */
    private int plantId;
    private int gardenId;//花园id
    private int formId;//形态id

    private int quantity;

    /**
     * Spinner positions rather than ids: getBasicInfo copies getSelectedItemPosition, so the first
     * entry gives 0 and the second gives 1.
     */
    private int isObey;
    private int isHasTax;
    private int isPublish;

    private String remark;
    private double priceOfCentimetre;
    private double priceOfSailPrice;
    private String QRCode;
    private String standardName;
    /**
     * False when any of the three numeric fields failed to parse in the last getBasicInfo; check()
     * rejects the form on it.
     */
    private boolean numbersParsed;

    private PublishProductAdapter rvAdapter;

    /**
     * Backing list shared with rvAdapter. It starts with a single add-photo tile and savePath
     * keeps it at four items or fewer.
     */
    private List<PublishProductAdapter.Item> ivData = new ArrayList<>();

    /**
     * Path returned by openCamera; processDataFromCamera reads this field rather than anything in
     * the result intent.
     */
    private String tempPath;
    private PopupWindow mPopWindow;

    private ProductPublishContract.Presenter mPresenter;

    private PublishTreeSpecAdapter publishTreeSpecAdapter;

    private String intentQRCode;

    /**
     * Built by publish and kept as a field so that showUploadResult can attach image URLs and send
     * it after the asynchronous upload.
     */
    private SaveTreeReq req;

    private AlertDialog alertDialog;

    /**
     * URLs uploaded in the current attempt; replaced at each publish with photos and cleared on
     * any upload failure.
     */
    private List<String> uploadedImages = new ArrayList<>();
    /**
     * Set by the publish button and cleared on an upload failure; showUploadResult sends req only
     * while it is true.
     */
    private boolean allowPublish;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvQRCode is used right below, so super.onCreate must already have bound the views.
        intentQRCode = getIntent().getStringExtra(QRCODE_KEY);

        // the presenter registers itself through setPresenter
        new ProductPublishPresenter(this);


        if (!StringUtil.isEmpty(intentQRCode)) {
            tvQRCode.setText(intentQRCode);
        }

        initRecycleView();
        initSpinnerView();
        addStartWidthTextView();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_publish_product);
    }

    /**
     * Colors the first character of the labels of the required fields.
     */
    private void addStartWidthTextView() {
        addAsterisk(tvQRCodeTab, Color.parseColor("#ffeb1876"));
        addAsterisk(tvName, Color.parseColor("#ffeb1876"));
        addAsterisk(tvDepartment, Color.parseColor("#ffeb1876"));
        addAsterisk(tvSailPrice, Color.parseColor("#ffeb1876"));
        addAsterisk(tvPriceOfCentimetre, Color.parseColor("#ffeb1876"));
        addAsterisk(tvIsHasTax, Color.parseColor("#ffeb1876"));
        addAsterisk(isPublished, Color.parseColor("#ffeb1876"));
        addAsterisk(tvSum, Color.parseColor("#ffeb1876"));
    }

    /**
     * Colors only the character at index 0, so the label text must not be empty: a span ending at
     * 1 does not fit an empty string.
     */
    private void addAsterisk(TextView tv, int color) {
        SpannableString spannableString = new SpannableString(tv.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * The three spinners get separate adapter instances of the same type.
     */
    private void initSpinnerView() {
        spIsObey.setAdapter(new IsOrNoSpinnerAdapter(this));
        spIsHasTax.setAdapter(new IsOrNoSpinnerAdapter(this));
        spIsPublished.setAdapter(new IsOrNoSpinnerAdapter(this));
    }

    /**
     * Seeds the grid with the add-photo tile, four tiles per row; tapping the tile opens the
     * camera or album popup.
     */
    private void initRecycleView() {
        ivData.add(new PublishProductAdapter.Item(1, null, R.drawable.addphoto));
        rvAdapter = new PublishProductAdapter(this, ivData);
        ivRecycleView.setAdapter(rvAdapter);
        ivRecycleView.setLayoutManager(new GridLayoutManager(this, 4));

        rvAdapter.setOnAddPhotoListener(new PublishProductAdapter.OnAddPhotoListener() {
            @Override
            public void onAddPhoto() {
                showPopWindow();
            }
        });


    }

    /**
     * Runs on every resume, including the return from the camera, album or scanner, so start is
     * called again after each of them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }


    @Override
    public void setPresenter(ProductPublishContract.Presenter presenter) {
        // A null presenter is rejected at registration, so the methods that use mPresenter, other
        // than onResume, call it without a null check.
        mPresenter = Preconditions.checkNotNull(presenter);

    }

    /**
     * The scanner's text comes back in onActivityResult under SCALL_QRCODE_REQUEST_CODE.
     */
    @OnClick({R.id.ll_QRCode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_QRCode:
                Intent intent1 = new Intent(this, ActScan.class);
                startActivityForResult(intent1, SCALL_QRCODE_REQUEST_CODE);
                break;

        }
    }

    /**
     * The left icon closes the screen and the right title acts as the publish button.
     */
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
                // Set before publish so that an upload started by this tap may send the request
                // when it completes.
                allowPublish = true;
                publish();
            }
        }, "发布");
        mHeadbar.initTitle("发布苗木");
    }

    /**
     * Reads the form, validates it and builds the request. It sends the request directly when no
     * picture was picked. Otherwise it uploads the pictures, and the stored req is sent from
     * showUploadResult when the last upload reports completion.
     */
    private void publish() {
        // Must run first, because check() reads the fields this fills.
        getBasicInfo();
        if (check()) {

            req = new SaveTreeReq();

            req.setToken(Config.TOKEN);
            // Requires a logged-in user, since the member id is read from it directly.
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());

            SaveTreeReq.SeedBean seedBean = new SaveTreeReq.SeedBean();
            seedBean.setVarietyId(curVarietyId);
            // The kind spinner's value goes into Variety_Value_Id, while the variety spinner's
            // value goes into VarietyId.
            seedBean.setVariety_Value_Id(curKind);
            seedBean.setGardenId(gardenId);
            seedBean.setPlantId(plantId);
            seedBean.setFormId(formId);
            seedBean.setQuantity(quantity);
            seedBean.setIsFollowFirstParty(isObey);
            seedBean.setIsPublish(isPublish);
            seedBean.setWithTax(isHasTax);
            seedBean.setCentimetrePrice(priceOfCentimetre);
            seedBean.setSailPrice(priceOfSailPrice);
            seedBean.setRemark(remark);
            seedBean.setQRCode(QRCode);
            seedBean.setStandardName(standardName);
            req.setSeed(seedBean);
            // The spec is left unset when no form has been chosen and the spec list was never
            // loaded.
            if (publishTreeSpecAdapter != null) {
                req.setSpec(publishTreeSpecAdapter.getResult());
            }
            // With no photos the request goes out now; with two photos a loading dialog shows,
            // both are uploaded and showUploadResult sends the request.
            if (rvAdapter.getLocalImgPath().isEmpty()) {
                mPresenter.publish(req);
            } else {
                showLoadingDialog("正在上传图片...");
                // A fresh list for each attempt, so URLs from an earlier try are not sent again.
                uploadedImages = new ArrayList<>();
                mPresenter.uploadImage(rvAdapter.getLocalImgPath());
            }

        }
    }

    /**
     * Validates the QR code, the standard name, the spec adapter's own check and that prices and
     * quantity parsed, in that order. The first failure toasts its message and returns false.
     * Spinner ids are not checked here.
     */
    private boolean check() {//判断填入的参数是否合法
        boolean result = false;
        if (StringUtil.isEmpty(QRCode)) {
            toast("请扫描二维码");
        } else if (StringUtil.isEmpty(standardName)) {
            toast("请输入标准名");
        } else {
            // The adapter returns an error message to show, or null when it accepts its input.
            if (publishTreeSpecAdapter != null) {
                String check = publishTreeSpecAdapter.check();
                if (check != null) {
                    toast(check);
                    return result;
                }
            }
            // The order of the checks decides the message: a missing QR code is reported before a
            // bad price.
            if (!numbersParsed) {
                toast("请输入正确的价格和数量");
                return result;
            }
            result = true;
        }
        return result;
    }

    private void getBasicInfo() {
        QRCode = StringUtil.getString(tvQRCode);
        standardName = StringUtil.getString(etName);
        remark = StringUtil.getString(etOther);

        // The three parses share one try. With "12.5", "abc" and "3", priceOfCentimetre becomes
        // 12.5, the sale price parse throws, quantity keeps its previous value and numbersParsed
        // ends false. An empty field also throws.
        try {
            priceOfCentimetre = Double.parseDouble(etPriceOfCentimetre.getText().toString().toString());
            priceOfSailPrice = Double.parseDouble(etSailPrice.getText().toString().toString());
            quantity = Integer.parseInt(etSum.getText().toString().trim());
            numbersParsed = true;
        } catch (NumberFormatException e) {
            numbersParsed = false;
        }
        // These are positions, not the items' own values.
        isObey = spIsObey.getSelectedItemPosition();
        isHasTax = spIsHasTax.getSelectedItemPosition();
        isPublish = spIsPublished.getSelectedItemPosition();
    }

    /**
     * Dismisses a visible popup before building a new one so that two never stack; the new one
     * fills the content view from the top.
     */
    private void showPopWindow() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }

        View contentView = createContentView();

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);

    }

    @NonNull
    private View createContentView() {
        // Each option dismisses the popup, then runs its action at once if the permission is held,
        // or asks for it; onRequestPermissionsResult resumes the same action when it is granted.
        View contentView = View.inflate(this, R.layout.pop_mem_auth, null);
        contentView.findViewById(R.id.select_camear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

                if (ContextCompat.checkSelfPermission(ProductPublishActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProductPublishActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_OPEN_CAMERA);
                } else {
                    // The path is kept because the camera result handler reads the image from it.
                    tempPath = SelectPhotoUtil.openCamera(ProductPublishActivity.this, TAKE_PICTURE_REQUEST_CODE);

                }


            }
        });

        contentView.findViewById(R.id.select_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                if (ContextCompat.checkSelfPermission(ProductPublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProductPublishActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    SelectPhotoUtil.selectPhoto(ProductPublishActivity.this, SELECT_PHOTO_REQUEST_CODE);
                }


            }
        });
        return contentView;
    }

    /**
     * An empty grantResults, which happens when the request is interrupted, counts as denied. Only
     * the first entry is checked because each request asks for one permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            //write sdcard
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //granted
                SelectPhotoUtil.selectPhoto(ProductPublishActivity.this, SELECT_PHOTO_REQUEST_CODE);
            } else {
                //denied
                toast("权限拒绝");
            }
        }

        if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tempPath = SelectPhotoUtil.openCamera(ProductPublishActivity.this, TAKE_PICTURE_REQUEST_CODE);
            } else {
                toast("权限拒绝");
            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Results that are not RESULT_OK are ignored. The scanner returns its text under the "result"
     * extra, and publish reads it from tvQRCode next time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
                processDataFromCamera(data);
            } else if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
                processDataFromAlbum(data);
            } else if (requestCode == SCALL_QRCODE_REQUEST_CODE) {
                tvQRCode.setText(data.getStringExtra("result"));
            }
        }
    }

    /**
     * A file URI gives its path directly. Any other URI is resolved by reading the MediaStore DATA
     * column of the first row. When there is no cursor or no row, no photo is added. The cursor is
     * closed in finally even if reading it throws.
     */
    private void processDataFromAlbum(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            String path = null;
            if (uri.getScheme().equals("file")) {
                path = uri.getPath();
                savePath(path);
            } else {
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                try {
                    cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (path != null) {
                    savePath(path);
                }
            }

        }
    }

    /**
     * The newest photo goes to index 0. With three photos the list is [p3, p2, p1, add]. A fourth
     * photo makes five items, and removing index 4 drops the add tile, leaving four photos. A
     * fifth photo then drops the oldest.
     */
    private void savePath(String path) {
        ivData.add(0, new PublishProductAdapter.Item(2, path, 0));
        if (ivData.size() > 4) {
            ivData.remove(4);
        }
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Each variety selection stores its id and requests the member's gardens, plus the plant
     * modes, seed forms and seed kinds for that variety. The replies arrive in showGardenList,
     * showPlantMode, showSeedForm and showSeedKind.
     */
    @Override
    public void showVarietyConditions(FilterConditionResp resp) {
        spVariety.setAdapter(new FilterConditionAdapter(this, resp.getData()));

        spVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same resp the adapter was built from.
                curVarietyId = resp.getData().get(position).getValueId();
                mPresenter.loadGardenList(new GardenListReq(Config.TOKEN, App.getInstance().getLoggedInUser().getMemberId()));
                PlantModeReq req = new PlantModeReq(Config.TOKEN, curVarietyId, "planting");
                mPresenter.loadPlantMode(req);
                PublishSeedFormReq req1 = new PublishSeedFormReq(Config.TOKEN, curVarietyId, "seedform");
                mPresenter.loadSeedForm(req1);
                PublishSeedKindReq req2 = new PublishSeedKindReq(Config.TOKEN, curVarietyId);
                mPresenter.loadSeedKind(req2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * The intent's content is not read; the image is taken from the path openCamera returned.
     */
    private void processDataFromCamera(Intent data) {

        savePath(tempPath);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved because the system may recreate the activity while the camera is open, which would
        // otherwise lose the path the camera result needs.
        outState.putString(SELECT_PHOTO_KEY, tempPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        tempPath = savedInstanceState.getString(SELECT_PHOTO_KEY);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The adapter is built from resp.getData() even when the response is not a success; listView
     * shows it, and publish and check read from it.
     */
    @Override
    public void showSpecsList(PublishSeedSpecResp resp) {
        publishTreeSpecAdapter = new PublishTreeSpecAdapter(this, resp.getData());


        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                PublishTreeSpecAdapter publishTreeSpecAdapter = new PublishTreeSpecAdapter(this, resp.getData());
            }
        }
        listView.setAdapter(publishTreeSpecAdapter);


    }

    /**
     * A failed or empty response keeps the previous gardenData, which is null before the first
     * success. The adapter and listener are rebuilt either way.
     */
    @Override
    public void showGardenList(final GardenListResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                gardenData = resp.getData();
            }
        }

        spDepartment.setAdapter(new GardenSpinnerAdapter(this, gardenData));

        spDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes gardenData as it stands when the listener fires.
                gardenId = gardenData.get(position).getGardenId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * A failed or empty response leaves the spinner, its adapter and its listener as they were.
     */
    @Override
    public void showSeedKind(final PublishSeedKindResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                spKind.setAdapter(new SeedKindSpinnerAdapter(this, resp.getData()));

                spKind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        curKind = resp.getData().get(position).getVarietyId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }


    }

    /**
     * Same pattern as showGardenList: a failed response keeps the previous plantModes, and the
     * selected mode's id becomes plantId.
     */
    @Override
    public void showPlantMode(PlantModeResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                plantModes = resp.getData();
            }
        }

        spPlantMode.setAdapter(new PlantModeSpinnerAdapter(this, plantModes));

        spPlantMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                plantId = plantModes.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Choosing a form records formId and requests the spec list for the current variety and that
     * form; the reply arrives in showSpecsList.
     */
    @Override
    public void showSeedForm(PublishSeedFormResp resp) {
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                seedForms = resp.getData();
            }
        }

        SeedFormSpinnerAdapter seedFormSpinnerAdapter = new SeedFormSpinnerAdapter(this, seedForms);
        spForm.setAdapter(seedFormSpinnerAdapter);
        spForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                formId = seedForms.get(position).getId();
                PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, curVarietyId, seedForms.get(position).getId());
                mPresenter.loadSpecsListView(req);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The publish button is made clickable again and the server message is shown whatever the
     * outcome. On success a dialog appears; tapping it only dismisses it. After 2000 ms the dialog
     * is dismissed if it is still showing, and the screen closes either way.
     */
    @Override
    public void showPublishResult(SaveTreeResp resp) {
        mHeadbar.getLlRight().setClickable(true);

        ToastUtil.shortToast(this, resp.getMsg());
        if (resp.isSuccess()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View contentview = View.inflate(this, R.layout.dialog_publish_tree_success, null);
            alertDialog = builder.setView(contentview).create();
            contentview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    finish();
                }
            }, 2000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed here so that its window does not outlive the
        // activity; the presenter is then told to cancel uploads and is detached.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        ((ProductPublishPresenter) mPresenter).setCancelUpload(true);
        mPresenter.detach();
    }

    /**
     * Called once per uploaded image. With two photos, the first OK call with isComplate false
     * adds one URL; the second, with true, adds the other, closes the dialog, attaches both URLs
     * and publishes if allowPublish holds. A failure clears the flag and the list, so a later
     * completion in the same batch sends nothing.
     */
    @Override
    public void showUploadResult(String key, ResponseInfo info, boolean isComplate) {
        if (info.isOK()) {
            // The stored URL is the base URL, a slash and the upload key.
            uploadedImages.add(Constants.QINIU_BASEURL + "/" + key);
            Logger.i("单张图片上传成功");
            if (isComplate) {
                closeDialog();
                req.setImages(uploadedImages);
                Logger.i("图片上传成功");
                if (allowPublish) {
                    mPresenter.publish(req);
                }
            }

        } else {
            closeDialog();
            toast("图片上传失败");
            Logger.w(info + "");
            mHeadbar.getLlRight().setClickable(true);
            allowPublish = false;
            uploadedImages.clear();
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Also makes the publish button clickable again, so every path that closes the loading dialog
     * restores it.
     */
    @Override
    public void closeDialog() {
        mHeadbar.getLlRight().setClickable(true);
        closeLoadingDialog();
    }
}
