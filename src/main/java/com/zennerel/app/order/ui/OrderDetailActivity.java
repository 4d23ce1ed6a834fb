/*
 * Shows one order's details and handles seedling marking by QR scan. onCreate reads the order id,
 * the expected qrCode and the IsHaoMiao flag from the launching intent, builds the presenter, and
 * sets up the image strip and scan button. Each onResume calls the presenter's start once
 * setPresenter has stored it, and the presenter answers through showOrderDetail. Tapping the scan
 * button opens a scanner. A matching code leads on to the product detail screen, and an OK reply
 * from there disables the button.
 */
package com.zennerel.app.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.order.OrderDetailContract;
import com.zennerel.app.order.adapter.HorizontalImageRvAdapter;
import com.zennerel.app.order.adapter.SpecLvAdapter;
import com.zennerel.app.order.bean.OrderDetailResp;
import com.zennerel.app.order.entity.ImageAdapter;
import com.zennerel.app.order.presenter.OrderDetailPresenter;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.zxing.ActScan;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {
    public static final String ORDER_ID_KEY = "order_detail_key";
    private int orderId;    // 订单id
    private int treeId; // 苗木id
    /**
     * Request code for the scanner. onActivityResult tells the scanner's reply apart from the
     * product detail screen's by comparing against this value and HAOMIAO_REQUEST_CODE.
     */
    public static final int SCALL_QRCODE_CODE = 100;
    private static final int HAOMIAO_REQUEST_CODE = 1000;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_transaction_price)
    TextView tvTransactionPrice;
    @BindView(R.id.tv_transaction_quantity)
    TextView tvTransactionQuantity;
    @BindView(R.id.tv_plant_mode)
    TextView tvPlantMode;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.tv_garden_name)
    TextView tvGardenName;
    @BindView(R.id.lv_spec)
    ListView lvSpecs;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    private boolean isHaoMiao;  // 该订单的苗木是否已经号苗
    private String qrCode;  // 二维码value

    private OrderDetailContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing order id falls back to 0. A missing qrCode falls back to an empty string, so
        // the later equals call has a non-null argument to compare against.
        orderId = getIntent().getIntExtra(ORDER_ID_KEY, 0);
        qrCode = getIntent().getStringExtra("qrCode");
        qrCode = qrCode == null ? "" : qrCode;
        isHaoMiao = getIntent().getBooleanExtra("IsHaoMiao", false);
        // The presenter is not kept here; mPresenter is set only when setPresenter is called,
        // which is why onResume checks it for null.
        new OrderDetailPresenter(this, orderId);
        // Uses recyclerview, so the bound views must already be set once super.onCreate returns.
        initRecyclerView();
        reflashHaoMiaoBtn();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_order_detail);
    }

    private void initRecyclerView(){
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void reflashHaoMiaoBtn(){
        // With isHaoMiao true the button is disabled, reads 已号苗 and turns gray; otherwise it stays
        // clickable and reads 扫码号苗 in pink.
        btnScan.setEnabled(!isHaoMiao);
        btnScan.setText(isHaoMiao ? "已号苗" : "扫码号苗");
        btnScan.setTextColor(getResources().getColor(isHaoMiao ? R.color.font_gray : R.color.font_pink));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter != null){
            // Runs on every resume, including the first one after onCreate and each return from
            // the scanner or product screen, so start is called again each time the screen comes
            // back.
            mPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("订单详情");
    }

    @Override
    @OnClick(R.id.btn_scan)
    public void onClick(View view) {
        // Only the scan button is wired to this handler; it starts the scanner and waits for its
        // result under SCALL_QRCODE_CODE.
        switch (view.getId()){
            case R.id.btn_scan:
                startActivityForResult(new Intent(this, ActScan.class), SCALL_QRCODE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SCALL_QRCODE_CODE && resultCode == RESULT_OK){
            // Without a logged-in user the scan result is dropped and the login screen opens
            // instead, so the user must scan again after signing in.
            if(App.getInstance().getLoggedInUser() == null){
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                toast("登录享受更多功能");
            }else{
                String result = data.getStringExtra("result");
                // The scanned text must equal the qrCode this screen was opened with. When it
                // does, the product detail screen starts with the seed id, the order id and that
                // code, under HAOMIAO_REQUEST_CODE.
                if(result.equals(qrCode)){
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("tree_id_key", treeId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("call_value_key", qrCode);
                    startActivityForResult(intent, HAOMIAO_REQUEST_CODE);
                }else {
                    ToastUtil.shortToast(this, "扫描的二维码与当前苗木的二维码不一致，请检查二维码的正确性。");
                }
            }
        }else if(requestCode == HAOMIAO_REQUEST_CODE && resultCode == RESULT_OK){
            // An OK reply from the product screen sets the flag locally and redraws the button; no
            // data is read from that reply.
            isHaoMiao = true;
            reflashHaoMiaoBtn();
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog("正在加载...");
    }

    @Override
    public void closeDialog() {
        closeLoadingDialog();
    }

    @Override
    public void showOrderDetail(OrderDetailResp resp) {
        // A failed response, or one without data, leaves the screen as it was.
        if(resp.isSuccess() && resp.getData() != null){
            OrderDetailResp.DataBean data = resp.getData();
            // treeId stays 0 until this point, and the product detail screen receives whatever
            // value it holds when a scan matches.
            treeId = data.getSeedId();
            setBasicInfo(data);
            List<OrderDetailResp.DataBean.ListImageBean> listImage = data.getListImage();
            recyclerview.setAdapter(new HorizontalImageRvAdapter(this, ImageAdapter.convert(listImage)));
        }
    }

    private void setBasicInfo(OrderDetailResp.DataBean data){
        tvGardenName.setText(data.getGardenName());
        // Statuses 0, 1 and 2 map to 待确认, 已确认 and 已完成; any other value leaves the tvStatus text
        // unchanged.
        switch (data.getOrderStatus()){
            case 0:
                tvStatus.setText("待确认");
                break;
            case 1:
                tvStatus.setText("已确认");
                break;
            case 2:
                tvStatus.setText("已完成");
                break;
        }
        // Values are joined to their unit suffixes by string concatenation: 元 for both prices and
        // 棵 for the quantity.
        tvUnitPrice.setText(data.getSailPrice() + "元");
        tvTransactionPrice.setText(data.getTreePrice() + "元");
        tvTransactionQuantity.setText(data.getQuantity() + "棵");
        tvPlantMode.setText(data.getPlantName());
        setSpecsInfo(data);
    }

    private void setSpecsInfo(OrderDetailResp.DataBean data){
        List<OrderDetailResp.DataBean.ListSpecBean> listSpec = data.getListSpec();
        // A new adapter replaces the spec list on each successful response instead of updating the
        // old one.
        lvSpecs.setAdapter(new SpecLvAdapter(this, listSpec));
    }
}
