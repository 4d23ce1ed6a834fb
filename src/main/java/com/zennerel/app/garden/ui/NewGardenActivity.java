/*
 * Screen for creating a garden entry: it collects name, province and city, address, map location,
 * area, contact, phone, tax option, plant method and selected varieties, validates them, and hands
 * a SaveGardenReq to the presenter. mPresenter is assigned only through setPresenter, and onResume
 * starts it when it is set. The presenter side feeds the screen through setupAddressSpinner,
 * showPlantMode and showVarieties, which fill provinces, plantModes and dlgVarieties for the click
 * handlers that run later. Choosing a province stores its index in the province list, and the city
 * dropdown reads that index to list that province's children. Publishing copies the inputs into
 * fields with getString, validates them with check, then builds the request; a successful save
 * returns RESULT_OK to the caller after 500 ms.
 */
package com.zennerel.app.garden.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.garden.NewGardenContract;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.garden.presenter.NewGardenPresenter;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.ui.MapLocationActivity;
import com.zennerel.app.purchase.adapter.LocationAdapter;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.RegularUtil;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.utils.ViewUtils;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.dialog.DlgSelector;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewGardenActivity extends BaseActivity implements NewGardenContract.View {

    private static final String TAG = "NewGardenActivity";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.sp_province)
    TextView spProvince;
    @BindView(R.id.sp_city)
    TextView spCity;
    @BindView(R.id.et_detail_adress)
    EditText etDetailAddress;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.btn_location)
    ImageButton btnLocation;
    @BindView(R.id.et_phant_area)
    EditText etPlantArea;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.tv_plant_way)
    TextView tvPlantWay;
    @BindView(R.id.tv_is_has_tax)
    TextView tvIsHasTax;
    @BindView(R.id.varieties_grid)
    GridView varietiesGrid;

    private DlgSelector dlgVarieties;

    private List<LocationAdapter.Bean> varieties;
    private LocationAdapter varietiesAdapter;

    private NewGardenContract.Presenter mPresenter;

    /**
     * The dropdown currently shown; each item listener dismisses it through this field, so it is
     * reassigned every time a dropdown opens.
     */
    private MySpinner curSpinner;
    /**
     * Index into provinces of the chosen province, -1 until one is picked; clickCitySp refuses to
     * open while it is -1.
     */
    private int curSelProvince = -1;

    /**
     * Display names that are sent as province and city; curCity is reset to an empty string
     * whenever the province changes.
     */
    private String curProvince, curCity;
    private List<ProvinceBean> provinces;
    /**
     * 苗圃名称
     */
    private String gardenName;
    /**
     * 苗圃类型
     */
    private String varietyName;
    /**
     * 详细地址
     */
    private String addressDetail;
    /**
     * 联系人
     */
    private String contract;
    /**
     * 联系电话
     */
    private String contractPhone;
    /**
     * 定位
     */
    private String location;
    /**
     * 种植面积
     */
    private int plantArea;
    /**
     * Taken from the starting Intent, 0 when the extra is absent, and passed to the presenter.
     */
    private int varietyId;


    /**
     * Stays null until showPlantMode runs; clickPlantWay offers a reload while it is null or
     * empty.
     */
    List<FilterConditionResp.DataBean> plantModes;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_nusery_publish);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        varietyId = getIntent().getIntExtra("varietyId", 0);
        super.onCreate(savedInstanceState);
        // The constructed presenter is not kept here; mPresenter is filled in only when
        // setPresenter is called.
        new NewGardenPresenter(this, varietyId);
        varieties = new ArrayList<>();
        varietiesAdapter = new LocationAdapter(this, varieties);
        // After a variety is deleted from the grid, its height is recomputed through ViewUtils.
        varietiesAdapter.setDeleteCallBack(new ICallBack() {
            @Override
            public void callBack(Object data) {
                ViewUtils.setGridViewHeightBasedOnChildren(varietiesGrid);
            }
        });
        varietiesGrid.setAdapter(varietiesAdapter);
        // Initial tags match the spinner ids: 1 is the with-tax option, so that is the default; 0
        // for plant way means no method chosen, and publish leaves that field out.
        tvIsHasTax.setTag(1);
        tvPlantWay.setTag(0);
    }

    @Override
    public void setPresenter(NewGardenContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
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
        mHeadbar.initTitle("新建苗圃");
    }

    @Override
    @OnClick({R.id.btn_publish, R.id.btn_location,R.id.add_ib, R.id.tv_is_has_tax, R.id.tv_plant_way, R.id.sp_province, R.id.sp_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                publish();
                break;
            case R.id.sp_province:
                clickprovinceSp((TextView) view);
                break;
            case R.id.sp_city:
                clickCitySp((TextView) view);
                break;
            case R.id.add_ib:
                // dlgVarieties exists only after a successful showVarieties, so tapping add before
                // that does nothing.
                if (dlgVarieties != null){
                    dlgVarieties.show();
                }
                break;
            case R.id.btn_location:
                // Request code 100; onActivityResult acts on any RESULT_OK and puts the returned
                // string into tvLocation.
                Intent intent = new Intent(this, MapLocationActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_plant_way:
                clickPlantWay((TextView) view);
                break;
            case R.id.tv_is_has_tax:
                clickIsHasTax((TextView) view);
                break;
        }
    }


    @Override
    public void showPlantMode(FilterConditionResp resp) {
        plantModes = resp.getData();
    }

    /**
     * Each option's id ends up as the TextView's tag, which publish reads back as an Integer.
     */
    private void clickIsHasTax(final TextView textView) {
        List<MySpinner.Bean> list = new ArrayList<>();
        list.add(new MySpinner.Bean("含税", 1));
        list.add(new MySpinner.Bean("不含税", 0));
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curSpinner.dismiss();
                // The clicked row's tag holds the MySpinner.Bean it displays.
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                textView.setTag(data.id);
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }


    private void clickPlantWay(final TextView textView) {
        // With no plant modes loaded, a dialog offers to request them again instead of opening an
        // empty dropdown.
        if (plantModes == null || plantModes.size() == 0) {
            loadDataFail("未能找到栽培方式，是否重新加载？");
        } else {
            List<MySpinner.Bean> list = new ArrayList<>();
            for (FilterConditionResp.DataBean resp : plantModes) {
                // Option ids are the server's valueId values; publish sends the chosen one unless
                // the tag is still 0.
                list.add(new MySpinner.Bean(resp.getValueName(), resp.getValueId()));
            }
            curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    curSpinner.dismiss();
                    MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                    textView.setText(data.dspText);
                    textView.setTag(data.id);
                }
            }, list);
            curSpinner.showAsDropDown(textView);
        }
    }

    private void clickCitySp(final TextView textView) {
        if (curSelProvince == -1) {
            toast("请选择省份");
            return;
        }
        // curSelProvince indexes provinces directly, because clickprovinceSp uses list positions
        // as ids.
        ProvinceBean provinceBean = provinces.get(curSelProvince);
        List<ProvinceBean.ChildBean> childs = provinceBean.getChild();
        final List<MySpinner.Bean> list = new ArrayList<>();
        for (ProvinceBean.ChildBean bean : childs) {
            list.add(new MySpinner.Bean(bean.getName(), bean.getId()));
        }
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // Only the city's name is stored; its id from the list is not used in the request.
                curCity = data.dspText;
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }

    /**
     * Ids here are positions in provinces, not province ids: picking the third entry sets
     * curSelProvince to 2, which clickCitySp then uses with provinces.get(2).
     */
    private void clickprovinceSp(final TextView textView) {
        final List<MySpinner.Bean> list = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean bean = provinces.get(i);
            list.add(new MySpinner.Bean(bean.getName(), i));
        }
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                curProvince = data.dspText;
                curSelProvince = data.id;
                // The previous city belongs to the old province, so both the label and curCity are
                // cleared.
                spCity.setText("");
                curCity = "";
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }


    /**
     * The negative button carries the confirm label and asks the presenter to reload plant modes;
     * the positive one carries the cancel label and only closes the dialog.
     */
    private void loadDataFail(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadPlantMode();
                    }
                })
                .setPositiveButton("取消", null)
                .create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The returned text is what getString later reads from tvLocation and sends as the
            // coordinate.
            String result = data.getStringExtra("result");
            tvLocation.setText(result);
        }
    }

    private void publish() {
        // check refreshes all form fields first, so the request below is built from the current
        // input.
        if (check()) {
            SaveGardenReq req = new SaveGardenReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            req.setAddress(addressDetail);
            req.setCoordinate(location);
            req.setArea(plantArea);
            req.setCity(curCity);
            req.setProvince(curProvince);
            req.setContact(contract);
            req.setContactPhone(contractPhone);
            req.setGardenName(gardenName);
            req.setVariety(varietyName);
            // The tags are always Integers, set in onCreate or by the spinners, so these casts
            // hold.
            req.setWithTax((Integer) tvIsHasTax.getTag());
            // A tag of 0 means no plant method was chosen, and the cultural method id is then left
            // unset.
            if ((Integer)tvPlantWay.getTag() != 0){
                req.setCulturalMethodId((Integer)tvPlantWay.getTag());
            }
            Logger.d("发布苗圃 %s",req);
            mPresenter.publishGardenInfo(req);
        }
    }

    /**
     * 检查输入框数据 并且拿出来
     */
    private boolean check() {
        // Reads every input before validating, so the messages reflect what is on screen now.
        getString();
        if (StringUtil.isEmpty(gardenName)) {
            toast("苗圃名称不能为空");
        } else if (StringUtil.isEmpty(varietyName)) {
            toast("苗圃类型不能为空");
        } else if (StringUtil.isEmpty(addressDetail)) {
            toast("地址不能为空");
        } else if (StringUtil.isEmpty(contract)) {
            toast("联系人不能为空");
        } else if (StringUtil.isEmpty(contractPhone)) {
            toast("联系电话不能为空");
        } else if (!RegularUtil.isPhone(contractPhone)) {
            toast("请输入正确的电话号码");
        } else if (plantArea <= 0) {
            toast("请填写正确的种植面积");
        } else {
            if (StringUtil.isEmpty(location)) {
            }
            // Only path that returns true: every required field is filled, the phone passes
            // RegularUtil, and the area is positive.
            return true;
        }
        return false;
    }


    /**
     * 获取输入框数据
     */
    private void getString() {
        try {
            // Integer.parseInt accepts only whole numbers; any rejected text sets the area to 0 so
            // check reports it.
            plantArea = Integer.parseInt(StringUtil.getString(etPlantArea));
        } catch (NumberFormatException e) {
            // an area that is not a number fails the check
            plantArea = 0;
        }
        gardenName = StringUtil.getString(etName);
        // Taken from the adapter's selected varieties, not from a text field, so an empty grid
        // fails the variety check.
        varietyName = varietiesAdapter.toSplitStr();
        addressDetail = StringUtil.getString(etDetailAddress);
        contract = StringUtil.getString(etPerson);
        contractPhone = StringUtil.getString(etPhone);
        location = StringUtil.getString(tvLocation);
    }


    @Override
    public void setupAddressSpinner(List<ProvinceBean> pcas) {
        // Both dropdowns read this list, and curSelProvince stores an index into it.
        provinces = pcas;
    }

    @Override
    public void showSaveGardenResult(SaveGardenResp resp) {
        // The server message is shown whether or not the save succeeded.
        ToastUtil.shortToast(this, resp.getMsg());
        if (resp.isSuccess()) {
            // After 500 ms the activity returns RESULT_OK to its caller and closes; a failed save
            // leaves the form open for another try.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void showVarieties(final VarietyResp responseBody) {
        // An unsuccessful response leaves dlgVarieties as it was, null on first load.
        if (responseBody.getSuccess()) {
            List<DlgSelector.Bean> dlgSelBeans = new ArrayList<>();
            for (VarietyResp.Data bean : responseBody.getData()) {
                dlgSelBeans.add(new DlgSelector.Bean(bean.getVarietyName(), bean.getVarietyId()));
            }
            dlgVarieties = new DlgSelector(this, dlgSelBeans, "请选择主营品种");
            dlgVarieties.setOnBtnClickLister(new ICallBack() {
                @Override
                public void callBack(Object _data) {
                    varieties.clear();
                    List<DlgSelector.Bean> datas = (List<DlgSelector.Bean>) _data;
                    for (DlgSelector.Bean bean : datas) {
                        varieties.add(new LocationAdapter.Bean(bean.title, bean.id));
                    }
                    // The adapter is told about the new data first, then the grid height is
                    // recomputed for the new item count.
                    varietiesAdapter.notifyDataSetChanged();
                    ViewUtils.setGridViewHeightBasedOnChildren(varietiesGrid);
                }
            });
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
}
