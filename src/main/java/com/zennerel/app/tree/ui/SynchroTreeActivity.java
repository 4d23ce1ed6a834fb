/*
 * Keeps the logged-in member's locally saved tree drafts in step with the server. loadDrafts reads
 * them from SaveTreeDao, and toRow turns each stored request JSON and description JSON into a
 * display row. upload walks the drafts one at a time through uploadFrom. Each save callback moves
 * onto the UI thread, records the outcome, counts failures and calls uploadFrom for the next
 * index; the list reloads once the index passes the end. refreshBaseData gives a TreeDataBufUtil a
 * callback that closes the dialog and toasts the result.
 */
package com.zennerel.app.tree.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.model.SaveTreeMO;
import com.zennerel.app.model.daos.SaveTreeDao;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.sdk.protocol.ICallBack;
import com.zennerel.app.tree.SaveTreeUtil;
import com.zennerel.app.tree.adapter.MyTreeRvAdapter;
import com.zennerel.app.tree.bean.SaveTreeDesc;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.utils.TreeDataBufUtil;
import com.zennerel.app.widgets.LineDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地苗木: the member's tree drafts with their sync state. "上传" sends them one after another
 * (pictures, then Seed/Save): an uploaded draft is removed, a failed one keeps its error as its state.
 * "更新基础数据" refreshes the gardens, kinds, plant modes, forms and specs the tree editor reads.
 */
public class SynchroTreeActivity extends BaseActivity {

