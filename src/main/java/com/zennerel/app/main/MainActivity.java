package com.zennerel.app.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.entity.RongYun;
import com.zennerel.app.entity.User;
import com.zennerel.app.main.bean.GetRYTokenResp;
import com.zennerel.app.main.home.HomeFragment;
import com.zennerel.app.main.home.HomePresenter;
import com.zennerel.app.main.member.MemberFragment;
import com.zennerel.app.main.member.MemberPresenter;
import com.zennerel.app.main.shopchannel.ShopChannelFragment;
import com.zennerel.app.main.shopchannel.ShopChannelPresenter;
import com.zennerel.app.main.shoppingcart.ShoppingCartFragment;
import com.zennerel.app.main.shoppingcart.ShoppingCartPresenter;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.utils.TreeDataBufUtil;
import com.zennerel.app.widgets.HeadBar;
import com.zennerel.app.widgets.NavigatorIcon;
import com.zennerel.app.widgets.NavigatorLayout;

/**
 * The main screen: four tabs (home, shop channel, cart, me) over a bottom bar. The tab fragments are
 * added once and shown or hidden, so their views, and their presenters, stay alive while the user
 * switches tabs.
 */
public class MainActivity extends BaseActivity implements MainContract.View {
    public static final String SELECTED_KEY = "selected_key";
    private static final String TAB_TAG = "main_tab_";
    private static final String[] TITLES = {"首页", "庚商取货", "购物车", "我的"};

    private MainPresenter mPresenter;
    private HeadBar mHeadbar;
    private NavigatorIcon cartIcon;
    private final Fragment[] tabs = new Fragment[TITLES.length];
    /**
     * The member whose chat token and push alias were last asked for; 0 while logged out.
     */
    private int chatMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartIcon = (NavigatorIcon) findViewById(R.id.main_cart_icon);
        initTabs();
        new MainPresenter(this);
        NavigatorLayout navigator = (NavigatorLayout) findViewById(R.id.main_navigator);
        // the layout wires its icons only when its window turns visible; wire them now as well
        for (int i = 0; i < navigator.getChildCount(); i++) {
            ((NavigatorIcon) navigator.getChildAt(i)).setOnSelectedListener(navigator);
        }
        navigator.setOnItemSelectedListener(new NavigatorLayout.OnItemSelectedListener() {
            @Override
            public void itemSelected(NavigatorIcon item, int pos) {
                showTab(pos);
            }
        });
        navigator.setSelectPosition(getIntent().getIntExtra(SELECTED_KEY, 0));
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_main);
    }

    @Override
    protected void initHeadBar() {
        mHeadbar = (HeadBar) findViewById(R.id.headbar);
        mHeadbar.initLeftImage(null, 0);
    }

    /**
     * Fragments the system kept across a re-creation are reused by tag; each fragment instance gets a
     * new presenter.
     */
    private void initTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = fm.findFragmentByTag(TAB_TAG + i);
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
                ft.add(R.id.main_container, tabs[i], TAB_TAG + i);
            }
        }
        ft.commit();
        new HomePresenter((HomeFragment) tabs[0]);
        new ShopChannelPresenter((ShopChannelFragment) tabs[1]);
        new ShoppingCartPresenter((ShoppingCartFragment) tabs[2]);
        new MemberPresenter((MemberFragment) tabs[3]);
    }

    private Fragment newTab(int pos) {
        switch (pos) {
            case 0:
                return new HomeFragment();
            case 1:
                return ShopChannelFragment.newInstance();
            case 2:
                return new ShoppingCartFragment();
            default:
                return new MemberFragment();
        }
    }

    private void showTab(int pos) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == pos) {
                ft.show(tabs[i]);
            } else {
                ft.hide(tabs[i]);
            }
        }
        ft.commit();
        mHeadbar.initTitle(TITLES[pos]);
    }

    /**
     * Asks for the chat token, writes the push alias and fills the tree editor's garden cache once
     * per logged-in member, and reloads the cart count on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        User user = App.getInstance().getLoggedInUser();
        if (user == null) {
            chatMemberId = 0;
            cartIcon.showIconText("0");
        } else if (user.getMemberId() != chatMemberId) {
            chatMemberId = user.getMemberId();
            mPresenter.getRYToken(user, getApplicationContext());
            mPresenter.writeJPushAlias();
            new TreeDataBufUtil(null).saveGarden();
        }
        mPresenter.start();
    }

    /**
     * The cart tab calls this after its list changed.
     */
    public void refreshCartCount() {
        mPresenter.start();
    }

    @Override
    public void showNumberOfBuyGoods(NumOfGoodsResp resp) {
        cartIcon.showIconText(String.valueOf(resp.getData()));
    }

    @Override
    public void showRYToken(GetRYTokenResp resp) {
        if (resp.isSuccess()) {
            RongYun.saveToStorage(getApplicationContext(), resp.getToken());
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = (MainPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
