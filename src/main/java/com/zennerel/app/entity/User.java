/*
 * Represents the signed-in member and persists it as a Gson JSON string in a private
 * SharedPreferences file. saveToStorage writes the whole object under USER_KEY, loadFromStorage
 * rebuilds it from that string, and clearStorage wipes the file. A load only returns a User after
 * a save and before a clear.
 */
package com.zennerel.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * @desc 用户实体类
 */
public class User {
    /**
     * Four member type codes, 0 to 3. MemberType is a plain int, and nothing in this class checks
     * it against these values.
     */
    public static final int TYPE_NO_CONFIRM = 0;
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_COMPANY = 2;
    public static final int TYPE_BROKER = 3;

    public static final String SP_USER_NAME = "sp_user_name.xml";

    public static final String USER_KEY = "user_key";
    /**
     * MemberId : 1
     * MemberType : 0
     */

    private int MemberId;
    private String MemberName;
    private String MemberPhone;
    private int MemberType;

    public void saveToStorage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_USER_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();

        // Gson skips static fields, so only the four instance fields go into the JSON.
        String userInfo = gson.toJson(this);
        // commit writes synchronously before returning, so a load made right afterwards sees the
        // new value.
        sp.edit().putString(USER_KEY, userInfo).commit();
    }

    public static User loadFromStorage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_USER_NAME, Context.MODE_PRIVATE);

        // With no saved entry jsonStr is null, and the method returns null instead of a User.
        String jsonStr = sp.getString(USER_KEY, null);
        User user = null;
        if (jsonStr != null) {
            user = new Gson().fromJson(jsonStr, User.class);
        }
        return user;
    }

    public static void clearStorage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_USER_NAME, Context.MODE_PRIVATE);
        // clear removes every key in this preferences file, not only USER_KEY.
        sp.edit().clear().commit();
    }

    @Override
    public String toString() {
        return "User{" +
                "MemberId=" + MemberId +
                ", MemberName='" + MemberName + '\'' +
                ", MemberPhone='" + MemberPhone + '\'' +
                ", MemberType=" + MemberType +
                '}';
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public void setMemberPhone(String MemberPhone) {
        this.MemberPhone = MemberPhone;
    }

    public int getMemberType() {
        return MemberType;
    }

    public void setMemberType(int MemberType) {
        this.MemberType = MemberType;
    }
}
