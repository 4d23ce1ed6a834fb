/*
 * ButterKnife binding for FindTreeActivity: bind() looks up the map view, the search box and the
 * head bar in the source and assigns them to the activity's fields. The returned Unbinder keeps
 * the target until unbind() clears those fields.
 */
package com.zennerel.app.product.ui;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

public class FindTreeActivity$$ViewBinder<T extends FindTreeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindTreeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if an id is missing or its view has another type, so the
      // layout must hold all three views.
      target.mapview = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind() is single-use; a second call finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mapview = null;
        target.etSearch = null;
        target.mHeadbar = null;

      this.target = null;
    }
  }
}
