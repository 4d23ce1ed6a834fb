/*
 * Shows and edits one nursery record. The activity reads the garden id and a variety id from its
 * Intent and constructs a GardenInfoPresenter; mPresenter is set only through setPresenter, and
 * start() runs only if that has happened by then. Data comes back through the view callbacks: the
 * province list, the cultural methods, the variety choices and the record itself, which fills the
 * form. Drop-down pickers write their choice into view tags (tax, plant way) or fields (province,
 * city, province index). Saving reads every input into fields, validates them and sends a
 * SaveGardenReq; deleting asks for confirmation before sending a DeleteGardenReq, and a successful
 * result of either closes the screen 500 ms later.
 */
package com.zennerel.app.garden.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.garden.GardenInfoContract;
import com.zennerel.app.garden.bean.DeleteGardenReq;
import com.zennerel.app.garden.bean.DeleteGardenResp;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.garden.presenter.GardenInfoPresenter;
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

/**
 * 修改 苗圃信息
 *
 */
public class GardenInfoActivity extends BaseActivity implements GardenInfoContract.View {
    /**
     * Intent extra carrying the id of the garden being edited; getIntExtra yields 0 when it is
     * absent.
     */
    public static final String GARDEN_ID_KEY = "garden_id_key";

    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.sp_province) TextView spProvince;
    @BindView(R.id.sp_city) TextView spCity;
    @BindView(R.id.et_detail_adress) EditText etDetailAddress;
    @BindView(R.id.tvLocation) TextView tvLocation;
    @BindView(R.id.btn_location) ImageButton btnLocation;
    @BindView(R.id.et_phant_area) EditText etPlantArea;
    @BindView(R.id.et_person) EditText etPerson;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.headbar) HeadBar mHeadbar;
    @BindView(R.id.tv_plant_way) TextView tvPlantWay;
    @BindView(R.id.tv_is_has_tax) TextView tvIsHasTax;
    @BindView(R.id.varieties_grid) GridView varietiesGrid;
    private LocationAdapter varietiesAdapter;
    /**
     * The list the adapter displays; it is cleared and refilled in place and then the adapter is
     * notified, so it must stay the same instance the adapter was given.
     */
    private List<LocationAdapter.Bean> varieties;
    private GardenInfoContract.Presenter mPresenter;
    private AlertDialog alertDialog;


    private List<ProvinceBean> provinces;
    /**
     * The drop-down currently shown; each picker's item listener dismisses it through this field,
     * so it is reassigned before every showAsDropDown.
     */
    private MySpinner curSpinner;
    /**
     * Position in provinces of the chosen province, -1 until one is picked or matched from the
     * detail; the city picker takes its city list from this position.
     */
    private int curSelProvince = -1;

    // 请求的内容
    private int gardenId;                   // 苗圃id @
    private String varietyName;             // 品种 @
    private String curProvince;             // 省 @
    private String curCity;                 // 市 @
    private String addressDetail;           // 具体地址 @
    private String contract;                // 联系人 @
    private String contractPhone;           // 联系电话 @
    private int plantArea;                  // 种植面积 @
    private String gardenName;              // 苗圃名称 @
    private String location;                // 坐标 @

    private int varietyId;

    /**
     * Cultural methods from showPlantMode; while null or empty, clickPlantWay offers a reload
     * instead of a picker.
     */
    List<FilterConditionResp.DataBean> plantModes;

    /**
     * Last detail payload; the location button reads its coordinate to open the map at the saved
     * point.
     */
    GardenDetailResp.DataBean data;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gardenId = getIntent().getIntExtra(GARDEN_ID_KEY, 0);
        varietyId = getIntent().getIntExtra("varietyId", 0);
        // The instance is not kept here; whether mPresenter is set depends on the presenter
        // calling setPresenter, hence the null check before start() below.
        new GardenInfoPresenter(this, gardenId,varietyId);

        varieties = new ArrayList<>();
        varietiesAdapter = new LocationAdapter(this, varieties);
        // The grid's height is set from its children, so it is recomputed whenever the adapter
        // removes an item.
        varietiesAdapter.setDeleteCallBack(new ICallBack() {
            @Override public void callBack(Object o) {
                ViewUtils.setGridViewHeightBasedOnChildren(varietiesGrid);
            }
        });
        varietiesGrid.setAdapter(varietiesAdapter);
        // Defaults that save() unboxes until the detail sets them: tax tag 1 matches "含税", and
        // plant-way tag 0 means no cultural method chosen.
        tvIsHasTax.setTag(1);
        tvPlantWay.setTag(0);

        // start() runs after the adapter and the default tags exist, so anything it triggers finds
        // them ready.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override protected void setRootView() {
        setContentView(R.layout.act_nursery_info);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("苗圃信息");
    }

    @Override public void setPresenter(GardenInfoContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    @OnClick({ R.id.sp_province, R.id.sp_city, R.id.add_ib, R.id.btn_location, R.id.tv_plant_way //
            , R.id.tv_is_has_tax, R.id.btn_save, R.id.btn_delete }) //
    public void onClick(View view) {
        // One handler serves all eight clickable views, dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_delete:
                deleteGarden();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.sp_province:
                clickprovinceSp((TextView) view);
                break;
            case R.id.sp_city:
                clickCitySp((TextView) view);
                break;
            case R.id.add_ib:
                // The dialog exists only after showVarieties received a successful response; until
                // then this button does nothing.
                if (dlgVarieties != null) {
                    dlgVarieties.show();
                }
                break;
            case R.id.btn_location: {
                Intent i = new Intent(this, MapLocationActivity.class);
                // The coordinate is split on a comma into latitude then longitude; both are passed
                // only when there are at least two parts, otherwise the map opens without a start
                // point.
                if (data != null && !TextUtils.isEmpty(data.getCoordinate())) {
                    String[] location = data.getCoordinate().split(",");
                    if (location.length > 1) {
                        i.putExtra("orgLatitude", location[0]);
                        i.putExtra("orgLongitude", location[1]);
                    }
                }
                // onActivityResult looks only at the result code, not at this request code.
                startActivityForResult(i, 100);
            }
            break;
            case R.id.tv_plant_way:
                clickPlantWay((TextView) view);
                break;
            case R.id.tv_is_has_tax:
                clickIsHasTax((TextView) view);
                break;
        }
    }

    @Override public void showPlantMode(FilterConditionResp resp) {
        plantModes = resp.getData();
    }

    private void clickIsHasTax(final TextView textView) {
        // Tag 1 means with tax and 0 without, matching what save() sends as withTax and how
        // showGardenDetailInfo shows the value.
        List<MySpinner.Bean> list = new ArrayList<>();
        list.add(new MySpinner.Bean("含税", 1));
        list.add(new MySpinner.Bean("不含税", 0));

        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                // The chosen bean is read from the row view's tag, not looked up by position i.
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // The tag, not the displayed text, is what save() sends.
                textView.setTag(data.id);
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }

    private void clickPlantWay(final TextView textView) {
        if (plantModes == null || plantModes.size() == 0) {
            loadDataFail("未能找到栽培方式，是否重新加载？");
            return;
        }

        List<MySpinner.Bean> list = new ArrayList<>();
        for (FilterConditionResp.DataBean plantMode : plantModes) {
            // Each bean's id is the method's valueId, so the tag ends up holding the id that
            // save() sends as culturalMethodId.
            list.add(new MySpinner.Bean(plantMode.getValueName(), plantMode.getValueId()));
        }

        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                textView.setTag(data.id);
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }

    private void clickCitySp(final TextView textView) {
        // The city list comes from the chosen province, so none can be shown before a province is
        // picked.
        if (curSelProvince == -1) {
            toast("请选择省份");
            return;
        }

        ProvinceBean provinceBean = provinces.get(curSelProvince);
        List<ProvinceBean.ChildBean> childs = provinceBean.getChild();
        List<MySpinner.Bean> list = new ArrayList<>();
        for (ProvinceBean.ChildBean child : childs) {
            list.add(new MySpinner.Bean(child.getName(), child.getId()));
        }

        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                // Only the city name is kept; the child's id is not used.
                curCity = data.dspText;
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }

    private void clickprovinceSp(final TextView textView) {
        List<MySpinner.Bean> list = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean bean = provinces.get(i);
            // The bean id here is the list position, not a province id, so data.id below indexes
            // straight back into provinces.
            list.add(new MySpinner.Bean(bean.getName(), i));
        }
        curSpinner = new MySpinner(context, textView.getWidth(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                curSpinner.dismiss();
                MySpinner.Bean data = (MySpinner.Bean) view.getTag();
                textView.setText(data.dspText);
                curProvince = data.dspText;
                curSelProvince = data.id;

                // now province change;
                spCity.setText("");
                curCity = "";
            }
        }, list);
        curSpinner.showAsDropDown(textView);
    }

    private void loadDataFail(String msg) {
        // The negative button is the one that retries loading plant modes; the positive one only
        // closes the dialog.
        alertDialog = new AlertDialog.Builder(this).setTitle(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loadPlantMode();
                    }
                })
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the map's "result" text goes into tvLocation, which getString
        // later reads as the coordinate.
        switch (resultCode) {
            case RESULT_OK: {
                String map = data.getStringExtra("result");
                tvLocation.setText(map);
                break;
            }
        }
    }

    private void deleteGarden() {
        // The previous dialog is dismissed before the field is replaced, so the dialog still
        // showing is always the one onDestroy can reach.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(this).setTitle("确认删除?").setMessage("确认删除之后，该苗圃中的所有苗木也会被删除")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The request is built only after confirmation, for the gardenId read from
                        // the Intent.
                        DeleteGardenReq req = new DeleteGardenReq();
                        req.setToken(Config.TOKEN);
                        req.setGardenId(gardenId);
                        mPresenter.deleteGarden(req);
                    }
                })
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing after its activity is destroyed leaks its window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        mPresenter.detach();
    }

    private void save() {
        // check() also refreshes every field from the inputs, so it must run before the request is
        // built from them.
        if (check()) {
            SaveGardenReq req = new SaveGardenReq();
            req.setGardenId(gardenId);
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
            // Unboxes the tag, set by the onCreate default, the tax picker or the loaded detail.
            req.setWithTax((Integer) tvIsHasTax.getTag());
            // Tag 0 means no method chosen, so culturalMethodId is left unset; picking a method
            // whose valueId is 3 makes the tag 3, which is sent.
            if ((int) tvPlantWay.getTag() != 0) {
                req.setCulturalMethodId((Integer) tvPlantWay.getTag());
            }
            Logger.d("发布苗圃 %s", req);
            // The outcome arrives through showSaveGardenResult.
            mPresenter.saveGardenInfo(req);
        }
    }

    private boolean check() {
        // Rules are tried in order and only the first failure is shown; a name of "A" with no
        // varieties stops at the variety message.
        getString();
        if (StringUtil.isEmpty(gardenName)) {
            toast("苗圃名称不能为空");
        }
        else if (StringUtil.isEmpty(varietyName)) {
            toast("苗圃类型不能为空");
        }
        else if (StringUtil.isEmpty(addressDetail)) {
            toast("地址不能为空");
        }
        else if (StringUtil.isEmpty(contract)) {
            toast("联系人不能为空");
        }
        else if (StringUtil.isEmpty(contractPhone)) {
            toast("联系电话不能为空");
        }
        else if (!RegularUtil.isPhone(contractPhone)) {
            toast("请输入正确的电话号码");
        }
        else if (plantArea <= 0) {
            toast("请填写正确的种植面积");
        }
        else {
            // The coordinate is optional, so an empty location still passes.
            if (StringUtil.isEmpty(location)) {
                // can be empty;
            }
            return true;
        }
        return false;
    }

    /**
     * If the area text does not parse (empty included), plantArea is 0, which check() rejects.
     */
    private void getString() {
        try {
            // "120" gives 120; "12.5" throws and falls back to 0.
            plantArea = Integer.parseInt(StringUtil.getString(etPlantArea));
        }
        catch (NumberFormatException ignore) {
            plantArea = 0;
        }
        gardenName = StringUtil.getString(etName);
        // Varieties come from the adapter's entries joined into one string, not from a text input.
        varietyName = varietiesAdapter.toSplitStr();
        addressDetail = StringUtil.getString(etDetailAddress);
        contract = StringUtil.getString(etPerson);
        contractPhone = StringUtil.getString(etPhone);
        // The coordinate is whatever text tvLocation shows, from the loaded detail or the map
        // result.
        location = StringUtil.getString(tvLocation);
    }

    @Override public void showDialog() {
        showLoadingDialog();
    }

    @Override public void closeDialog() {
        closeLoadingDialog();
    }

    @Override public void showVarieties(VarietyResp responseBody) {
        // On an unsuccessful response dlgVarieties is left as it was.
        if (responseBody.getSuccess()) {
            List<DlgSelector.Bean> dlgSelBeans = new ArrayList<>();
            for (VarietyResp.Data bean : responseBody.getData()) {
                dlgSelBeans.add(new DlgSelector.Bean(bean.getVarietyName(), bean.getVarietyId()));
            }
            dlgVarieties = new DlgSelector(this, dlgSelBeans, "请选择主营品种");
            dlgVarieties.setOnBtnClickLister(new ICallBack() {
                @Override public void callBack(Object o) {
                    // A confirmed selection replaces the whole list rather than adding to it.
                    varieties.clear();
                    List<DlgSelector.Bean> datas = (List<DlgSelector.Bean>) o;
                    for (DlgSelector.Bean bean : datas) {
                        varieties.add(new LocationAdapter.Bean(bean.title, bean.id));
                    }
                    varietiesAdapter.notifyDataSetChanged();
                    ViewUtils.setGridViewHeightBasedOnChildren(varietiesGrid);
                }
            });
        }
    }

    /**
     * Null until showVarieties gets a successful response.
     */
    private DlgSelector dlgVarieties;

    @Override public void showSaveGardenResult(SaveGardenResp resp) {
        // The server's message is shown whether or not the save succeeded.
        ToastUtil.shortToast(this, resp.getMsg());
        if (resp.isSuccess()) {
            // save success then go to upper page.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override public void showDeleteGardenResult(DeleteGardenResp resp) {
        ToastUtil.shortToast(this, resp.getMsg());
        // Same flow as a save: message always shown, screen closed 500 ms after success.
        if (resp.isSuccess()) {
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override public void setupAddressSpinner(List<ProvinceBean> pcas) {
        // Needed before showGardenDetailInfo or a province click, both of which iterate this list.
        this.provinces = pcas;
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void showGardenDetailInfo(GardenDetailResp resp) {
        // data is replaced before the success check, so even a failed response changes what the
        // location button reads.
        data = resp.getData();
        if (!resp.isSuccess() || data == null) {
            return;
        }

        // now display the page.
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean province = provinces.get(i);
            if (province.getName().toString().equals(data.getProvince())) {
                curSelProvince = i;
                // set current province.
                curProvince = province.getName();
                break;
            }
        }
        // set current city.
        if (curSelProvince != -1 && !TextUtils.isEmpty(data.getCity())) {
            ProvinceBean provinceBean = provinces.get(curSelProvince);
            List<ProvinceBean.ChildBean> childs = provinceBean.getChild();
            for (ProvinceBean.ChildBean child : childs) {
                if (child.getName().equals(data.getCity())) {
                    spCity.setText(child.getName());
                    curCity = child.getName();
                }
            }
        }
        // The detail's province and city are then shown directly, overwriting what the searches
        // set, so saved names appear even without a match in the list.
        curProvince = data.getProvince();
        spProvince.setText(curProvince);
        curCity = data.getCity();
        spCity.setText(curCity);
        // The area is shown as its number text, so save() parses it back.
        etPlantArea.setText(String.valueOf(data.getArea()));
        etName.setText(StringUtil.getDefaultStr(data.getGardenName(), ""));

        // 苗圃类型:品种1,品种2...
        String supply = StringUtil.getDefaultStr(data.getVariety(), "");
        if (!TextUtils.isEmpty(supply)) {
            // Comma-separated names become beans with ids 0, 1, 2 by position; "a,b" gives (a,0)
            // and (b,1), so these ids are positions, not variety ids.
            String[] supplyArr = supply.split(",");
            varieties.clear();
            for (int i = 0; i < supplyArr.length; i++) {
                varieties.add(new LocationAdapter.Bean(supplyArr[i], i));
            }
            varietiesAdapter.notifyDataSetChanged();
            ViewUtils.setGridViewHeightBasedOnChildren(varietiesGrid);
        }
        etDetailAddress.setText(StringUtil.getDefaultStr(data.getAddress(), ""));
        etPerson.setText(StringUtil.getDefaultStr(data.getContact(), ""));
        etPhone.setText(StringUtil.getDefaultStr(data.getContactPhone(), ""));
        tvLocation.setText(StringUtil.getDefaultStr(data.getCoordinate(), ""));
        // Any nonzero withTax shows as "含税", while the tag keeps the raw value that save() sends
        // back.
        tvIsHasTax.setText(data.getWithTax() == 0 ? "不含税" : "含税");
        tvIsHasTax.setTag(data.getWithTax());

        // 定植方式
        tvPlantWay.setText(StringUtil.getDefaultStr(data.getPlantName(), ""));
        // save() sends this id as culturalMethodId only when it is nonzero.
        tvPlantWay.setTag(data.getCulturalMethodId());
    }

    @Override public void showSpinnerAddressId(int provinceId, int cityId) {

    }
}
