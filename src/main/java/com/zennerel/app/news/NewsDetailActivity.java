/*
 * Shows one news article. onCreate reads the article id from the launching intent and creates a
 * presenter for it. Each resume asks that presenter to fetch the article, and the response comes
 * back through showNewDetail to fill the title, read count, time, image and HTML body. onDestroy
 * detaches the presenter so its pending request is cancelled.
 */
package com.zennerel.app.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zennerel.app.R;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.news.bean.NewsDetailResp;
import com.zennerel.app.utils.Preconditions;
import com.zennerel.app.utils.StringUtil;
import com.zennerel.app.widgets.HeadBar;

public class NewsDetailActivity extends BaseActivity implements NewsDetailContract.View {
    public static final String NEWS_ID_KEY = "news_id_key";
    @BindView(R.id.tv_new_title)
    TextView tvNewTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_read_quantity)
    TextView tvReadQuantity;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private NewsDetailContract.Presenter mPresenter;

    @BindView(R.id.headbar)
    HeadBar mHeadbar;

    private int newId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no extra under this key, the id falls back to 0.
        newId = getIntent().getIntExtra(NEWS_ID_KEY, 0);
        // The presenter's constructor calls setPresenter on this view, so mPresenter is set here
        // even though the new object is not stored.
        new NewsDetailPresenter(this, newId);
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_news_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // This runs on every resume, so coming back to the screen fetches the article again.
            mPresenter.start();
        }

    }

    @Override
    public void setPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar.initLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.drawable.back_white);
        mHeadbar.initTitle("多多智库");
    }

    @Override
    public void showNewDetail(NewsDetailResp resp) {
        // An unsuccessful response leaves every view unchanged.
        if (resp.isSuccess()) {
            tvNewTitle.setText(StringUtil.getDefaultStr(resp.getData().getNewsTitle(), ""));
            // Appending an empty string turns the counter into text before it is shown.
            tvReadQuantity.setText(StringUtil.getDefaultStr(resp.getData().getCounter() + "", ""));
            // Every "T" is replaced with a space, so an ISO-style date-time shows its date and
            // time separated by a space.
            String time = StringUtil.getDefaultStr(resp.getData().getCreateTime(), "").replace("T", " ");
            tvPublishTime.setText(time);
            // Glide loads the image path asynchronously into iv, and the request is tied to this
            // activity's lifecycle.
            Glide.with(this).load(resp.getData().getImagePath()).into(iv);
            // Html.fromHtml turns the HTML body into styled text, so the markup is rendered
            // instead of shown as tags.
            tvContent.setText(Html.fromHtml(resp.getData().getNewsContent()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes the presenter's requests, so a response that arrives after the
        // screen closes does not reach its views.
        mPresenter.detach();
    }
}
