/*
 * List of the member's gardens. onCreate sets up an empty list and builds MyGardenPresenter, and
 * each onResume calls start to load the gardens again. The answer arrives in showGardenList, which
 * replaces all rows or toasts the failure message. varietyId arrives in the Intent and is passed
 * on unchanged to the new-garden and garden-detail screens. BaseSubscriber-style loading dialogs
 * come through showDialog and closeDialog.
 */
package com.zennerel.app.garden.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.common.BaseRvAdapter;
import com.zennerel.app.common.OnRvItemClickListener;
import com.zennerel.app.garden.MyGardenContract;
import com.zennerel.app.garden.bean.GardenListResp;
import com.zennerel.app.garden.presenter.MyGardenPresenter;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的苗圃: the member's gardens, loaded again each time the screen shows; a row opens the garden,
 * "新建" opens a new one.
 */
public class MyGardenActivity extends BaseActivity implements MyGardenContract.View {

    /**
     * Assigned only in setPresenter, so onResume depends on the presenter calling setPresenter
     * while it is being built.
     */
    private MyGardenContract.Presenter mPresenter;
    private GardenRvAdapter adapter;
    private TextView tvEmpty;
    /**
     * From the Intent extra "varietyId", or 0 when the extra is absent.
     */
    private int varietyId;

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_my_garden);
    }

    @Override
    protected void initHeadBar() {
        HeadBar headBar = initBackHeadBar("我的苗圃");
        headBar.initRightTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads varietyId when tapped, so it sees the value set in onCreate, even though
                // initHeadBar runs before that.
                startActivity(new Intent(context, NewGardenActivity.class).putExtra("varietyId", varietyId));
            }
        }, "新建");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate has already run initHeadBar; the head bar listener reads the
        // field only later, on a tap.
        varietyId = getIntent().getIntExtra("varietyId", 0);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvGarden = findViewById(R.id.rv_garden);
        rvGarden.setLayoutManager(new LinearLayoutManager(this));
        rvGarden.addItemDecoration(new LineDecoration(LinearLayout.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_one_px_line_shape)));
        // Starts empty; rows come only from showGardenList.
        adapter = new GardenRvAdapter(this, new ArrayList<GardenListResp.DataBean>());
        rvGarden.setAdapter(adapter);
        adapter.setOnRvItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // pos indexes the adapter's current data, which the last successful load replaced.
                startActivity(new Intent(context, GardenInfoActivity.class)
                        .putExtra(GardenInfoActivity.GARDEN_ID_KEY, adapter.getData().get(pos).getGardenId())
                        .putExtra("varietyId", varietyId));
            }
        });
        new MyGardenPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a garden created or edited on another screen shows up on
        // return.
        mPresenter.start();
    }

    @Override
    public void showGardenList(GardenListResp resp) {
        // On failure the old rows and the empty label stay as they were.
        if (!resp.isSuccess()) {
            toast(resp.getMsg());
            return;
        }
        // Clears before adding, so repeated loads replace the rows instead of appending
        // duplicates.
        adapter.getData().clear();
        if (resp.getData() != null) {
            adapter.addData(resp.getData());
        }
        adapter.notifyDataSetChanged();
        // For example, an answer with no gardens leaves a count of 0 and shows tvEmpty.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(MyGardenContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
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
        // super.onDestroy closes the dialog and unregisters the receiver before the presenter is
        // detached.
        super.onDestroy();
        mPresenter.detach();
    }

    static class GardenRvAdapter extends BaseRvAdapter<GardenListResp.DataBean, GardenRvAdapter.ViewHolder> {

        GardenRvAdapter(Context context, List<GardenListResp.DataBean> list) {
            super(context, list);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_my_garden_rv, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GardenListResp.DataBean bean = data.get(position);
            holder.tvGardenName.setText(bean.getGardenName());
            // Falls back to 暂无 when there is no variety. The address parts fall back to empty
            // strings and are joined with no separator between them.
            holder.tvVariety.setText("主营品种：" + StringUtil.getDefaultStr(bean.getVariety(), "暂无"));
            holder.tvAddress.setText("地址：" + StringUtil.getDefaultStr(bean.getProvince(), "") + StringUtil.getDefaultStr(bean.getCity(), "")
                    + StringUtil.getDefaultStr(bean.getAddress(), ""));
        }

        /**
         * Caches the row's three TextViews so binding does no lookups.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvGardenName;
            final TextView tvVariety;
            final TextView tvAddress;

            ViewHolder(View itemView) {
                super(itemView);
                tvGardenName = itemView.findViewById(R.id.tv_garden_name);
                tvVariety = itemView.findViewById(R.id.tv_variety);
                tvAddress = itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
