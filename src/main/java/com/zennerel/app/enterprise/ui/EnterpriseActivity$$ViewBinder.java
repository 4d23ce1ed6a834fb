/*
 * Binds and clears EnterpriseActivity's annotated view fields for ButterKnife. bind() returns an
 * InnerUnbinder whose constructor looks up ten views by id in the source and writes them, cast to
 * their types, straight into the activity's package-visible fields. unbind() later sets the same
 * fields back to null. The ids and field names here must match the @BindView declarations in the
 * activity.
 */
package com.zennerel.app.enterprise.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.R;
import com.zennerel.app.widgets.CircleImageView;
import com.zennerel.app.widgets.HeadBar;

public class EnterpriseActivity$$ViewBinder<T extends EnterpriseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EnterpriseActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind() clears it to mark them as gone.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the field from the quoted description, when the id
      // is missing from the layout or the view has another type.
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
      target.tvEnterpriseName = finder.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
      target.tvBusinessVariety = finder.findRequiredViewAsType(source, R.id.tv_business_variety, "field 'tvBusinessVariety'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvMapNavigator = finder.findRequiredViewAsType(source, R.id.tv_map_navigator, "field 'tvMapNavigator'", TextView.class);
      target.tl = finder.findRequiredViewAsType(source, R.id.tl, "field 'tl'", CommonTabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.tvConnect = finder.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPhoto = null;
      target.tvEnterpriseName = null;
      target.tvBusinessVariety = null;
      target.tvAddress = null;
      target.tvPhone = null;
      target.tvMapNavigator = null;
      target.tl = null;
      target.viewpager = null;
      target.tvConnect = null;
      target.mHeadbar = null;

      // Dropping the activity reference arms the check above and stops the unbinder from holding
      // the activity.
      this.target = null;
    }
  }
}
