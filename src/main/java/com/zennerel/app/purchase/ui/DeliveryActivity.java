/*
 * Screen for recording the delivery of one tree, identified by the string id passed in the intent
 * under TREE_ID_KEY. On creation it makes a DeliveryPresenter, starts it and asks for the tree's
 * detail. The presenter answers through showDeliveryType, showTreeDetail and deliveryResult. The
 * spinner's selection sets the sell type id and decides whether the receiver, contact and phone
 * fields are required. Submitting from the head bar reads the form and validates it, and only a
 * valid form is sent as a DeliveryCommitReq; on success the screen closes after a delay.
 */
package com.zennerel.app.purchase.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.CommonAdapter;
import com.zennerel.app.common.Config;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.purchase.DeliveryContract;
import com.zennerel.app.purchase.adapter.DeliveryTypeSpAdapter;
import com.zennerel.app.purchase.bean.DeliveryCommitReq;
import com.zennerel.app.purchase.bean.DeliveryCommitResp;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;
import com.zennerel.app.purchase.presenter.DeliveryPresenter;
import com.zennerel.app.utils.AsyncUtil;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.CommonRecyclerHolder;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.RedStarTextView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryActivity extends BaseActivity implements DeliveryContract.View {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_contract)
    EditText etContract;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.headbar)
    HeadBar mHeadbar;
    @BindView(R.id.tvGarden)
    TextView mTvGarden;
    @BindView(R.id.tvQRCode)
    TextView mTvQRCode;
    @BindView(R.id.rvImage)
    RecyclerView mRvImage;

    private DeliveryContract.Presenter mPresenter;
    public static final String TREE_ID_KEY = "tree_id_key";
    /**
     * Kept as the raw string because it is sent as is in the request; it is parsed to an int only
     * for the detail lookup.
     */
    private String treeId;
    private int quantity;
    private String receiver;
    private String contract;
    private String phone;
    private String billNumber;
    /**
     * Sell type id and name of the selected spinner item. Before any selection they are 0 and "",
     * so isDamage() is false and every field counts as required.
     */
    private int curType;
    private String curDeliveryTypeName = "";

    @BindView(R.id.receiver_tv)
    RedStarTextView receiverTv;
    @BindView(R.id.contract_tv)
    RedStarTextView contractTv;
    @BindView(R.id.phone_tv)
    RedStarTextView phoneTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        treeId = getIntent().getStringExtra(TREE_ID_KEY);
        // The new presenter is not stored here; mPresenter is only ever assigned through
        // setPresenter.
        new DeliveryPresenter(this, treeId);
        if (mPresenter != null)
            mPresenter.start();
        // treeId must be a numeric string, because Integer.parseInt throws NumberFormatException
        // on null or non-digit text.
        mPresenter.getTreeById(Integer.parseInt(treeId));
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("出库");
        mHeadbar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        }, "提交");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.act_delivery);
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
    public void setPresenter(DeliveryContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * getInfo() runs first, so check() and the request see the current field contents rather than
     * values left from an earlier attempt.
     */
    private void commit() {
        getInfo();
        if (check()) {
            DeliveryCommitReq req = new DeliveryCommitReq();
            req.setToken(Config.TOKEN);
            // Requires getLoggedInUser() to return a user, since the member id is read from it.
            req.setMemberId(App.getInstance().getLoggedInUser().getMemberId());
            DeliveryCommitReq.SellBean sellBean = new DeliveryCommitReq.SellBean();
            sellBean.setTreeId(treeId);
            sellBean.setBillNo(billNumber);
            sellBean.setContacts(contract);
            sellBean.setMobile(phone);
            sellBean.setReceiver(receiver);
            sellBean.setQuantity(quantity);
            sellBean.setSellTypeId(curType);
            req.setSell(sellBean);
            mPresenter.delivery(req);
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: quantity, then receiver,
     * contact and phone unless the type is "折损", then the bill number, which is always required.
     * Example: type "折损", quantity 5, empty receiver and bill number "A1" passes, but the same
     * form under any other type stops at the receiver message. Only a quantity of 0 is rejected
     * here.
     */
    private boolean check() {
        boolean damage = isDamage();
        if (quantity == 0) {
            toast("请填写正确的数量");
            return false;
        }
        if (!damage && StringUtil.isEmpty(receiver)) {
            toast("请填写接受单位");
            return false;
        }
        if (!damage && StringUtil.isEmpty(contract)) {
            toast("请填写联系人");
            return false;
        }
        if (!damage && StringUtil.isEmpty(phone)) {
            toast("请填写联系电话");
            return false;
        }
        if (StringUtil.isEmpty(billNumber)) {
            toast("请填写出库单号");
            return false;
        }
        return true;
    }

    /**
     * Keeps the labels in step with check(): a leading asterisk marks a required field, and it is
     * dropped when the type is "折损".
     */
    private void reflashMustFillView() {
        boolean damage = isDamage();
        receiverTv.setText(damage ? "接受单位" : "*接受单位");
        contractTv.setText(damage ? "联系人" : "*联系人");
        phoneTv.setText(damage ? "电话" : "*电话");
    }

    private boolean isDamage() {
        return curDeliveryTypeName.equals("折损");
    }

    @Override
    public void showDeliveryType(final DeliveryTypeResp resp) {
        // A failed or empty response leaves the spinner without an adapter or listener, so curType
        // and curDeliveryTypeName keep their defaults.
        if (resp.isSuccess() && resp.getData() != null) {
            spType.setAdapter(new DeliveryTypeSpAdapter(this, resp.getData()));
            spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the same list the adapter was built from, so the id and
                    // name belong to the item shown.
                    curType = resp.getData().get(i).getSellTypeId();
                    curDeliveryTypeName = resp.getData().get(i).getSellTypeName();
                    reflashMustFillView();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public void deliveryResult(DeliveryCommitResp resp) {
        toast(resp.getMsg());
        if (resp.isSuccess()) {
            // The message is toasted in every case, but finish() is scheduled through AsyncUtil
            // with a delay of 1000 rather than called at once.
            AsyncUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                finish();
                }
            }, 1000);
        }
    }

    @Override
    public void showTreeDetail(ProductDetailResp productDetailResp) {
        if (productDetailResp.isSuccess()) {
            mTvGarden.setText(productDetailResp.getData().getGardenName());
            mTvQRCode.setText("二维码:" + productDetailResp.getData().getQRCode());
            // A null or empty image list gives an empty adapter, so the list is still set up when
            // the tree has no images.
            List<ProductDetailResp.DataBean.ListImageBean> image = productDetailResp.getData().getListImage();
            List<String> imageList = new ArrayList<>();
            if (image != null && image.size() > 0)
                for (ProductDetailResp.DataBean.ListImageBean listImageBean : image) {
                    imageList.add(listImageBean.getImagePath());
                }
            // Images scroll sideways, and each call replaces both the layout manager and the
            // adapter.
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRvImage.setLayoutManager(manager);
            mRvImage.setAdapter(new ImageAdapter(this, imageList));
        }
    }

    public void getInfo() {
        try {
            // trim() lets input with surrounding spaces parse, so " 12 " becomes 12.
            quantity = Integer.parseInt(etQuantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            // invalid input counts as no quantity, so check() rejects it
            quantity = 0;
        }
        receiver = etReceiver.getText().toString().trim();
        contract = etContract.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        billNumber = etNumber.getText().toString().trim();
    }

    /**
     * Shows each image path from the tree detail in its own cell, loaded by Glide at 300 by 300
     * with a placeholder until it arrives.
     */
    class ImageAdapter extends CommonAdapter<String> {

        public ImageAdapter(Context context, List<String> mData) {
            super(context, mData);
        }

        @Override
        protected CommonRecyclerHolder getViewHolder(ViewGroup parent, int viewType) {
            View v = mLayoutInflater.inflate(R.layout.item_exwarehouse_detail_rv, parent, false);
            return new CommonRecyclerHolder(v, this);
        }

        @Override
        protected void bindHolder(CommonRecyclerHolder holder, int position) {
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            Glide.with(context).load(mData.get(position)).override(300, 300).placeholder(R.drawable.image).into(iv);
        }
    }
}
