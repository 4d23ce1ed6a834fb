/*
 * The Application keeps a static handle to itself once created, sets up LitePal, caches the
 * logged-in user and owns one EventBus for the whole app. getInstance returns null until onCreate
 * has run.
 */
package com.zennerel.app.common;

import android.app.Application;

import com.zennerel.app.entity.User;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    private User user;

    private final EventBus globalEventBus = new EventBus();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * The logged-in user, restored from storage after a restart; null when logged out.
     */
    public User getLoggedInUser() {
        // Only an empty cache triggers a storage read, so after setUser(null) the next call loads
        // from storage again.
        if (user == null) {
            user = User.loadFromStorage(this);
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public EventBus getGlobalEventBus() {
        return globalEventBus;
    }
}
