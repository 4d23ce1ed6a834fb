/*
 * Keeps the cart rows in the adapter's own list, which every operation reads and rewrites.
 * showShopCartList replaces its contents, selectedIds collects the ids of selected rows, and
 * showSelection derives the select-all state, the total and the empty notice from it. User actions
 * only build requests from Config.TOKEN and the logged-in member id and hand them to the
 * presenter; the replies come back through the show callbacks, which mostly toast. load runs
 * whenever the tab becomes visible, empties the list if nobody is logged in, then starts the
 * presenter.
 */
package com.zennerel.app.main.shoppingcart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.Config;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderReq;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderResp;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.LineDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart tab of MainActivity: the cart list with select all, quantity +/-, and delete or order of the
 * selected entries.
 */
public class ShoppingCartFragment extends Fragment implements ShoppingCartContract.View {

    /**
     * The click and quantity listeners use this without a null check, so setPresenter must have
     * run before the user can tap.
     */
    private ShoppingCartContract.Presenter mPresenter;
    private ShopCartRvAdapter adapter;
    private TextView tvSelectAll;
    private TextView tvTotal;
    private TextView tvEmpty;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_main_shopcart, container, false);
        tvSelectAll = (TextView) root.findViewById(R.id.shopcart_select_all);
        tvTotal = (TextView) root.findViewById(R.id.shopcart_total);
        tvEmpty = (TextView) root.findViewById(R.id.shopcart_empty);
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.shopcart_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new LineDecoration(LinearLayout.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
        // Starts with an empty mutable list so showSelection and selectedIds work before the first
        // load; later loads refill this same list in place.
        adapter = new ShopCartRvAdapter(getContext(), new ArrayList<ShopCartListResp.DataBean>());
        rv.setAdapter(adapter);
        // The footer is recomputed from the adapter's whole list; the list passed in is not used.
        adapter.setOnSelectedChangeListener(new ShopCartRvAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(List<ShopCartListResp.DataBean> data) {
                showSelection();
            }
        });
        // The new quantity is sent at once; a failed update only shows a toast in
        // showModifyNumOfGoodsResult.
        adapter.setOnModifyGoodsQuantityListener(new ShopCartRvAdapter.OnModifyGoodsQuantityListener() {
            @Override
            public void modify(int shopCartId, int quantity) {
                mPresenter.modifyNumOfGoods(new ModifyNumOfGoodsReq(Config.TOKEN, shopCartId, quantity));
            }
        });

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state that showSelection sets on this view decides the toggle: when
                // every row is selected a tap clears them all, otherwise it selects them all.
                if (tvSelectAll.isSelected()) {
                    adapter.clearAll();
                } else {
                    adapter.selectAll();
                }
            }
        });
        root.findViewById(R.id.shopcart_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is stopped here with a toast, so no request is sent with an
                // empty id list.
                List<Integer> ids = selectedIds();
                if (ids.isEmpty()) {
                    toast("请选择商品");
                } else {
                    // Reached only with a non-empty selection; getLoggedInUser is dereferenced,
                    // and load empties the list when nobody is logged in.
                    mPresenter.batchRemoveGoods(new BatchRemoveGoodsReq(Config.TOKEN, App.getInstance().getLoggedInUser().getMemberId(), ids));
                }
            }
        });
        root.findViewById(R.id.shopcart_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> ids = selectedIds();
                if (ids.isEmpty()) {
                    toast("请选择商品");
                } else {
                    mPresenter.generateOrder(new GenerateOrderReq(Config.TOKEN, App.getInstance().getLoggedInUser().getMemberId(), ids));
                }
            }
        });
        // Run once at creation so the footer shows a total of 0 and the empty notice before any
        // data arrives.
        showSelection();
        return root;
    }

    /**
     * Loads whenever the tab is on screen: on resume while shown, and when it is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    /**
     * When logged out, the list is emptied and the footer reset at once, so no earlier cart stays
     * on screen; the presenter is started in either case.
     */
    private void load() {
        if (App.getInstance().getLoggedInUser() == null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showSelection();
        }
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Builds a new list on each call, in display order, so a request can keep it without touching
     * the adapter's rows.
     */
    private List<Integer> selectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (ShopCartListResp.DataBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                ids.add(bean.getShopCartId());
            }
        }
        return ids;
    }

    /**
     * Select-all state, the total of the selected entries and the empty notice.
     */
    private void showSelection() {
        // Only selected rows count toward the total, each as price times quantity. For example,
        // selected rows priced 12 × 2 and 5 × 3 give 39, shown as 合计：¥39.
        int total = 0;
        List<ShopCartListResp.DataBean> data = adapter.getData();
        for (ShopCartListResp.DataBean bean : data) {
            if (bean.isSelected()) {
                total += bean.getSailPrice() * bean.getQuantity();
            }
        }
        // Select-all is on only when the list is non-empty and every row is selected, so an empty
        // cart shows it off.
        tvSelectAll.setSelected(!data.isEmpty() && selectedIds().size() == data.size());
        tvTotal.setText("合计：¥" + total);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A reload keeps the entries that were selected before.
     */
    @Override
    public void showShopCartList(ShopCartListResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            // Selected ids are read before the clear because they come from the old rows, and each
            // new row is marked if its id was among them. For example, with rows 7 and 9 selected
            // and a reply of 7 and 8, only 7 stays selected and select-all turns off.
            List<Integer> selected = selectedIds();
            adapter.getData().clear();
            for (ShopCartListResp.DataBean bean : resp.getData()) {
                bean.setSelected(selected.contains(bean.getShopCartId()));
                adapter.getData().add(bean);
            }
            adapter.notifyDataSetChanged();
            showSelection();
            // Only a MainActivity host is asked to refresh its cart count.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshCartCount();
            }
        } else {
            // On failure the old rows stay as they were.
            toast(StringUtil.getDefaultStr(resp.getMsg(), "加载购物车失败"));
        }
    }

    @Override
    public void showBatchRemoveGoodsResult(BatchRemoveGoodsResp resp) {
        // The toast text comes from getDefaultStr with the server's msg and a fixed success or
        // failure text; the list is not changed here.
        toast(StringUtil.getDefaultStr(resp.getMsg(), resp.isSuccess() ? "删除成功" : "删除失败"));
    }

    @Override
    public void showGenerateOrder(GenerateOrderResp resp) {
        toast(StringUtil.getDefaultStr(resp.getMsg(), resp.isSuccess() ? "下单成功" : "下单失败"));
    }

    @Override
    public void showModifyNumOfGoodsResult(ModifyNumOfGoodsResp resp) {
        // A successful update is silent; only a failure shows a toast.
        if (!resp.isSuccess()) {
            toast(StringUtil.getDefaultStr(resp.getMsg(), "修改数量失败"));
        }
    }

    @Override
    public void toast(String message) {
        ToastUtil.shortToast(getContext(), message);
    }

    /**
     * Casts the host to BaseActivity, so this fragment must be hosted by one; closeDialog below
     * does the same.
     */
    @Override
    public void showDialog() {
        ((BaseActivity) getActivity()).showLoadingDialog();
    }

    @Override
    public void closeDialog() {
        ((BaseActivity) getActivity()).closeLoadingDialog();
    }

    @Override
    public void setPresenter(ShoppingCartContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }
}
