/*
 * Exercises the member certification form from end to end. The tests log in, open a tree's detail,
 * tap its certification entry and choose a type in the popup, then fill the form, attach pictures
 * and submit it. A successful submission is checked against the member row read back through rows.
 * A refusal is checked against the last toast and an unchanged MemberType. The helpers chain in a
 * fixed order: openFromProductDetail logs in before clickCertificationOnATree, and openForm waits
 * for the demo phone in the phone field before any test touches the form.
 */
package com.zennerel.app.member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.member.ui.MemberAuthActivity;
import com.zennerel.app.product.ui.ProductDetailActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberAuthActivityTest extends AppTestSupport {

    /**
     * Reads the stored row of the demo member, the one with MemberId 1, fresh on each call, so
     * assertions see what the submission wrote; get(0) fails if no such row exists.
     */
    private static JsonObject demoMember() {
        return rows("members", m -> m.get("MemberId").getAsInt() == 1).get(0);
    }

    /** A tree's detail with the member info loaded; its tv_mem_auth is clicked. */
    private static ProductDetailActivity clickCertificationOnATree() {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("tree_id_key", 1);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent).setup().get();
        // The nursery name is filled only once the detail has loaded; settle() is called so queued
        // work can run before the certification view is clicked.
        waitFor("tree detail", () -> !text(detail, R.id.tv_nursery_name).isEmpty());
        settle();
        click(detail.findViewById(R.id.tv_mem_auth));
        return detail;
    }

    /** Logged in as the demo member, picks a certification type in the tree detail's popup. */
    private static MemberAuthActivity openFromProductDetail(int typeViewId) {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProductDetailActivity detail = clickCertificationOnATree();
        // The popup is the type chooser that the tv_mem_auth click brought up; typeViewId picks
        // the person or the enterprise entry.
        click(latestPopup().getContentView().findViewById(typeViewId));
        Intent next = nextStarted(detail);
        assertEquals(MemberAuthActivity.class.getName(), next.getComponent().getClassName());
        return openForm(next);
    }

    private static MemberAuthActivity openForm(Intent intent) {
        MemberAuthActivity auth = Robolectric.buildActivity(MemberAuthActivity.class, intent).setup().get();
        // The demo phone showing in the phone field marks the form as filled from the member info,
        // so tests do not type into a form that is still loading.
        waitFor("form filled", () -> DEMO_PHONE.equals(text(auth, R.id.mem_auth_phone_et)));
        return auth;
    }

    /** Picks a picture from the album for one of the form's image slots. */
    private static void picture(MemberAuthActivity auth, int slotId, String name) throws IOException {
        // The slot click brings up a popup whose album entry starts a picker for result. The test
        // captures that request, writes a picture file under the cache dir, and answers with
        // RESULT_OK and the file's uri, as an album would.
        click(auth.findViewById(slotId));
        click(latestPopup().getContentView().findViewById(R.id.select_album));
        Intent album = shadowOf(auth).getNextStartedActivityForResult().intent;
        File picture = picture(new File(auth.getCacheDir(), "album/" + name));
        shadowOf(auth).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void submit(MemberAuthActivity auth) {
        // The form is submitted from the right-hand area of the head bar, not from a button in the
        // layout.
        click(((HeadBar) auth.findViewById(R.id.headbar)).getLlRight());
    }

    @Test
    public void enterpriseCertificationUploadsThePicturesAndStoresTheApplication() throws IOException {
        MemberAuthActivity auth = openFromProductDetail(R.id.tv_enterprise_auth);
        assertEquals("认证中", text(auth, R.id.mem_auth_status));
        assertEquals("认证资料(企业会员)", text(auth, R.id.tvType));
        assertEquals("浙江省", text(auth, R.id.mem_auth_province_sp));
        pick(auth.findViewById(R.id.mem_auth_province_sp), "江苏省");
        pick(auth.findViewById(R.id.mem_auth_city_sp), "苏州市");
        pick(auth.findViewById(R.id.mem_auth_gender_sp), "女");
        pick(auth.findViewById(R.id.tv_enterprise_scale0), "11-50人");
        type(auth, R.id.mem_auth_idcard_et, "330100199001010011");
        type(auth, R.id.et_enterprise_name_value, "演示园林");
        type(auth, R.id.et_main_business_value, "香樟");
        type(auth, R.id.etCompanyAddr, "苏州市吴中区");
        type(auth, R.id.tv_enterprise_person_value, "王五");
        type(auth, R.id.et_enterprise_person_phone_value, "13700000009");
        type(auth, R.id.et_enterprise_license_code_value, "91320500MA1");
        type(auth, R.id.et_enterprise_enterprise_info, "园林绿化工程");
        // The write-storage permission is granted before any picture is picked, because picture()
        // expects the album entry to start an activity for result.
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture(auth, R.id.mem_auth_idcard_front_iv, "front.jpg");
        picture(auth, R.id.mem_auth_idcard_bg_iv, "back.jpg");
        picture(auth, R.id.iv_enterprise_photo, "licence.jpg");

        submit(auth);
        // The form finishes after the save, so waiting on isFinishing puts the checks on the
        // stored row after the submission.
        waitFor("saved", auth::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        JsonObject member = demoMember();
        assertEquals(2, member.get("MemberType").getAsInt());
        assertEquals(0, member.get("MemberAuth").getAsInt());
        assertEquals("江苏省", member.get("Province").getAsString());
        assertEquals("苏州市", member.get("City").getAsString());
        // Stored values are codes rather than the labels picked: here the gender pick is stored as
        // "0" and the scale pick as "2".
        assertEquals("0", member.get("Gender").getAsString());
        assertEquals("2", member.get("EnterpriseScale").getAsString());
        assertEquals("演示园林", member.get("EnterpriseName").getAsString());
        assertEquals("园林绿化工程", member.get("EnterpriseIntro").getAsString());
        // Each image must be stored as a URL under Constants.QINIU_BASEURL, and downloading it
        // must return bytes, so both the upload and the saved link are checked.
        for (String image : new String[]{"IdCardImage1", "IdCardImage2", "EnterpriseImage"}) {
            assertTrue(member.get(image).getAsString().startsWith(Constants.QINIU_BASEURL + "/"));
            assertTrue(download(member.get(image).getAsString()).length > 0);
        }

        // A second tap on certification, once an application is pending, must show the waiting
        // toast.
        clickCertificationOnATree();
        assertEquals("您已申请认证，请耐心等候。。。", lastToast());
    }

    @Test
    public void missingFieldsAndPicturesAreRefusedBeforeSending() {
        MemberAuthActivity auth = openFromProductDetail(R.id.tv_person_auth);
        submit(auth);
        // Validation goes field by field: with nothing filled, the ID number is asked for first;
        // once it is typed, the front picture comes next.
        assertEquals("请输入身份证号码", lastToast());
        type(auth, R.id.mem_auth_idcard_et, "330100199001010011");
        submit(auth);
        assertEquals("请选择身份证正面图片", lastToast());
        // settle() lets any stray request finish before MemberType is read, so a send that slipped
        // through would show as a changed value.
        settle();
        assertEquals(0, demoMember().get("MemberType").getAsInt());
    }

    @Test
    public void switchingTheTypeReopensTheFormForThatType() {
        MemberAuthActivity auth = openFromProductDetail(R.id.tv_person_auth);
        click(auth.findViewById(R.id.fix_vip_type));
        // Choosing the enterprise entry in the type dialog finishes this form and starts a new one
        // carrying ENTERPRISE_MEMBER_AUTH_CODE.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enterprise_member_tv));
        assertTrue(auth.isFinishing());
        Intent next = nextStarted(auth);
        assertEquals(MemberAuthActivity.ENTERPRISE_MEMBER_AUTH_CODE, next.getIntExtra(MemberAuthActivity.INTENT_TYPE_KEY, 0));

        MemberAuthActivity enterprise = openForm(next);
        assertEquals("认证资料(企业会员)", text(enterprise, R.id.tvType));
        // The enterprise form hides company_info_ll1 and shows ll_enterprise, and its first
        // complaint is the missing enterprise name.
        assertEquals(View.GONE, enterprise.findViewById(R.id.company_info_ll1).getVisibility());
        assertTrue(enterprise.findViewById(R.id.ll_enterprise).isShown());
        submit(enterprise);
        assertEquals("请填写企业名称", lastToast());
    }

    @Test
    public void loggedOutSubmitOpensLoginAndSendsNothing() {
        // The bean is built from the stored row with the ID number and both ID pictures set, so
        // the submit gets past those checks. No loginAs call comes before it.
        JsonObject item = demoMember();
        item.addProperty("IDCardNum", "330100199001010011");
        item.addProperty("IdCardImage1", "http://images.example/front.jpg");
        item.addProperty("IdCardImage2", "http://images.example/back.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberAuthActivity.class)
                .putExtra("intent_type_key", 1).putExtra("member_auth_status_key", 0)
                .putExtra("item", new Gson().fromJson(item, MemberInfoResp.DataBean.class));
        MemberAuthActivity auth = openForm(intent);
        submit(auth);
        // Submitting while logged out finishes the form and starts LoginActivity; MemberType still
        // being 0 after settle shows that nothing was sent.
        assertTrue(auth.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        settle();
        assertEquals(0, demoMember().get("MemberType").getAsInt());
    }
}
