/*
 * Wires the activity's view fields and click handling for the member authentication screen. bind
 * hands the work to InnerUnbinder, whose constructor looks up each required view in source through
 * the Finder, casts it to the field's declared type and stores it on the target. Four views also
 * get a debouncing click listener that forwards to the target's onClick. Those four views are kept
 * so unbind can detach their listeners again. unbind nulls the same fields and may be called only
 * once per bind.
 */
package com.zennerel.app.member.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

/**
 * The bound T may be MemberAuthActivity or any subclass, since only fields and the onClick method
 * declared on MemberAuthActivity are touched.
 */
public class MemberAuthActivity$$ViewBinder<T extends MemberAuthActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen inside the constructor, so a missing or mistyped view fails here,
        // before the activity reads any field. The returned Unbinder is the only handle for
        // undoing this binding.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MemberAuthActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind, which treats null as a sign that it has already
         * run.
         */
        protected T target;

        /**
         * Kept only so unbind can remove their click listeners. The fix_vip_type view is held by
         * nothing else, because the activity has no field for it.
         */
        private View view2131624302;
        private View view2131624303;
        private View view2131624686;
        private View view2131624276;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each view that needs both a field and a listener, and reassigned before
            // every use.
            View view;
            // The quoted text names the field in the error Finder raises when the view is absent
            // or of another type, so a layout mismatch points at the field concerned.
            target.etPhone = finder.findRequiredViewAsType(source, R.id.mem_auth_phone_et, "field 'etPhone'", EditText.class);
            target.etName = finder.findRequiredViewAsType(source, R.id.mem_auth_name_et, "field 'etName'", EditText.class);
            target.spProvince = finder.findRequiredViewAsType(source, R.id.mem_auth_province_sp, "field 'spProvince'", TextView.class);
            target.spCity = finder.findRequiredViewAsType(source, R.id.mem_auth_city_sp, "field 'spCity'", TextView.class);
            target.spGender = finder.findRequiredViewAsType(source, R.id.mem_auth_gender_sp, "field 'spGender'", TextView.class);
            target.etWeiXin = finder.findRequiredViewAsType(source, R.id.mem_auth_weixin_et, "field 'etWeiXin'", EditText.class);
            target.etQQ = finder.findRequiredViewAsType(source, R.id.mem_auth_qq_et, "field 'etQQ'", EditText.class);
            target.etEmail = finder.findRequiredViewAsType(source, R.id.mem_auth_email_et, "field 'etEmail'", EditText.class);
            target.etIdCard = finder.findRequiredViewAsType(source, R.id.mem_auth_idcard_et, "field 'etIdCard'", EditText.class);
            target.etCompanyInfo = finder.findRequiredViewAsType(source, R.id.mem_auth_commany_info_et, "field 'etCompanyInfo'", EditText.class);
            target.tvAuthStatus = finder.findRequiredViewAsType(source, R.id.mem_auth_status, "field 'tvAuthStatus'", TextView.class);
            // Split into findRequiredView and castView because the raw view is needed for the
            // listener as well as for the typed field. The message names both uses.
            view = finder.findRequiredView(source, R.id.mem_auth_idcard_front_iv, "field 'ivFrontIdCard' and method 'onClick'");
            target.ivFrontIdCard = (ImageView) finder.castView(view, R.id.mem_auth_idcard_front_iv, "field 'ivFrontIdCard'");
            view2131624302 = view;
            // ButterKnife's debouncing listener ignores repeated taps that arrive in quick
            // succession, so a fast double tap reaches onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every bound click lands in the activity's single onClick, which tells the
                    // sources apart by view id.
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mem_auth_idcard_bg_iv, "field 'ivBgCard' and method 'onClick'");
            target.ivBgCard = (ImageView) finder.castView(view, R.id.mem_auth_idcard_bg_iv, "field 'ivBgCard'");
            view2131624303 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.mem_auth_scrollview, "field 'mScrollView'", ScrollView.class);
            target.tvPhone = finder.findRequiredViewAsType(source, R.id.mem_auth_phone_tv, "field 'tvPhone'", TextView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.mem_auth_name_tv, "field 'tvName'", TextView.class);
            target.tvCity = finder.findRequiredViewAsType(source, R.id.mem_auth_city_tv, "field 'tvCity'", TextView.class);
            target.tvIdCard = finder.findRequiredViewAsType(source, R.id.mem_auth_idcard_tv, "field 'tvIdCard'", TextView.class);
            target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
            target.tvEnterpriseName = finder.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
            target.etEnterpriseNameValue = finder.findRequiredViewAsType(source, R.id.et_enterprise_name_value, "field 'etEnterpriseNameValue'", EditText.class);
            target.tvMainBusiness = finder.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
            target.etMainBusinessValue = finder.findRequiredViewAsType(source, R.id.et_main_business_value, "field 'etMainBusinessValue'", EditText.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            target.etCompanyAddr = finder.findRequiredViewAsType(source, R.id.etCompanyAddr, "field 'etCompanyAddr'", EditText.class);
            target.tvEnterpriseScale1 = finder.findRequiredViewAsType(source, R.id.tv_enterprise_scale1, "field 'tvEnterpriseScale1'", TextView.class);
            target.tvEnterpriseScale0 = finder.findRequiredViewAsType(source, R.id.tv_enterprise_scale0, "field 'tvEnterpriseScale0'", TextView.class);
            target.tvEnterprisePerson = finder.findRequiredViewAsType(source, R.id.tv_enterprise_person, "field 'tvEnterprisePerson'", TextView.class);
            // Bound as EditText to match the field's declared type. The activity reads it back as
            // the enterprise contact person.
            target.tvEnterprisePersonValue = finder.findRequiredViewAsType(source, R.id.tv_enterprise_person_value, "field 'tvEnterprisePersonValue'", EditText.class);
            target.tvEnterprisePersonPhone = finder.findRequiredViewAsType(source, R.id.tv_enterprise_person_phone, "field 'tvEnterprisePersonPhone'", TextView.class);
            target.etEnterprisePersonPhoneValue = finder.findRequiredViewAsType(source, R.id.et_enterprise_person_phone_value, "field 'etEnterprisePersonPhoneValue'", EditText.class);
            target.tvEnterpriseLicenseCode = finder.findRequiredViewAsType(source, R.id.tv_enterprise_license_code, "field 'tvEnterpriseLicenseCode'", TextView.class);
            target.etEnterpriseLicenseCodeValue = finder.findRequiredViewAsType(source, R.id.et_enterprise_license_code_value, "field 'etEnterpriseLicenseCodeValue'", EditText.class);
            target.tvEnterpriseInfo = finder.findRequiredViewAsType(source, R.id.tv_enterprise_info, "field 'tvEnterpriseInfo'", TextView.class);
            target.etEnterpriseEnterpriseInfo = finder.findRequiredViewAsType(source, R.id.et_enterprise_enterprise_info, "field 'etEnterpriseEnterpriseInfo'", EditText.class);
            target.tvEnterprisePhoto = finder.findRequiredViewAsType(source, R.id.tv_enterprise_photo, "field 'tvEnterprisePhoto'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_enterprise_photo, "field 'ivEnterprisePhoto' and method 'onClick'");
            target.ivEnterprisePhoto = (ImageView) finder.castView(view, R.id.iv_enterprise_photo, "field 'ivEnterprisePhoto'");
            view2131624686 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.llEnterprise = finder.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
            target.llPersonal = finder.findRequiredViewAsType(source, R.id.llPersonal, "field 'llPersonal'", LinearLayout.class);
            target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
            target.llID = finder.findRequiredViewAsType(source, R.id.llID, "field 'llID'", LinearLayout.class);
            // Only a click target: no field receives this view, so castView is skipped and only
            // view2131624276 keeps it.
            view = finder.findRequiredView(source, R.id.fix_vip_type, "method 'onClick'");
            view2131624276 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Read once into a local, so the null check and every assignment below use the same
            // reference.
            T target = this.target;
            // A second unbind fails fast instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling releases the views, so the target no longer holds the view hierarchy. Any
            // later access to these fields sees null.
            target.etPhone = null;
            target.etName = null;
            target.spProvince = null;
            target.spCity = null;
            target.spGender = null;
            target.etWeiXin = null;
            target.etQQ = null;
            target.etEmail = null;
            target.etIdCard = null;
            target.etCompanyInfo = null;
            target.tvAuthStatus = null;
            target.ivFrontIdCard = null;
            target.ivBgCard = null;
            target.mScrollView = null;
            target.tvPhone = null;
            target.tvName = null;
            target.tvCity = null;
            target.tvIdCard = null;
            target.tvType = null;
            target.tvEnterpriseName = null;
            target.etEnterpriseNameValue = null;
            target.tvMainBusiness = null;
            target.etMainBusinessValue = null;
            target.tvAddress = null;
            target.etCompanyAddr = null;
            target.tvEnterpriseScale1 = null;
            target.tvEnterpriseScale0 = null;
            target.tvEnterprisePerson = null;
            target.tvEnterprisePersonValue = null;
            target.tvEnterprisePersonPhone = null;
            target.etEnterprisePersonPhoneValue = null;
            target.tvEnterpriseLicenseCode = null;
            target.etEnterpriseLicenseCodeValue = null;
            target.tvEnterpriseInfo = null;
            target.etEnterpriseEnterpriseInfo = null;
            target.tvEnterprisePhoto = null;
            target.ivEnterprisePhoto = null;
            target.llEnterprise = null;
            target.llPersonal = null;
            target.mHeadbar = null;
            target.llID = null;

            // Removing the listeners drops the anonymous classes that capture target, so the views
            // stop keeping the activity reachable.
            view2131624302.setOnClickListener(null);
            view2131624302 = null;
            view2131624303.setOnClickListener(null);
            view2131624303 = null;
            view2131624686.setOnClickListener(null);
            view2131624686 = null;
            view2131624276.setOnClickListener(null);
            view2131624276 = null;

            // Marks this unbinder as spent, which the check at the top relies on.
            this.target = null;
        }
    }
}
