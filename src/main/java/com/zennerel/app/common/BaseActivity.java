/*
 * Base screen for the app's activities. onCreate registers a receiver that finishes the screen on
 * ACTION_CLOSE_ACTIVITY, then calls setRootView, binds ButterKnife views, colours the status bar
 * and calls initHeadBar, in that order. So a subclass sets its layout in setRootView and may look
 * up head bar views in initHeadBar. Helpers build a paged list whose load-more callback feeds
 * showPage, and manage one reusable loading dialog. onDestroy closes that dialog and unregisters
 * the receiver.
 */
package com.zennerel.app.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.R;
import com.zennerel.app.utils.ToastUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.LineDecoration;

import java.util.List;

import butterknife.ButterKnife;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent on logout and password change: every open screen closes.
     */
    public static final String ACTION_CLOSE_ACTIVITY = "action_close_activity";

    /**
     * This activity itself, set at the start of onCreate, so anonymous listeners in subclasses can
     * build Intents with it.
     */
    protected Activity context;

    /**
     * Created on the first showLoadingDialog call and reused afterwards; each call replaces its
     * message.
     */
    private ProgressDialog loadingDialog;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Paired with unregisterReceiver in onDestroy, so a subclass must call super in both
        // onCreate and onDestroy.
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE_ACTIVITY));
        // Must run before ButterKnife.bind, which needs the content view, and before initHeadBar,
        // which looks up R.id.headbar.
        setRootView();
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusColor()));
        }
        initHeadBar();
    }

    protected void setRootView() {
    }

    protected void initHeadBar() {
    }

    /**
     * The head bar with the title and a back arrow that closes the screen.
     */
    protected HeadBar initBackHeadBar(String title) {
        // The layout set in setRootView must contain R.id.headbar, or headBar is null and the next
        // call throws.
        HeadBar headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        headBar.initTitle(title);
        return headBar;
    }

    /**
     * A paged list: linear, no pull-to-refresh, rows parted by the decoration drawable; the end of the list calls loadMore.
     */
    protected PullLoadMoreRecyclerView initPagedList(int listId, int decorationId, RecyclerView.Adapter adapter, Runnable loadMore) {
        PullLoadMoreRecyclerView list = (PullLoadMoreRecyclerView) findViewById(listId);
        list.setLinearLayout();
        list.setPullRefreshEnable(false);
        list.getRecyclerView().addItemDecoration(new LineDecoration(LinearLayoutManager.VERTICAL, getResources().getDrawable(decorationId)));
        list.setAdapter(adapter);
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Runs on every load-more event; showPage ends the list's loading state through
                // setPullLoadMoreCompleted.
                loadMore.run();
            }
        });
        return list;
    }

    /**
     * Appends an answer's page to a list made by initPagedList: the last page turns load-more off, and a failed answer
     * shows its message.
     */
    protected <T> void showPage(PullLoadMoreRecyclerView list, BaseRvAdapter<T, ?> adapter, boolean success, List<? extends T> page,
                                boolean hasMore, String msg) {
        // A successful answer with a null page takes the toast branch, just like a failure.
        if (success && page != null) {
            adapter.addData(page);
            adapter.notifyDataSetChanged();
            // For example, a page with hasMore false adds its rows and then turns off load-more,
            // so the list stops asking for more pages.
            if (!hasMore) {
                list.setPushRefreshEnable(false);
            }
        } else {
            toast(msg);
        }
        // Runs on both branches so the list always leaves its loading state, even after a failure.
        list.setPullLoadMoreCompleted();
    }

    /**
     * Returns a colour resource id, not a colour value; override it to change the status bar
     * colour.
     */
    public int getStatusColor() {
        return R.color.color_56b279;
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(String msg) {
        ToastUtil.shortToast(this, msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    protected void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        // Skips showing while the screen is finishing, because its window is being torn down.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy, so it does not outlive the activity's
        // window.
        closeLoadingDialog();
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
