/*
 * Binds MsgReplyActivity's three text fields, its send button and its head bar, and routes clicks
 * on the send button and the back icon to target.onClick. The constructor keeps both clicked views
 * in fields so that unbind can remove their listeners. unbind then nulls the bound fields and its
 * target, and a second call throws.
 */
package com.zennerel.app.message.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennerel.app.R;
import com.zennerel.app.widgets.HeadBar;

/**
 * 消息回复
 */

public class MsgReplyActivity$$ViewBinder<T extends MsgReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MsgReplyActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the btn_send and iv_back views so unbind can detach their listeners; the activity
     * has no field for iv_back.
     */
    private View view2131624335;
    private View view2131624374;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvReplayPerson = finder.findRequiredViewAsType(source, R.id.tv_replay_person, "field 'tvReplayPerson'", EditText.class);
      target.tvReplayVariety = finder.findRequiredViewAsType(source, R.id.tv_replay_variety, "field 'tvReplayVariety'", EditText.class);
      target.tvReplayContent = finder.findRequiredViewAsType(source, R.id.tv_replay_content, "field 'tvReplayContent'", EditText.class);
      // The send view is fetched once as a plain View, so the same instance fills btnSend and gets
      // the listener; castView checks that it is a Button.
      View view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
      target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
      view2131624335 = view;
      // The debouncing listener drops further clicks until a posted re-enable runs, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mHeadbar = finder.findRequiredViewAsType(source, R.id.headbar, "field 'mHeadbar'", HeadBar.class);
      // iv_back is looked up only for its click, reusing the view variable.
      view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      view2131624374 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvReplayPerson = null;
      target.tvReplayVariety = null;
      target.tvReplayContent = null;
      target.btnSend = null;
      target.mHeadbar = null;

      // Clearing the listeners drops the references they hold to target.
      view2131624335.setOnClickListener(null);
      view2131624335 = null;
      view2131624374.setOnClickListener(null);
      view2131624374 = null;

      this.target = null;
    }
  }
}
