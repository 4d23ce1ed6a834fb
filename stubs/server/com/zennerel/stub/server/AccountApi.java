// Stands in for the backend's account and member calls: SMS codes, register, login, passwords, phone, profile, certification.
package com.zennerel.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static com.zennerel.stub.server.Backend.fail;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.o;
import static com.zennerel.stub.server.Backend.obj;
import static com.zennerel.stub.server.Backend.ok;
import static com.zennerel.stub.server.Backend.paged;
import static com.zennerel.stub.server.Backend.pick;
import static com.zennerel.stub.server.Backend.s;

/** SMS texts are not sent anywhere: the last one per phone is kept (Backend.lastSms) and printed. */
class AccountApi {

    /** Member fields the certification form may set; the review state, phone, password and creation time stay. */
    private static final List<String> CERTIFIED_TEXTS = Arrays.asList("QQ", "WeChat", "EnterpriseName", "EnterpriseBiz",
            "Province", "City", "District", "EnterpriseAddr", "EnterpriseContact", "EnterprisePhone", "EnterpriseLicense",
            "EnterpriseImage", "MemberName", "IDCardNum", "Email", "IdCardImage1", "IdCardImage2", "EnterpriseIntro");

    private final Store store;
    private final Random random = new Random();

    AccountApi(Backend backend) {
        store = backend.store;
        backend.api("Account/GetShotMessage", this::sendCode);
        backend.api("Account/IsPhoneRegister", request -> ok("", store.memberByPhone(s(request, "MemberPhone")) != null));
        backend.api("Account/Register", this::register);
        backend.api("Account/Login", this::login);
        backend.api("Account/ForgetPwd", this::forgetPassword);
        backend.api("Account/Modify", this::modifyPassword);
        backend.api("Account/GetMember", this::member);
        backend.api("Member/ReBandMobile", this::rebindPhone);
        backend.api("Member/Save", this::certify);
        backend.api("Member/ModifyHeadPortrait", this::headPortrait);
        backend.api("AgentTag/GetList", this::brokers);
    }

    private void sendSms(String phone, String text) {
        store.sms.put(phone, text);
        System.out.println("[sms " + phone + "] " + text);
    }

    private String digits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** A code works once, for the phone it was sent to. */
    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(store.codes.get(phone))) {
            return false;
        }
        store.codes.remove(phone);
        return true;
    }

    private JsonObject sendCode(JsonObject request) {
        String phone = s(request, "MemberPhone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        String code = digits();
        store.codes.put(phone, code);
        sendSms(phone, "您的验证码是" + code);
        return ok("验证码已发送", null);
    }

    private JsonObject register(JsonObject request) {
        JsonObject member = o(request, "member");
        String phone = s(member, "MemberPhone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (store.memberByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (s(member, "Password").isEmpty()) {
            return fail("请输入密码");
        }
        if (!useCode(phone, s(request, "ValidateCode"))) {
            return fail("验证码错误");
        }
        JsonObject row = obj("MemberId", store.nextId("MemberId"), "MemberName", s(member, "MemberName").isEmpty() ? phone : s(member, "MemberName"),
                "MemberPhone", phone, "Password", s(member, "Password"), "CreateTime", Store.now());
        Store.complete(row);
        store.add("members", row);
        return ok("注册成功", null);
    }

    private JsonObject login(JsonObject request) {
        JsonObject member = store.memberByPhone(s(request, "MemberPhone"));
        if (member == null || !s(member, "Password").equals(s(request, "Password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", pick(member, "MemberId", "MemberName", "MemberPhone", "MemberType"));
    }

    /** Sets a new password and sends it by SMS (the call carries no new password). */
    private JsonObject forgetPassword(JsonObject request) {
        String phone = s(request, "MemberPhone");
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(phone, s(request, "ValidateCode"))) {
            return fail("验证码错误");
        }
        member.addProperty("Password", digits());
        sendSms(phone, "您的新密码是" + s(member, "Password"));
        return ok("新密码已通过短信发送", null);
    }

    private JsonObject modifyPassword(JsonObject request) {
        JsonObject member = store.member(i(request, "MemberId"));
        if (member == null) {
            return fail("会员不存在");
        }
        if (!s(member, "Password").equals(s(request, "Password"))) {
            return fail("原密码错误");
        }
        if (s(request, "NewPassword").isEmpty()) {
            return fail("请输入新密码");
        }
        member.addProperty("Password", s(request, "NewPassword"));
        return ok("密码修改成功", null);
    }

    /** By MemberId, or by phone when no id is given. */
    private JsonObject member(JsonObject request) {
        JsonObject member = i(request, "MemberId") > 0 ? store.member(i(request, "MemberId")) : store.memberByPhone(s(request, "MemberPhone"));
        return member == null ? fail("会员不存在") : ok("", member);
    }

    /** The code was sent to the new phone. */
    private JsonObject rebindPhone(JsonObject request) {
        JsonObject member = store.member(i(request, "MemberId"));
        String phone = s(request, "MemberPhone");
        if (member == null) {
            return fail("会员不存在");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (store.memberByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, s(request, "ValidateCode"))) {
            return fail("验证码错误");
        }
        member.addProperty("MemberPhone", phone);
        return ok("绑定成功", null);
    }

    /** A certification request: the member becomes type 1/2/3 and waits for review (MemberAuth 0). */
    private JsonObject certify(JsonObject request) {
        JsonObject form = o(request, "member");
        JsonObject member = store.member(i(form, "MemberId"));
        int type = i(form, "MemberType");
        if (member == null) {
            return fail("会员不存在");
        }
        if (type < 1 || type > 3) {
            return fail("认证类型不正确");
        }
        if (s(form, "MemberName").isEmpty()) {
            return fail("请填写姓名");
        }
        for (String key : CERTIFIED_TEXTS) {
            member.addProperty(key, s(form, key));
        }
        member.addProperty("Gender", String.valueOf(i(form, "Gender")));
        member.addProperty("EnterpriseScale", i(form, "EnterpriseScale") > 0 ? String.valueOf(i(form, "EnterpriseScale")) : "");
        member.addProperty("MemberType", type);
        member.addProperty("MemberAuth", 0);
        member.addProperty("AuthInfo", "");
        return ok("提交成功，请等待审核", null);
    }

    private JsonObject headPortrait(JsonObject request) {
        JsonObject member = store.member(i(request, "MemberId"));
        if (member == null) {
            return fail("会员不存在");
        }
        if (s(request, "HeadPortrait").isEmpty()) {
            return fail("头像地址为空");
        }
        member.addProperty("HeadPortrait", s(request, "HeadPortrait"));
        return ok("头像修改成功", null);
    }

    /** Certified brokers (member type 3). */
    private JsonObject brokers(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : store.rows("members")) {
            if (i(member, "MemberType") == 3 && i(member, "MemberAuth") == 1) {
                rows.add(pick(member, "MemberId", "MemberName", "MemberPhone", "EnterpriseBiz", "EnterpriseAddr"));
            }
        }
        return paged(rows, request);
    }
}
