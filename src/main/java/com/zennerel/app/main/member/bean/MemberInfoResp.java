/*
 * Models a response holding a success flag, a message and a member DataBean, and persists that
 * DataBean as JSON in a private SharedPreferences file. saveToStorage writes it under a single
 * key, loadFromStorage parses it back into a new DataBean or returns null, and clearStorage
 * empties the whole file. DataBean also implements Parcelable so it can be passed between Android
 * components. The two routes differ: the JSON written by Gson includes AuthInfo, while the parcel
 * writer and parcel constructor leave it out and must keep the same field order.
 */
package com.zennerel.app.main.member.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class MemberInfoResp {

    /**
     * data : {}
     * success : true
     * msg :
     */

    private DataBean data;
    /**
     * Parsed from the response's success key; together with msg it lives only on this object,
     * because saveToStorage persists data alone.
     */
    private boolean success;
    private String msg;
    /**
     * Names the private preferences file that all three storage methods share; changing this or
     * USER_INFO_KEY makes entries saved earlier unreachable through these methods.
     */
    public static final String SP_USER_INFO_NAME = "sp_user_info_name.xml";
    public static final String USER_INFO_KEY = "user_info_key";

    /**
     * May be null when the response JSON has no data object; saveToStorage then stores the JSON
     * text null, which loadFromStorage parses back to null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializes only data, not success or msg, with a fresh Gson that names each key after its
     * field, so a stored entry looks like {"MemberId":5,...}. commit writes synchronously on the
     * calling thread and its boolean result is not checked; a later save replaces the previous
     * entry under the same key.
     */
    public void saveToStorage(Context context) {
        context.getSharedPreferences(SP_USER_INFO_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(USER_INFO_KEY, new Gson().toJson(data))
                .commit();
    }

    /**
     * Returns null when nothing has been saved or after clearStorage, since the key then maps to
     * the null default. Otherwise Gson builds a new DataBean, so edits to the returned object are
     * not persisted until it is set as data on a MemberInfoResp and saved again.
     */
    public static DataBean loadFromStorage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_USER_INFO_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(USER_INFO_KEY, null);
        return json != null ? new Gson().fromJson(json, DataBean.class)  : null;
    }

    /**
     * clear removes every key in this preferences file, not just USER_INFO_KEY, so anything else
     * stored in the same file is lost too; afterwards loadFromStorage returns null.
     */
    public static void clearStorage(Context context) {
        context.getSharedPreferences(SP_USER_INFO_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Member profile payload. Its field names double as JSON keys for Gson, so renaming a field
     * changes both what is parsed and what saveToStorage writes. For parceling, names do not
     * matter; only the order in writeToParcel and the Parcel constructor does.
     */
    public static class DataBean implements Parcelable {

        /**
         * Has a getter but no setter, so in this class it is filled only by Gson from JSON; it is
         * not parceled, so a DataBean rebuilt from a Parcel has it null.
         */
        private String AuthInfo;
        private int MemberId;
        private String MemberName;
        private String MemberPhone;
        private String Password;
        private String IdCardImage1;
        private String IdCardImage2;
        private String Gender;
        private String Email;
        private String QQ;
        private String IDCardNum;
        private int MemberAuth;     // 1: 认证成功
        private int MemberType;
        private String EnterpriseName;
        private String EnterpriseBiz;
        private String EnterpriseAddr;
        private String EnterpriseScale;
        private String EnterpriseContact;
        private String EnterprisePhone;
        private String EnterpriseLicense;
        private String EnterpriseImage;
        private String EnterpriseAuth;
        private String CreateTime;
        private String WeChat;
        private String Province;
        private String City;
        private String District;
        private String EnterpriseIntro;
        private int Score;
        private String DegreeCode;
        private String DegreeName;
        private String HeadPortrait;

        /**
         * Any MemberAuth other than 1 counts as not passed, including the default 0 when the JSON
         * lacks the field.
         */
        public boolean isPassAuth() {
            return MemberAuth == 1;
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

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getIdCardImage1() {
            return IdCardImage1;
        }

        public void setIdCardImage1(String IdCardImage1) {
            this.IdCardImage1 = IdCardImage1;
        }

        public String getIdCardImage2() {
            return IdCardImage2;
        }

        public void setIdCardImage2(String IdCardImage2) {
            this.IdCardImage2 = IdCardImage2;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public int getMemberAuth() {
            return MemberAuth;
        }

        public void setMemberAuth(int MemberAuth) {
            this.MemberAuth = MemberAuth;
        }

        public int getMemberType() {
            return MemberType;
        }

        public void setMemberType(int MemberType) {
            this.MemberType = MemberType;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getEnterpriseBiz() {
            return EnterpriseBiz;
        }

        public void setEnterpriseBiz(String EnterpriseBiz) {
            this.EnterpriseBiz = EnterpriseBiz;
        }

        public String getEnterpriseAddr() {
            return EnterpriseAddr;
        }

        public void setEnterpriseAddr(String EnterpriseAddr) {
            this.EnterpriseAddr = EnterpriseAddr;
        }

        public String getEnterpriseScale() {
            return EnterpriseScale;
        }

        public void setEnterpriseScale(String EnterpriseScale) {
            this.EnterpriseScale = EnterpriseScale;
        }

        public String getEnterpriseContact() {
            return EnterpriseContact;
        }

        public void setEnterpriseContact(String EnterpriseContact) {
            this.EnterpriseContact = EnterpriseContact;
        }

        public String getEnterprisePhone() {
            return EnterprisePhone;
        }

        public void setEnterprisePhone(String EnterprisePhone) {
            this.EnterprisePhone = EnterprisePhone;
        }

        public String getEnterpriseLicense() {
            return EnterpriseLicense;
        }

        public void setEnterpriseLicense(String EnterpriseLicense) {
            this.EnterpriseLicense = EnterpriseLicense;
        }

        public String getEnterpriseImage() {
            return EnterpriseImage;
        }

        public void setEnterpriseImage(String EnterpriseImage) {
            this.EnterpriseImage = EnterpriseImage;
        }

        public String getEnterpriseAuth() {
            return EnterpriseAuth;
        }

        public void setEnterpriseAuth(String EnterpriseAuth) {
            this.EnterpriseAuth = EnterpriseAuth;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getEnterpriseIntro() {
            return EnterpriseIntro;
        }

        public void setEnterpriseIntro(String EnterpriseIntro) {
            this.EnterpriseIntro = EnterpriseIntro;
        }

        /**
         * Maps a null AuthInfo to an empty string so callers need no null check; e.g. after a
         * Parcel round trip AuthInfo is null and this returns "".
         */
        public String getAuthInfo() {
            return AuthInfo == null ? "" : AuthInfo;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public String getDegreeCode() {
            return DegreeCode;
        }

        public void setDegreeCode(String DegreeCode) {
            this.DegreeCode = DegreeCode;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.MemberId);
            dest.writeString(this.MemberName);
            dest.writeString(this.MemberPhone);
            dest.writeString(this.Password);
            dest.writeString(this.IdCardImage1);
            dest.writeString(this.IdCardImage2);
            dest.writeString(this.Gender);
            dest.writeString(this.Email);
            dest.writeString(this.QQ);
            dest.writeString(this.IDCardNum);
            dest.writeInt(this.MemberAuth);
            dest.writeInt(this.MemberType);
            dest.writeString(this.EnterpriseName);
            dest.writeString(this.EnterpriseBiz);
            dest.writeString(this.EnterpriseAddr);
            dest.writeString(this.EnterpriseScale);
            dest.writeString(this.EnterpriseContact);
            dest.writeString(this.EnterprisePhone);
            dest.writeString(this.EnterpriseLicense);
            dest.writeString(this.EnterpriseImage);
            dest.writeString(this.EnterpriseAuth);
            dest.writeString(this.CreateTime);
            dest.writeString(this.WeChat);
            dest.writeString(this.Province);
            dest.writeString(this.City);
            dest.writeString(this.District);
            dest.writeString(this.EnterpriseIntro);
            dest.writeInt(this.Score);
            dest.writeString(this.DegreeCode);
            dest.writeString(this.DegreeName);
            dest.writeString(this.HeadPortrait);
        }

        /**
         * Declared explicitly because the Parcel constructor suppresses the implicit default one;
         * it leaves strings null and ints zero for Gson or the setters to fill.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel read for read; AuthInfo is not read and stays null.
         */
        protected DataBean(Parcel in) {
            this.MemberId = in.readInt();
            this.MemberName = in.readString();
            this.MemberPhone = in.readString();
            this.Password = in.readString();
            this.IdCardImage1 = in.readString();
            this.IdCardImage2 = in.readString();
            this.Gender = in.readString();
            this.Email = in.readString();
            this.QQ = in.readString();
            this.IDCardNum = in.readString();
            this.MemberAuth = in.readInt();
            this.MemberType = in.readInt();
            this.EnterpriseName = in.readString();
            this.EnterpriseBiz = in.readString();
            this.EnterpriseAddr = in.readString();
            this.EnterpriseScale = in.readString();
            this.EnterpriseContact = in.readString();
            this.EnterprisePhone = in.readString();
            this.EnterpriseLicense = in.readString();
            this.EnterpriseImage = in.readString();
            this.EnterpriseAuth = in.readString();
            this.CreateTime = in.readString();
            this.WeChat = in.readString();
            this.Province = in.readString();
            this.City = in.readString();
            this.District = in.readString();
            this.EnterpriseIntro = in.readString();
            this.Score = in.readInt();
            this.DegreeCode = in.readString();
            this.DegreeName = in.readString();
            this.HeadPortrait = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild DataBean objects from a
         * Parcel, e.g. when one travels in an Intent extra or a Bundle.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates a typed array of nulls of the given size, used when a Parcel
                // holds an array of DataBean.
                return new DataBean[size];
            }
        };
    }
}
