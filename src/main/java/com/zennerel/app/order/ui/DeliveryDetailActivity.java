/*
 * Shows the details of one sales delivery. The record id comes from the launching intent and is
 * passed to a new presenter. The response arrives in showDeliveryRecordDetail, which fills the
 * text fields and a horizontal row of images. The presenter reference is stored only through
 * setPresenter; onResume calls start on it whenever one is set, and onDestroy detaches it.
 */
package com.zennerel.app.order.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.order.DeliveryDetailContract;
import com.zennerel.app.order.adapter.HorizontalImageRvAdapter;
import com.zennerel.app.order.bean.DeliveryDetailResp;
import com.zennerel.app.order.entity.ImageAdapter;
import com.zennerel.app.order.presenter.DeliveryDetailPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;

import java.util.List;

public class DeliveryDetailActivity extends BaseActivity implements DeliveryDetailContract.View {
    private DeliveryDetailContract.Presenter mPresenter;
    /**
     * Key under which callers put the int id of the sales order into the intent.
     */
    public static final String SELL_ID_KEY = "sell_Id_key"; //传递过来的销售订单ID
    private int sellId = 0;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.tv_garden_name)
    TextView tvName;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_standard_name)
    TextView tvStandardName;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_exwarehouse_way)
    TextView tvExwarehouseWay;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_exwarehouse_number)
    TextView tvExwarehouseNumber;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.already_quote_quantity)
    TextView tvTime;
    @BindView(R.id.tv_QRCode)
    TextView tvQRCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the id stays 0, and that value goes to the presenter unchanged.
        sellId = getIntent().getIntExtra(SELL_ID_KEY, 0);
        // The constructed presenter is not kept here; mPresenter is filled only when setPresenter
        // is called.
        new DeliveryDetailPresenter(this, sellId);
        // A horizontal layout makes the record's images scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_exwarehouse_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips start while no presenter has been set.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(DeliveryDetailContract.Presenter presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("出库详情");
    }


    @Override
    public void showDeliveryRecordDetail(DeliveryDetailResp resp) {
        // getData is read before the success flag is checked. On a failed response or null data,
        // nothing on screen changes and the earlier values stay.
        DeliveryDetailResp.DataBean data = resp.getData();

        if (resp.isSuccess() && data != null) {

            showBasicInfo(data);

            List<DeliveryDetailResp.DataBean.ListImageBean> listImage = data.getListImage();

            // The response's image beans are converted into ImageAdapter items. Each successful
            // response builds a new adapter that replaces the earlier one.
            List<ImageAdapter> images = ImageAdapter.convert(listImage);

            HorizontalImageRvAdapter horizontalImageRvAdapter = new HorizontalImageRvAdapter(this, images);

            recyclerView.setAdapter(horizontalImageRvAdapter);

        }
    }

    private void showBasicInfo(DeliveryDetailResp.DataBean data) {
        tvName.setText(StringUtil.getDefaultStr(data.getGardenName(), ""));
        tvExwarehouseNumber.setText(StringUtil.getDefaultStr(data.getBillNo(), ""));
        tvExwarehouseWay.setText(StringUtil.getDefaultStr(data.getSellTypeName(), ""));
        // Quantity is a number and is turned into text directly, with no default substituted.
        tvQuantity.setText(String.valueOf(data.getQuantity()));
        tvStandardName.setText(StringUtil.getDefaultStr(data.getStandardName(), ""));
        tvPerson.setText(StringUtil.getDefaultStr(data.getContacts(), ""));
        tvPhone.setText(StringUtil.getDefaultStr(data.getMobile(), ""));
        // Only the part before the first "T" is kept: a sell time of "AAATBBB" shows "AAA", and a
        // value with no "T" is shown whole.
        tvTime.setText(StringUtil.getDefaultStr(data.getSellTime(), "").split("T")[0]);
        // With no QR code, the label keeps whatever text it already had rather than being cleared.
        if (data.getQrCode() != null) {
            tvQRCode.setText("二维码: " + StringUtil.getDefaultStr(data.getQrCode(), ""));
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
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
