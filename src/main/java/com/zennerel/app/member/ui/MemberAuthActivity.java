/*
 * Runs the member authentication form in one of three modes (personal, enterprise, broker), chosen
 * by an intent extra. The mode decides which sections are shown, which fields are validated and
 * which photos are required. onCreate constructs MemberAuthPresenter with this view, while
 * mPresenter itself is set only through setPresenter. Province, gender and company-scale lists
 * arrive in setupSpinnerView, which also prefills the form from the "item" extra. Submitting reads
 * every input, validates it, builds a MemAuthReq, uploads local photos through QiNiuUtil, replaces
 * their paths with the returned URLs and only then passes the request to the presenter. curSelect
 * and tempPath link the click that opens the photo chooser to the later activity result, and both
 * survive recreation through the saved state.
 */
package com.zennerel.app.member.ui;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zennerel.app.entity.User;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.MemberAuthContract;
import com.zennerel.app.member.bean.CompanyScale;
import com.zennerel.app.member.bean.GenderBean;
import com.zennerel.app.member.bean.MemAuthReq;
import com.zennerel.app.member.bean.MemAuthResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.member.presenter.MemberAuthPresenter;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.QiNiuUtil;
import com.zennerel.app.utils.SelectPhotoUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.utils.luban.ImageCompressManager;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.dialog.DlgSelectMemberAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MemberAuthActivity extends BaseActivity implements MemberAuthContract.View, View.OnClickListener {
    /**
     * The three type codes drive section visibility in onCreate and the checks in submit.
     * setBasicInfo sends them unchanged as both memberAuth and memberType.
     */
    public static final int NORMAL_MEMBER_AUTH_CODE = 1;
    public static final int ENTERPRISE_MEMBER_AUTH_CODE = 2;
    public static final int BROKER_MEMBER_AUTH_CODE = 3;
    /**
     * Status values 0, 1 and 2 select the status text in onCreate. A missing extra reads as 0, and
     * other values leave the text as laid out.
     */
    public static final String MEMBER_AUTH_STATUS_KEY = "member_auth_status_key";
    public static final String INTENT_TYPE_KEY = "intent_type_key";
    /**
     * One bean is reused across submits: setBasicInfo overwrites its fields each time and wraps it
     * in a fresh MemAuthReq.
     */
    MemAuthReq.MemberBean memberBean = new MemAuthReq.MemberBean();
    @BindView(R.id.llPersonal)
    LinearLayout llPersonal;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.mem_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.mem_auth_phone_et)
    EditText etPhone;
    @BindView(R.id.mem_auth_name_et)
    EditText etName;
    @BindView(R.id.mem_auth_province_sp)
    TextView spProvince;
    @BindView(R.id.mem_auth_city_sp)
    TextView spCity;
    @BindView(R.id.mem_auth_gender_sp)
    TextView spGender;
    @BindView(R.id.mem_auth_weixin_et)
    EditText etWeiXin;
    @BindView(R.id.mem_auth_qq_et)
    EditText etQQ;
    @BindView(R.id.mem_auth_email_et)
    EditText etEmail;
    @BindView(R.id.mem_auth_idcard_et)
    EditText etIdCard;
    @BindView(R.id.mem_auth_commany_info_et)
    EditText etCompanyInfo;
    @BindView(R.id.mem_auth_idcard_front_iv)
    ImageView ivFrontIdCard;
    @BindView(R.id.mem_auth_idcard_bg_iv)
    ImageView ivBgCard;
    @BindView(R.id.mem_auth_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.mem_auth_phone_tv)
    TextView tvPhone;
    @BindView(R.id.mem_auth_name_tv)
    TextView tvName;
    @BindView(R.id.mem_auth_city_tv)
    TextView tvCity;
    @BindView(R.id.mem_auth_idcard_tv)
    TextView tvIdCard;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.et_enterprise_name_value)
    EditText etEnterpriseNameValue;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.et_main_business_value)
    EditText etMainBusinessValue;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.etCompanyAddr)
    EditText etCompanyAddr;
    @BindView(R.id.tv_enterprise_scale1)
    TextView tvEnterpriseScale1;
    @BindView(R.id.tv_enterprise_scale0)
    TextView tvEnterpriseScale0;
    @BindView(R.id.tv_enterprise_person)
    TextView tvEnterprisePerson;
    @BindView(R.id.tv_enterprise_person_value)
    EditText tvEnterprisePersonValue;
    @BindView(R.id.tv_enterprise_person_phone)
    TextView tvEnterprisePersonPhone;
    @BindView(R.id.et_enterprise_person_phone_value)
    EditText etEnterprisePersonPhoneValue;
    @BindView(R.id.tv_enterprise_license_code)
    TextView tvEnterpriseLicenseCode;
    @BindView(R.id.et_enterprise_license_code_value)
    EditText etEnterpriseLicenseCodeValue;
    @BindView(R.id.tv_enterprise_info)
    TextView tvEnterpriseInfo;
    @BindView(R.id.et_enterprise_enterprise_info)
    EditText etEnterpriseEnterpriseInfo;
    @BindView(R.id.tv_enterprise_photo)
    TextView tvEnterprisePhoto;
    @BindView(R.id.iv_enterprise_photo)
    ImageView ivEnterprisePhoto;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.llID)
    LinearLayout llID;
    /**
     * Activity-result codes (100, 200) and permission-request codes (2, 4) arrive through separate
     * callbacks, so a shared value with the SELECT_ constants, such as 2, does not clash.
     */
    private static final int SELECT_PHOTO_REQUEST_CODE = 200;
    private static final int TAKE_PICTURE_REQUEST_CODE = 100;
    /**
     * Values of curSelect, which tell savePath which photo slot a picked image fills.
     */
    private static final int SELECT_FRONT_ID_CARD = 1;
    private static final int SELECT_BG_ID_CARD = 2;
    private static final int SELECT_ENTERPRISE_PHOTO = 3;
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
    private static final int PERMISSIONS_REQUEST_OPEN_CAMERA = 4;
    /**
     * Bundle keys under which tempPath and curSelect are written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String SELECT_PHOTO_KEY = "select_photo_key";
    private static final String CUR_SELECT_KEY = "cur_select_key";
    private int memAuthStatus;
    private PopupWindow mPopWindow;
    private MemberAuthContract.Presenter mPresenter;
    private ProgressDialog progressDialog;
    private List<ProvinceBean> provinces;
    private int curSelect;
    private MySpinner mySpinner;
    /**
     * Index into provinces, or -1 when none is chosen. clickCitySp refuses to open until it is
     * set; fillView sets it by matching the province name.
     */
    private int curSelProvince = -1;
    private int curAuthType = MemberAuthActivity.NORMAL_MEMBER_AUTH_CODE;
    /**
     * Path the camera writes to. It is known before the picture exists, so processDataFromCamera
     * reads it instead of the result intent.
     */
    private String tempPath = "";
    private String frontPath = "";
    private String bgPath = "";
    private String enterprisePath = "";
    private String personPhone;
    private String personName;
    private String personProvince;
    private String personCity;
    /**
     * -1 means not chosen, and checkPerson rejects it; checkCompany treats enterpriseScale's -1
     * the same way.
     */
    private int personGender = -1;
    private String weiXin;
    private String personQQ;
    private String personEmail;
    private String idCardNumber;
    private String companyInfo;
    private String enterpriseName;
    private String enterpriseMainBusiness;
    private int enterpriseScale = -1;
    private String enterpriseAddress;
    private String enterpriseContactPerson;
    private String enterpriseContactPersonPhone;
    private String enterpriseLicense;
    /**
     * Member data passed as the "item" extra, or null when absent, in which case fillView leaves
     * the form empty. It is forwarded unchanged when the type is switched.
     */
    private MemberInfoResp.DataBean item;
    /**
     * Rebuilt by setBasicInfo on every submit and read by commit once the upload has finished.
     */
    private MemAuthReq req;
    /**
     * Upload batch, cleared and refilled by every uploadImage call.
     */
    private List<ImageCompressManager.Bean> uploadImageList = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_member_auth);
    }

    @Override
    protected void initHeadBar() {
        // The back button closes the screen without saving anything entered.
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("会员认证");
        // The header's right-hand action is the only caller of submit.
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        }, "提交");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo state needed when a camera or album result arrives after the activity
        // was recreated. Without it, the result would fill the wrong slot or lose the camera path.
        if (savedInstanceState != null) {
            tempPath = savedInstanceState.getString(SELECT_PHOTO_KEY, "");
            curSelect = savedInstanceState.getInt(CUR_SELECT_KEY, curSelect);
        }
        MemberInfoResp.DataBean memberInfo = MemberInfoResp.loadFromStorage(this);
        memAuthStatus = getIntent().getIntExtra(MEMBER_AUTH_STATUS_KEY, 0);
        // Without the extra, the screen opens as a personal member form.
        curAuthType = getIntent().getIntExtra(INTENT_TYPE_KEY, NORMAL_MEMBER_AUTH_CODE);
        item = getIntent().getParcelableExtra("item");
        // Personal mode hides the whole enterprise block. Enterprise mode, and any other value
        // (handled as broker), hides the two personal company rows, which is why getBasicInfo
        // reads the intro from the enterprise field for them.
        if (curAuthType == NORMAL_MEMBER_AUTH_CODE) {
            llEnterprise.setVisibility(View.GONE);
            tvType.setText("认证资料(个人会员)");
        } else if (curAuthType == ENTERPRISE_MEMBER_AUTH_CODE) {
            findViewById(R.id.company_info_ll1).setVisibility(View.GONE);
            findViewById(R.id.company_scale_ll1).setVisibility(View.GONE);
            tvType.setText("认证资料(企业会员)");
        } else {
            tvType.setText("认证资料(经纪人)");
            findViewById(R.id.company_info_ll1).setVisibility(View.GONE);
            findViewById(R.id.company_scale_ll1).setVisibility(View.GONE);
        }
        // The new instance is not stored here. Because mPresenter is assigned only in
        // setPresenter, the null check below decides whether start runs.
        new MemberAuthPresenter(this, this);
        switch (memAuthStatus) {
            case 0:
                tvAuthStatus.setText("认证中");
                break;
            case 1:
                tvAuthStatus.setText("认证通过");
                break;
            case 2:
                // Only the failure status shows a reason, taken from the member info loaded from
                // storage.
                tvAuthStatus.setText("认证失败(" + memberInfo.getAuthInfo() + ")");
                break;
            default:
                break;
        }
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SELECT_PHOTO_KEY, tempPath);
        outState.putInt(CUR_SELECT_KEY, curSelect);
    }

    /**
     * Each failing step shows a toast and stops the submission; a fully valid form ends in
     * uploadImage.
     */
    private void submit() {
        // Inputs are read before any check, so validation and the request both see the current
        // text.
        getBasicInfo();
        boolean baseCheck;
        // For enterprise and broker, company fields are checked before personal ones. Because &&
        // stops at the first false, only one toast appears per attempt: a form missing both the
        // enterprise name and the phone reports only the enterprise name.
        if (curAuthType == NORMAL_MEMBER_AUTH_CODE) {
            baseCheck = checkPerson();
        } else {
            baseCheck = checkCompany() && checkPerson();
        }
        // setBasicInfo runs last because it may open login and finish the activity, which should
        // happen only once everything else is valid.
        if (baseCheck && checkPhoto() && setBasicInfo()) {
            uploadImage();
        }
    }

    private void uploadImage() {
        showLoadingDialog("上传图片...");
        uploadImageList.clear();
        // One timestamp serves the whole batch, and a leading digit keeps the names distinct: a
        // timestamp of 5000 gives "15000" for the front and "25000" for the back.
        Long tmpFileName = System.currentTimeMillis();
        if (!StringUtil.isEmpty(frontPath) && !frontPath.startsWith("http://")) {
            uploadImageList.add(new ImageCompressManager.Bean(new File(frontPath), "1", "1" + tmpFileName));
        }
        if (!StringUtil.isEmpty(bgPath) && !bgPath.startsWith("http://")) {
            uploadImageList.add(new ImageCompressManager.Bean(new File(bgPath), "2", "2" + tmpFileName));
        }
        // The license photo is uploaded only in enterprise and broker modes, matching the rule in
        // checkPhoto.
        if ((curAuthType == MemberAuthActivity.BROKER_MEMBER_AUTH_CODE || curAuthType == MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE) && !StringUtil.isEmpty(enterprisePath) && !enterprisePath.startsWith("http://")) {
            uploadImageList.add(new ImageCompressManager.Bean(new File(enterprisePath), "3", "3" + tmpFileName));
        }
        upLoadPhoto();
    }

    public void upLoadPhoto() {
        // When nothing needs uploading, for example on a resubmission where all three paths are
        // already URLs, the request is committed at once.
        if (uploadImageList.size() > 0) {
            QiNiuUtil.getInstance().putWithCompressType(context, uploadImageList, new ICallBack() {
                @Override
                public void callBack(Object data) {
                    // A null or String result closes the dialog and shows a toast; a String
                    // carries its own message. Any other result is taken as the list of upload
                    // results and leads on to commit.
                    if (data == null) {
                        closeLoadingDialog();
                        toast("上传图片失败");
                    } else if (data instanceof String) {
                        closeLoadingDialog();
                        toast((String) data);
                    } else {
                        showUploadImageResult((List<QiNiuUtil.RetBean>) data);
                    }
                }
            });
        } else {
            commit();
        }
    }

    private void commit() {
        // At this point each path is either a URL returned by the upload or the value kept from
        // prefill.
        req.getMember().setIdCardImage1(frontPath);
        req.getMember().setIdCardImage2(bgPath);
        // The enterprise image is set only in enterprise and broker modes.
        if (curAuthType == MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE || curAuthType == MemberAuthActivity.BROKER_MEMBER_AUTH_CODE) {
            req.getMember().setEnterpriseImage(enterprisePath);
        }
        // The presenter's answer comes back through showCommitResult.
        mPresenter.commit(req);
    }

    /**
     * Builds a new request on every submit. companyInfo fills both district and enterpriseIntro;
     * getBasicInfo chooses its source field by type. Without a logged-in user it opens login and
     * returns false.
     */
    private boolean setBasicInfo() {
        req = new MemAuthReq();
        req.setToken(Config.TOKEN);
        memberBean.setMemberName(personName);
        memberBean.setMemberPhone(personPhone);
        // memberAuth and memberType both receive the type code, so a broker sends 3 and 3.
        switch (curAuthType) {
            case NORMAL_MEMBER_AUTH_CODE:
                memberBean.setMemberAuth(1);
                memberBean.setMemberType(1);
                break;
            case ENTERPRISE_MEMBER_AUTH_CODE:
                memberBean.setMemberAuth(2);
                memberBean.setMemberType(2);
                break;
            case BROKER_MEMBER_AUTH_CODE:
                memberBean.setMemberAuth(3);
                memberBean.setMemberType(3);
                break;
        }
        // Checked before the member id is read. Without a logged-in user, the screen is replaced
        // by login and submission stops.
        if (App.getInstance().getLoggedInUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return false;
        }
        memberBean.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
        memberBean.setIDCardNum(idCardNumber);
        memberBean.setQQ(personQQ);
        memberBean.setEmail(personEmail);
        memberBean.setProvince(personProvince);
        memberBean.setCity(personCity);
        memberBean.setGender(personGender);
        memberBean.setDistrict(companyInfo);
        memberBean.setWeChat(weiXin);
        memberBean.setEnterprisePhone(enterpriseContactPersonPhone);
        memberBean.setEnterpriseAddr(enterpriseAddress);
        memberBean.setEnterpriseBiz(enterpriseMainBusiness);
        memberBean.setEnterpriseLicense(enterpriseLicense);
        memberBean.setEnterpriseContact(enterpriseContactPerson);
        memberBean.setEnterpriseScale(enterpriseScale);
        memberBean.setEnterpriseIntro(companyInfo);
        memberBean.setEnterpriseName(enterpriseName);
        req.setMember(memberBean);
        return true;
    }

    /**
     * Only checks that a path is set, not that the file exists. Both ID card sides are required in
     * every mode.
     */
    private boolean checkPhoto() {
        if (StringUtil.isEmpty(frontPath)) {
            toast("请选择身份证正面图片");
            return false;
        }

        if (StringUtil.isEmpty(bgPath)) {
            toast("请选择身份证背面图片");
            return false;
        }
        if ((curAuthType == MemberAuthActivity.BROKER_MEMBER_AUTH_CODE || curAuthType == MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE) && StringUtil.isEmpty(enterprisePath)) {
            toast("请选择营业执照图片");
            return false;
        }
        return true;
    }

    /**
     * The checks run in the order their toasts should appear, and the first empty field ends the
     * check. Here companyInfo comes from the enterprise intro field.
     */
    private boolean checkCompany() {
        if (StringUtil.isEmpty(enterpriseName)) {
            toast("请填写企业名称");
            return false;
        }
        if (StringUtil.isEmpty(enterpriseMainBusiness)) {
            toast("请检查主营业务");
            return false;
        }
        if (enterpriseScale == -1) {
            toast("请选择公司规模");
            return false;
        }
        if (TextUtils.isEmpty(enterpriseAddress)) {
            toast("请输入公司地址");
            return false;
        }
        if (TextUtils.isEmpty(enterpriseContactPerson)) {
            toast("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(enterpriseContactPersonPhone)) {
            toast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(enterpriseLicense)) {
            toast("请输入营业执照编号");
            return false;
        }
        if (TextUtils.isEmpty(companyInfo)) {
            toast("请输入公司简介");
            return false;
        }
        return true;
    }

    /**
     * Province and city are filled only by the pickers or by fillView, so an empty value here
     * means nothing was chosen.
     */
    private boolean checkPerson() {
        if (StringUtil.isEmpty(personPhone)) {
            toast("请输入个人联系电话");
            return false;
        }

        if (StringUtil.isEmpty(personName)) {
            toast("请输入名称");
            return false;
        }

        if (TextUtils.isEmpty(personProvince)) {
            toast("请选择所在省");
            return false;
        }

        if (TextUtils.isEmpty(personCity)) {
            toast("请选择所在城市");
            return false;
        }

        if (personGender == -1) {
            toast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(idCardNumber)) {
            toast("请输入身份证号码");
            return false;
        }
        return true;
    }

    /**
     * Every text field is read whatever the mode, so text in hidden sections still reaches the
     * request.
     */
    private void getBasicInfo() {
        personPhone = StringUtil.getString(etPhone);
        personName = StringUtil.getString(etName);
        weiXin = StringUtil.getString(etWeiXin);
        personQQ = StringUtil.getString(etQQ);
        personEmail = StringUtil.getString(etEmail);
        idCardNumber = StringUtil.getString(etIdCard);
        enterpriseName = StringUtil.getString(etEnterpriseNameValue);
        enterpriseMainBusiness = StringUtil.getString(etMainBusinessValue);
        enterpriseAddress = StringUtil.getString(etCompanyAddr);
        enterpriseContactPerson = StringUtil.getString(tvEnterprisePersonValue);
        enterpriseContactPersonPhone = StringUtil.getString(etEnterprisePersonPhoneValue);
        enterpriseLicense = StringUtil.getString(etEnterpriseLicenseCodeValue);
        // The intro is read from whichever row onCreate left visible.
        if (curAuthType == NORMAL_MEMBER_AUTH_CODE) {
            companyInfo = StringUtil.getString(etCompanyInfo);
        } else {
            companyInfo = StringUtil.getString(etEnterpriseEnterpriseInfo);
        }
    }

    /**
     * Any open chooser is dismissed first, so at most one is showing; the content view is rebuilt
     * on each call.
     */
    private void showPopWindow() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        View contentView = createContentView();
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);
    }

    @NonNull
    private View createContentView() {
        View contentView = View.inflate(this, R.layout.pop_mem_auth, null);
        // Each option closes the chooser first. If the permission is missing, it is requested, and
        // onRequestPermissionsResult continues the same action once the result arrives.
        contentView.findViewById(R.id.select_camear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                if (ContextCompat.checkSelfPermission(MemberAuthActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MemberAuthActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_OPEN_CAMERA);
                } else {
                    // openCamera returns the output path up front, and it is kept in tempPath for
                    // processDataFromCamera.
                    tempPath = SelectPhotoUtil.openCamera(MemberAuthActivity.this, TAKE_PICTURE_REQUEST_CODE);
                }
            }
        });
        contentView.findViewById(R.id.select_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                if (ContextCompat.checkSelfPermission(MemberAuthActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MemberAuthActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    SelectPhotoUtil.selectPhoto(MemberAuthActivity.this, SELECT_PHOTO_REQUEST_CODE);
                }
            }
        });
        return contentView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // dismissed before the presenter is detached.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        mPresenter.detach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each call requests only one permission, so the first entry of grantResults decides. An
        // empty array, as when the request is interrupted, counts as a denial.
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectPhotoUtil.selectPhoto(MemberAuthActivity.this, SELECT_PHOTO_REQUEST_CODE);
            } else {
                toast("权限拒绝");
            }
        }
        if (requestCode == PERMISSIONS_REQUEST_OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tempPath = SelectPhotoUtil.openCamera(MemberAuthActivity.this, TAKE_PICTURE_REQUEST_CODE);
            } else {
                toast("权限拒绝");
            }
        }
        // Passed on to the base class after the codes used here are handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every photo path as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PICTURE_REQUEST_CODE) {
                processDataFromCamera(data);
            } else if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
                processDataFromAlbum(data);
            }
        }
    }

    private void processDataFromAlbum(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            String path = "";
            // A file URI carries the path directly; any other scheme is looked up in MediaStore's
            // DATA column.
            if (uri.getScheme().equals("file")) {
                path = uri.getPath();
                savePath(path);
            } else {
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                try {
                    cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor != null) {
                        // If the query returns no row, path stays "" and savePath clears that
                        // slot, so checkPhoto will ask for the picture again.
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(0);
                        }
                    }
                } finally {
                    // The cursor is closed even when the query or the read throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                savePath(path);
            }
        }
    }

    private void savePath(String path) {
        // Any curSelect value other than the two ID card values fills the enterprise slot.
        if (curSelect == SELECT_FRONT_ID_CARD) {
            frontPath = path;
            Glide.with(this).load(frontPath).placeholder(R.drawable.photo_front).into(ivFrontIdCard);
        } else if (curSelect == SELECT_BG_ID_CARD) {
            bgPath = path;
            Glide.with(this).load(bgPath).placeholder(R.drawable.photo_back).into(ivBgCard);
        } else {
            enterprisePath = path;
            Glide.with(this).load(enterprisePath).placeholder(R.drawable.photo_back).into(ivEnterprisePhoto);
        }
    }

    /**
     * The result intent is not used: the picture is at the path chosen when the camera was opened.
     */
    private void processDataFromCamera(Intent data) {
        savePath(tempPath);
    }

    @Override
    public void setupSpinnerView(List<ProvinceBean> pcas, List<GenderBean> genders, List<CompanyScale> companyScaleBeen) {
        // These picker views are not in the @OnClick list, so their listeners are set here, once
        // the data exists. The lists travel as view tags that the click handlers read back.
        provinces = pcas;
        spProvince.setOnClickListener(this);
        spCity.setOnClickListener(this);
        spGender.setOnClickListener(this);
        spGender.setTag(genders);
        tvEnterpriseScale0.setOnClickListener(this);
        tvEnterpriseScale0.setTag(companyScaleBeen);
        tvEnterpriseScale1.setOnClickListener(this);
        tvEnterpriseScale1.setTag(companyScaleBeen);
        // Prefill must come after this, because it matches the stored province, gender and scale
        // against these lists.
        fillView(item, genders, companyScaleBeen);
    }

    @OnClick({R.id.mem_auth_idcard_front_iv, R.id.mem_auth_idcard_bg_iv,
            R.id.iv_enterprise_photo, R.id.fix_vip_type})
    @Override
    public void onClick(View v) {
        // Handles both the @OnClick photo and type views and the picker views registered in
        // setupSpinnerView.
        switch (v.getId()) {
            case R.id.fix_vip_type:
                showFixVipTypeDlg();
                break;
            case R.id.mem_auth_province_sp:
                clickprovinceSp((TextView) v);
                break;
            case R.id.mem_auth_city_sp:
                clickCitySp((TextView) v);
                break;

            case R.id.mem_auth_gender_sp:
                clickGenderSp((TextView) v);
                break;

            case R.id.tv_enterprise_scale0:
                clickEnterpriseScale((TextView) v);
                break;

            case R.id.mem_auth_idcard_front_iv:
                // curSelect is set before the chooser opens, so the later result fills the slot
                // that was tapped.
                curSelect = SELECT_FRONT_ID_CARD;
                showPopWindow();
                break;

            case R.id.mem_auth_idcard_bg_iv:
                curSelect = SELECT_BG_ID_CARD;
                showPopWindow();
                break;

            case R.id.tv_enterprise_scale1:
                clickEnterpriseScale((TextView) v);
                break;

            case R.id.iv_enterprise_photo:
                curSelect = SELECT_ENTERPRISE_PHOTO;
                showPopWindow();
                break;
        }
    }

    private void showFixVipTypeDlg() {
        DlgSelectMemberAuth dlg = new DlgSelectMemberAuth(this, curAuthType);
        dlg.setCallBack(new ICallBack() {
            @Override
            public void callBack(Object data) {
                // The dialog passes back the tapped view, and its id picks the new type. The
                // screen restarts with status 0 and the same item; an unmatched id sends no type,
                // which onCreate reads as personal.
                View v = (View) data;
                Intent intent = new Intent(context, MemberAuthActivity.class);
                intent.putExtra(MEMBER_AUTH_STATUS_KEY, 0);
                intent.putExtra("item", item);
                if (v.getId() == R.id.normal_member_tv) {
                    intent.putExtra(INTENT_TYPE_KEY, MemberAuthActivity.NORMAL_MEMBER_AUTH_CODE);
                } else if (v.getId() == R.id.enterprise_member_tv) {
                    intent.putExtra(INTENT_TYPE_KEY, MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE);
                } else if (v.getId() == R.id.broker_member_tv) {
                    intent.putExtra(INTENT_TYPE_KEY, MemberAuthActivity.BROKER_MEMBER_AUTH_CODE);
                }
                startActivity(intent);
                finish();
            }
        });
        dlg.show();
    }

    private void clickEnterpriseScale(final TextView textView) {
        // The listener and the tag are set together in setupSpinnerView, so the tag is always
        // present when this runs.
        List<CompanyScale> companyScales = (List<CompanyScale>) textView.getTag();
        List<MySpinner.Bean> list = new ArrayList<>();
        for (CompanyScale bean : companyScales) {
            list.add(new MySpinner.Bean(bean.getCompanyScale(), bean.getId()));
        }
        // mySpinner holds only the newest popup. The listener reads the field, so it dismisses
        // that popup. Each row's tag is the MySpinner.Bean it displays.
        mySpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mySpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // The scale id, not its text, is stored and sent.
                enterpriseScale = data.id;
            }
        }, list);
        mySpinner.showAsDropDown(textView);
    }

    private void clickGenderSp(final TextView textView) {
        List<GenderBean> genders = (List<GenderBean>) textView.getTag();
        List<MySpinner.Bean> list = new ArrayList<>();
        for (GenderBean bean : genders) {
            list.add(new MySpinner.Bean(bean.getGender(), bean.getId()));
        }
        mySpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mySpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // The gender id is stored, and -1 remains until a pick is made.
                personGender = data.id;
            }
        }, list);
        mySpinner.showAsDropDown(textView);
    }

    private void clickCitySp(final TextView textView) {
        // Cities depend on the chosen province, so this picker needs curSelProvince first.
        if (curSelProvince == -1) {
            toast("请选择省份");
            return;
        }
        List<ProvinceBean.ChildBean> childs = provinces.get(curSelProvince).getChild();
        List<MySpinner.Bean> list = new ArrayList<>();
        for (ProvinceBean.ChildBean child : childs) {
            list.add(new MySpinner.Bean(child.getName(), child.getId()));
        }

        mySpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mySpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // The city name, not its id, goes into the request.
                personCity = data.dspText;
            }
        }, list);
        mySpinner.showAsDropDown(textView);
    }

    private void clickprovinceSp(final TextView textView) {
        List<MySpinner.Bean> list = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean bean = provinces.get(i);
            // The list index is used as the item id so the pick can index provinces directly: the
            // third province gives curSelProvince 2.
            list.add(new MySpinner.Bean(bean.getName(), i));
        }
        mySpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mySpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                personProvince = data.dspText;
                curSelProvince = data.id;
                // A new province makes the earlier city invalid, so both its text and its value
                // are cleared.
                spCity.setText("");
                personCity = "";
            }
        }, list);
        mySpinner.showAsDropDown(textView);
    }

    @Override
    public void showWaitDialog(String text) {
        // Only the first call creates and shows the dialog. After that the stored dialog is kept,
        // and later calls do nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(text);
            progressDialog.show();
        }
    }

    @Override
    public void finishWaitDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCommitResult(MemAuthResp resp) {
        // Shows the server's message and closes the screen, whatever the response contains.
        ToastUtil.shortToast(this, resp.getMsg());
        finish();
    }

    public void showUploadImageResult(List<QiNiuUtil.RetBean> bean) {

        for (QiNiuUtil.RetBean item : bean) {
            // Tags match those set in uploadImage: "1" is the front, "2" the back, "3" the
            // license. A result tagged "2" replaces bgPath with its URL; unmatched tags are
            // ignored.
            String type = (String) item.tag;
            if (type.equals("1")) {
                frontPath = item.imgUrl;
            } else if (type.equals("2")) {
                bgPath = item.imgUrl;
            } else if (type.equals("3")) {
                enterprisePath = item.imgUrl;
            }
        }
        closeLoadingDialog();
        // The loading dialog is closed before commit, which reads the updated paths.
        commit();
    }

    /**
     * Fills the fields and also the picker values the checks read, so a prefilled form can be
     * submitted without touching the pickers.
     */
    private void fillView(MemberInfoResp.DataBean bean, List<GenderBean> genders, List<CompanyScale> companyScaleBeen) {
        if (bean == null) {
            return;
        }
        etPhone.setText(bean.getMemberPhone());
        etName.setText(bean.getMemberName());
        frontPath = bean.getIdCardImage1();
        bgPath = bean.getIdCardImage2();
        enterprisePath = bean.getEnterpriseImage();
        // Images are loaded by the stored member type, not the screen's mode: TYPE_PERSON and
        // TYPE_BROKER show the ID cards, TYPE_COMPANY and TYPE_BROKER the license photo.
        if (bean.getMemberType() == User.TYPE_PERSON || bean.getMemberType() == User.TYPE_BROKER) {
            Glide.with(this).load(frontPath).placeholder(R.drawable.photo_front).into(ivFrontIdCard);
            Glide.with(this).load(bgPath).placeholder(R.drawable.photo_back).into(ivBgCard);
        }
        if (bean.getMemberType() == User.TYPE_COMPANY || bean.getMemberType() == User.TYPE_BROKER) {
            Glide.with(this).load(enterprisePath).placeholder(R.drawable.photo_company).into(ivEnterprisePhoto);
        }
        spProvince.setText(bean.getProvince());
        // The province is matched by name to recover the index the city picker needs; the loop
        // stops at the first match.
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean item = provinces.get(i);
            if (item.getName().toString().equals(bean.getProvince())) {
                curSelProvince = i;
                personProvince = item.getName();
                break;
            }
        }

        // The city is restored only when its province was found and the stored city names one of
        // that province's children.
        if (curSelProvince != -1 && !TextUtils.isEmpty(bean.getCity())) {
            List<ProvinceBean.ChildBean> childs = provinces.get(curSelProvince).getChild();
            for (ProvinceBean.ChildBean child : childs) {
                if (child.getName().equals(bean.getCity())) {
                    spCity.setText(child.getName());
                    personCity = child.getName();
                }
            }
        }

        if (!StringUtil.isEmpty(bean.getIdCardImage1())) {
            Glide.with(this).load(bean.getIdCardImage1()).placeholder(R.drawable.photo_front).into(ivFrontIdCard);
        }
        if (!StringUtil.isEmpty(bean.getIdCardImage2())) {
            Glide.with(this).load(bean.getIdCardImage2()).placeholder(R.drawable.photo_back).into(ivBgCard);
        }
        etWeiXin.setText(StringUtil.getDefaultStr(bean.getWeChat(), ""));
        etQQ.setText(StringUtil.getDefaultStr(bean.getQQ(), ""));
        etEmail.setText(bean.getEmail());
        etIdCard.setText(bean.getIDCardNum());
        //企业介绍
        etCompanyInfo.setText(StringUtil.isEmpty(bean.getEnterpriseIntro()) ? "" : bean.getEnterpriseIntro());

        if (!TextUtils.isEmpty(bean.getGender())) {
            for (GenderBean item : genders) {
                // The stored gender is a string, compared with the text of each id, so "1" matches
                // id 1.
                if (String.valueOf(item.getId()).equals(bean.getGender())) {
                    spGender.setText(item.getGender());
                    personGender = item.getId();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(bean.getEnterpriseScale())) {
            for (CompanyScale item : companyScaleBeen) {
                // Integer.valueOf throws NumberFormatException for a non-numeric stored scale. On
                // a match, both scale views get the text.
                if (item.getId() == Integer.valueOf(bean.getEnterpriseScale()).intValue()) {
                    tvEnterpriseScale1.setText(item.getCompanyScale());
                    tvEnterpriseScale0.setText(item.getCompanyScale());
                    enterpriseScale = item.getId();
                    break;
                }
            }
        }
        etMainBusinessValue.setText(bean.getEnterpriseBiz());
        etEnterpriseNameValue.setText(bean.getEnterpriseName());
        etCompanyAddr.setText(bean.getEnterpriseAddr());
        tvEnterprisePersonValue.setText(bean.getEnterpriseContact());
        etEnterprisePersonPhoneValue.setText(bean.getEnterprisePhone());
        etEnterpriseLicenseCodeValue.setText(bean.getEnterpriseLicense());
        //企业介绍
        etEnterpriseEnterpriseInfo.setText(StringUtil.isEmpty(bean.getEnterpriseIntro()) ? "" : bean.getEnterpriseIntro());
    }

    @Override
    public void setPresenter(MemberAuthContract.Presenter presenter) {
        // The only assignment to mPresenter; start, commit and detach all go through it.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showDialog() {
        // Uses BaseActivity's loading dialog, which is separate from the progressDialog used by
        // showWaitDialog.
        showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

}