    /**
     * One Gson instance parses both the request JSON and the description JSON of every draft.
     */
    private final Gson gson = new Gson();
    private MyTreeRvAdapter adapter;
    private TextView tvEmpty;
    /**
     * uploadFrom indexes into this list. It is reassigned only by loadDrafts, which runs in
     * onCreate and after a full pass, so indexes stay valid during a pass.
     */
    private List<SaveTreeMO> drafts = new ArrayList<>();

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_synchro_tree);
    }

    @Override
    protected void initHeadBar() {
        initBackHeadBar("本地苗木");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvTree = findViewById(R.id.rv_tree);
        rvTree.setLayoutManager(new LinearLayoutManager(this));
        rvTree.addItemDecoration(new LineDecoration(LinearLayout.VERTICAL, getResources().getDrawable(R.drawable.rv_decoration_fourteen_px_line_shape)));
        adapter = new MyTreeRvAdapter(this, new ArrayList<TreeListResp.DataBean>());
        adapter.setType(MyTreeRvAdapter.TYPE_SYNCHRO_TREE);
        rvTree.setAdapter(adapter);
        findViewById(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBaseData();
            }
        });
        // Fills the list as soon as the views and adapter exist.
        loadDrafts();
    }

    private void loadDrafts() {
        // Needs a logged-in user, because drafts are looked up by member id.
        drafts = SaveTreeDao.getFromId(App.getInstance().getLoggedInUser().getMemberId());
        adapter.getData().clear();
        for (SaveTreeMO mo : drafts) {
            adapter.getData().add(toRow(mo));
        }
        adapter.notifyDataSetChanged();
        // The empty-state text is visible only when there are no drafts.
        tvEmpty.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private TreeListResp.DataBean toRow(SaveTreeMO mo) {
        // Each draft stores its save request and its display description as separate JSON strings,
        // and both are parsed for every row.
        SaveTreeReq req = gson.fromJson(mo.getReqJsonStr(), SaveTreeReq.class);
        SaveTreeDesc desc = gson.fromJson(mo.getDescJsonStr(), SaveTreeDesc.class);
        List<TreeListResp.DataBean.DataBean1> specs = new ArrayList<>();
        if (desc.getSpecDatas() != null) {
            for (PublishSeedSpecResp.DataBean spec : desc.getSpecDatas()) {
                // Specs with empty values are skipped, so a row lists only the specs that were
                // filled in.
                if (!StringUtil.isEmpty(spec.getValue())) {
                    specs.add(new TreeListResp.DataBean.DataBean1(0, spec.getName(), spec.getValue(), spec.getUnit()));
                }
            }
        }
        List<String> images = req.getImages();
        SaveTreeReq.SeedBean seed = req.getSeed();
        // The price is truncated to long (35.5 becomes 35). The first image, if any, is the row
        // picture; otherwise the picture is null.
        TreeListResp.DataBean row = new TreeListResp.DataBean(0, seed.getQRCode(), StringUtil.getDefaultStr(desc.getVariety2Name(), desc.getVarietyName()),
                desc.getFormName(), desc.getPlantName(), seed.getQuantity(), desc.getGardenName(), (long) seed.getSailPrice(), 0, null,
                images == null || images.isEmpty() ? null : images.get(0), specs);
        // The error text saved by a failed upload in uploadFrom comes back here as the row's
        // errCode.
        row.setErrCode(mo.getErrCode());
        return row;
    }

    private void upload() {
        // With no drafts it only toasts and shows no dialog, so no callback is awaited.
        if (drafts.isEmpty()) {
            toast("没有需要上传的苗木");
            return;
        }
        showLoadingDialog("正在上传苗木...");
        // Starts at the first draft with no failures counted.
        uploadFrom(0, 0);
    }

    /**
     * Sends drafts[index] and goes on with the next one when its answer is in.
     */
    private void uploadFrom(final int index, final int failed) {
        // Past the last draft, the dialog closes and the list reloads from the database, so
        // uploaded drafts disappear and failed ones show their error. The toast gives success or
        // the failure count: 2 failures out of 5 gives 2条苗木上传失败.
        if (index >= drafts.size()) {
            closeLoadingDialog();
            loadDrafts();
            toast(failed == 0 ? "上传成功" : failed + "条苗木上传失败");
            return;
        }
        final SaveTreeMO mo = drafts.get(index);
        // Only the request JSON is needed to send; the description serves only for display.
        SaveTreeReq req = gson.fromJson(mo.getReqJsonStr(), SaveTreeReq.class);
        // A failed picture upload can report once per picture: only the first answer counts.
        final boolean[] answered = {false};
        SaveTreeUtil.save(this, req.getImages(), new ArrayList<String>(), req, new ICallBack() {
            @Override
            public void callBack(Object result) {
                // The result is handled on the UI thread, and that includes starting the next
                // upload.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Later answers for the same draft are dropped, so one draft cannot
                        // advance the chain twice or be counted twice.
                        if (answered[0]) {
                            return;
                        }
                        answered[0] = true;
                        String error;
                        if (result instanceof SaveTreeResp) {
                            // A SaveTreeResp counts as uploaded only when its success flag is set;
                            // otherwise its message becomes the error.
                            error = ((SaveTreeResp) result).isSuccess() ? null : ((SaveTreeResp) result).getMsg();
                        } else {
                            // Any other result is a failure: null gets a fixed network-error text,
                            // and anything else uses its toString.
                            error = result == null ? "网络错误，上传失败" : result.toString();
                        }
                        if (error == null) {
                            // The database entry is deleted, but the in-memory drafts list still
                            // holds it, so indexes do not shift until the pass ends.
                            SaveTreeDao.delete(mo);
                        } else {
                            // The error is stored on the draft and saved, so the reloaded list
                            // shows why that draft failed.
                            mo.setErrCode(error);
                            mo.save();
                        }
                        // The next upload is called from inside this callback, which keeps the
                        // requests strictly sequential; each error adds one to the failure count.
                        uploadFrom(index + 1, error == null ? failed : failed + 1);
                    }
                });
            }
        });
    }

    private void refreshBaseData() {
        showLoadingDialog("正在更新基础数据...");
        // The callback closes the dialog and toasts whatever result it receives as text, on the UI
        // thread.
        TreeDataBufUtil util = new TreeDataBufUtil(new ICallBack() {
            @Override
            public void callBack(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                        toast(String.valueOf(result));
                    }
                });
            }
        });
        // Both loads share one util and its callback, so each callback closes the dialog and
        // toasts, and the dialog closes at the first one.
        util.saveGarden();
        util.saveOtherDatas();
    }
}
