// Stand-in for JPush's cn.jpush.android.api.JPushInterface: keeps the device alias in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static final String PREFERENCES = "jpush";
    private static final String KEY_ALIAS = "alias";

    /**
     * Always reports 0 from a local store, whereas JPush can report failure codes.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    public static String getAlias(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_ALIAS, null);
    }
}
