/*
 * Shows a filter dialog whose spinners pick province, city, second-level variety, form and plant
 * mode, and turns the choices into a TreeListReq passed to a callback. The constructor stores the
 * caller's lists and inflates the layout, and the spinners are filled on the first window focus
 * change. That same step gives the province spinner a listener that refills the city spinner, and
 * the form spinner one that fetches spec rows over the network. Pressing the commit button builds
 * the request, hands it to the callback if one is set, and dismisses, which also cancels pending
 * spec requests.
 */
package com.zennerel.app.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.member.bean.ProvinceBean;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.purchase.adapter.PublishPurchaseSpecAdapter;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.NestRecyclerView;
import com.zennerel.app.widgets.SpinnerTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DlgSeniorSearch extends Dialog implements View.OnClickListener {

    private  View contentView;

    @BindView(R.id.spProvince)
    SpinnerTextView spProvince;

    @BindView(R.id.spCity)
    SpinnerTextView spCity;

    @BindView(R.id.tx_variety1)
    TextView txVariety1;

    @BindView(R.id.sp_variety2)
    SpinnerTextView spVariety2;

    @BindView(R.id.spForm)
    SpinnerTextView spForm;

    @BindView(R.id.spPlant)
    SpinnerTextView spPlant;

    @BindView(R.id.rv_spec)
    NestRecyclerView rvSpec;

    /**
     * Receives the TreeListReq on commit; if it stays null, commit only dismisses.
     */
    private ICallBack callback;

    /**
     * Null until the first successful spec load; getData reads spec values from it only once it
     * exists.
     */
    private PublishPurchaseSpecAdapter specAdapter;

    private Activity context;

    private List<PlantModeResp.DataBean> plantModeData;

    private List<PublishSeedFormResp.DataBean> formData;

    private List<PublishSeedKindResp.DataBean> variety2Data;

    private List<ProvinceBean> provinces;

    /**
     * Sent with each spec request and again in the final TreeListReq.
     */
    private int varietyId;

    private String varietName;

    private boolean isFirFoucse = true;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public DlgSeniorSearch(Activity aActivity, List<PublishSeedFormResp.DataBean> aFormData,
                           List<PlantModeResp.DataBean> aPlantModeData, List<PublishSeedKindResp.DataBean> aVariety2Data,List<ProvinceBean> aProvinces, int aVarietyId,String aVarietyName) {
        // The four lists are stored by reference and must be non-null by the first focus change,
        // because the loops there iterate them directly.
        super(aActivity, R.style.dialog);
        context = aActivity;
        formData = aFormData;
        plantModeData = aPlantModeData;
        variety2Data = aVariety2Data;
        provinces = aProvinces;
        varietyId = aVarietyId;
        varietName = aVarietyName;
        initUI();
    }

    public void setBtnClickListener(ICallBack aCallback) {
        callback = aCallback;
    }

    public void setMessage(String aMessage) {
        // contentView is set by initUI from the constructor, so this lookup of R.id.msg works
        // right after construction.
        TextView tv = (TextView) contentView.findViewById(R.id.msg);
        tv.setText(aMessage);
    }


    private void initUI() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels; // 屏幕高度（像素）

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dlg_senior_search, null);

        // Must run before txVariety1 is used below, since binding is what fills the annotated
        // fields.
        ButterKnife.bind(this, contentView);

        // 定义Dialog布局和参数
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置Dialog属性
        setContentView(contentView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = screenWidth;
        // Integer arithmetic: a 1920-pixel-tall screen gives 1920 * 7 / 10 = 1344 pixels, while
        // the width spans the full screen.
        lp.height = screenHeight * 7 / 10;
        lp.dimAmount = 0.3f;
        getWindow().setAttributes(lp);

        txVariety1.setText(varietName);

        // The commit button is the only view given this dialog as click listener here, so onClick
        // treats a click as commit.
        contentView.findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is tested regardless of hasFocus, so the setup runs on the first focus change
        // of either kind and never again.
        if(isFirFoucse) {
            isFirFoucse=false;

            List<MySpinner.Bean> var2Datas = new ArrayList<>();
            for (PublishSeedKindResp.DataBean bean:variety2Data){
                // Each spinner entry pairs a display name with the backend id that getData later
                // sends.
                var2Datas.add(new MySpinner.Bean(bean.getVarietyName(),bean.getVarietyId()));
            }
            spVariety2.setSpinnerData(var2Datas);

            List<MySpinner.Bean> plantDatas = new ArrayList<>();
            for (PlantModeResp.DataBean bean:plantModeData){
                plantDatas.add(new MySpinner.Bean(bean.getName(),bean.getId()));
            }
            spPlant.setSpinnerData(plantDatas);

            List<MySpinner.Bean> formDatas = new ArrayList<>();
            for (PublishSeedFormResp.DataBean bean:formData){
                formDatas.add(new MySpinner.Bean(bean.getName(),bean.getId()));
            }
            spForm.setSpinnerData(formDatas);

            spForm.setListener(new SpinnerTextView.OnSelectorListener() {
                @Override
                public void onSelect(View curView, MySpinner.Bean data) {
                    // Each form selection starts a new spec request for that form id.
                    loadSpec(data.id);
                }
            });

            List<MySpinner.Bean> list = new ArrayList<>();
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceBean provinceBean = provinces.get(i);
                // Province entries carry their index in provinces, not a backend id, so the
                // listener below can index the list directly: the province at index 2 gets id 2
                // and still resolves correctly after the entry inserted at position 0 shifts it to
                // position 3.
                list.add(new MySpinner.Bean(provinceBean.getName(), i));
            }
            // The prepended entry with id -1 stands for no restriction on province, and getData
            // skips it.
            list.add(0, new MySpinner.Bean("不限", -1));
            spProvince.setSpinnerData(list);

            spProvince.setListener(new SpinnerTextView.OnSelectorListener() {
                @Override
                public void onSelect(View curView, MySpinner.Bean data) {
                    if (data.id == -1) {
                        // Choosing the unrestricted province passes null to the city spinner
                        // instead of a list of cities.
                        spCity.setSpinnerData(null);
                    } else {
                        // data.id is a provinces index here, per the loop above; city entries,
                        // unlike provinces, carry the child's own id.
                        List<ProvinceBean.ChildBean> childs = provinces.get(data.id).getChild();
                        List<MySpinner.Bean> list = new ArrayList<>();
                        for (ProvinceBean.ChildBean child : childs) {
                            list.add(new MySpinner.Bean(child.getName(), child.getId()));
                        }
                        list.add(0, new MySpinner.Bean("不限", -1));
                        spCity.setSpinnerData(list);
                    }
                }
            });

            // Prompt for the city spinner while it has no data, asking for a province first.
            spCity.setEmptyPromptMsg("请先选择省份");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // In RxJava 1, subscriptions added to an unsubscribed CompositeSubscription are
        // unsubscribed at once, so a spec load started after dismiss never delivers.
        if (mCompositeSubscription != null) mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // The request is built from the current selections before the dialog closes.
        if (callback != null) callback.callBack(getData());
        dismiss();
    }

    private TreeListReq getData(){
        TreeListReq req = new TreeListReq();
        // Type, paging, auth status and member id are fixed; only location, form, spec, plant and
        // variety fields come from the user's choices.
        req.setToken(Config.TOKEN);
        req.setType(0);
        req.setPageSize(20);
        req.setPage(0);
        req.setAuthStatus(1);
        // Province and city go out as display text, not ids, and only when something other than
        // the -1 entry is selected.
        if (spProvince.getCurSelData()!=null && spProvince.getCurSelData().id!=-1){
            req.setProvince(spProvince.getCurSelData().dspText);
        }
        if (spCity.getCurSelData()!=null && spCity.getCurSelData().id!=-1){
            req.setCity(spCity.getCurSelData().dspText);
        }
        if(spForm.getCurSelData()!=null){
            // Spec values belong to a form, so they are attached only inside this branch.
            req.setFormId(spForm.getCurSelData().id);
            // 规格可能尚未加载成功
            if (specAdapter != null) {
                req.setSpecData(specAdapter.getSpecData());
            }
        }
        if (spPlant.getCurSelData()!=null){
            req.setPlantId(spPlant.getCurSelData().id);
        }
        req.setMemberId(0);
        req.setVarietyId(varietyId);
        if (spVariety2.getCurSelData()!=null){
            req.setVarietyItemId(spVariety2.getCurSelData().id);
        }
        return req;
    }

    /**
     * 加载规格
     *
     * @param aFormId 花苗形态id
     */
    private void loadSpec(final int aFormId) {
        // Specs depend on both the dialog's fixed variety and the chosen form.
        PublishSeedSpecReq req = new PublishSeedSpecReq(Config.TOKEN, varietyId, aFormId);
        // The request runs on an IO thread and delivers on the main thread, so onNext may touch
        // the RecyclerView directly. The subscription joins the composite so dismiss can cancel
        // it.
        mCompositeSubscription.add(RetrofitHelper.getInstance().getDefaultRxApi().getPublishSpecList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PublishSeedSpecResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable aE) {
                        // A transport error and a response whose isSuccess is false both lead to
                        // the same retry prompt for the same form id.
                        showLoadSpecFail(aFormId);
                        Logger.d(aE);
                    }

                    @Override
                    public void onNext(PublishSeedSpecResp aResp) {
                        if (aResp.isSuccess()) {
                            // The first success builds the adapter and layout manager; later
                            // successes only replace the rows and refresh the list.
                            if (specAdapter == null) {
                                specAdapter = new PublishPurchaseSpecAdapter(context, aResp.getData());
                                specAdapter.setNeedAddStar(false);
                                rvSpec.setLayoutManager(new LinearLayoutManager(context));
                                rvSpec.setAdapter(specAdapter);
                            } else {
                                specAdapter.setData(aResp.getData());
                                specAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showLoadSpecFail(aFormId);
                        }
                    }
                })
        );
    }

    /**
     * The retry sits on the negative button, labelled yes, and calls loadSpec again with the same
     * form id. The positive button, labelled cancel, has no listener and just closes the prompt. A
     * retry that fails again opens another prompt.
     */
    public void showLoadSpecFail(final int aFormId) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setTitle("加载苗木规格失败，是否重新加载？")
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadSpec(aFormId);
                    }
                })
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }
}
