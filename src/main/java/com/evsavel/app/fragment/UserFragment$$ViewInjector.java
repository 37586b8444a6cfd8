/*
 * Binds the views of the user page to a UserFragment and clears them again. inject looks up each
 * view by resource id in source through the ButterKnife Finder, casts it to the type of the
 * matching target field and stores it there. For eight of the views it also attaches a click
 * listener that forwards the clicked view to onViewClicked or onClickItem on the target. reset
 * undoes only the field assignments, so the listeners stay on the views.
 */
package com.evsavel.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

/**
 * The bound on T lets inject write the package-private view fields of UserFragment and call its
 * click methods directly, without reflection, since both classes share a package.
 */
public class UserFragment$$ViewInjector<T extends com.evsavel.app.fragment.UserFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root of the inflated layout, and the Finder decides how ids are looked up in it.
   * Every lookup is required: if an id is absent, findRequiredView throws an IllegalStateException
   * whose message carries the quoted description. A layout change that drops one of these ids
   * therefore fails here instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached before the
    // next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    // castView casts to the declared type of tvLogin. If the view at this id has another class, it
    // throws with the same description instead of a bare ClassCastException.
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.user_avatar_unlogin, "field 'userAvatarUnlogin'");
    target.userAvatarUnlogin = finder.castView(view, R.id.user_avatar_unlogin, "field 'userAvatarUnlogin'");
    view = finder.findRequiredView(source, R.id.loginbtn, "field 'loginbtn'");
    target.loginbtn = finder.castView(view, R.id.loginbtn, "field 'loginbtn'");
    view = finder.findRequiredView(source, R.id.ll_usrwithoutlogin, "field 'llUsrwithoutlogin'");
    target.llUsrwithoutlogin = finder.castView(view, R.id.ll_usrwithoutlogin, "field 'llUsrwithoutlogin'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.ll_usrlogin, "field 'llUsrlogin'");
    target.llUsrlogin = finder.castView(view, R.id.ll_usrlogin, "field 'llUsrlogin'");
    view = finder.findRequiredView(source, R.id.tv_wallet_nums, "field 'tvWalletNums'");
    target.tvWalletNums = finder.castView(view, R.id.tv_wallet_nums, "field 'tvWalletNums'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view = finder.findRequiredView(source, R.id.tv_wallet_fans, "field 'tvWalletFans'");
    target.tvWalletFans = finder.castView(view, R.id.tv_wallet_fans, "field 'tvWalletFans'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    view = finder.findRequiredView(source, R.id.tv_wallet_msgs, "field 'tvWalletMsgs'");
    target.tvWalletMsgs = finder.castView(view, R.id.tv_wallet_msgs, "field 'tvWalletMsgs'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    // The description names both the field and the click handler, so a missing id reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.fl_user_info, "field 'flUserInfo' and method 'onViewClicked'");
    target.flUserInfo = finder.castView(view, R.id.fl_user_info, "field 'flUserInfo'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any view
    // bound this way is still being handled in the same frame, so a double tap does not open two
    // screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so this anonymous class can capture it. The clicked view is passed on
          // so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.icon_more, "field 'iconMore'");
    target.iconMore = finder.castView(view, R.id.icon_more, "field 'iconMore'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // tv_recharge and the rl_my_* rows below all route to onClickItem, which tells them apart by
    // view id. Adding another row here needs a matching case there.
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClickItem'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_end_time, "field 'tvUserEndTime'");
    target.tvUserEndTime = finder.castView(view, R.id.tv_user_end_time, "field 'tvUserEndTime'");
    view = finder.findRequiredView(source, R.id.tv_book_coin, "field 'tvBookCoin'");
    target.tvBookCoin = finder.castView(view, R.id.tv_book_coin, "field 'tvBookCoin'");
    view = finder.findRequiredView(source, R.id.rl_my_account, "field 'rlMyAccount' and method 'onClickItem'");
    target.rlMyAccount = finder.castView(view, R.id.rl_my_account, "field 'rlMyAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.icon_update_psw, "field 'iconUpdatePsw'");
    target.iconUpdatePsw = finder.castView(view, R.id.icon_update_psw, "field 'iconUpdatePsw'");
    view = finder.findRequiredView(source, R.id.rl_my_read, "field 'rlMyRead' and method 'onClickItem'");
    target.rlMyRead = finder.castView(view, R.id.rl_my_read, "field 'rlMyRead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.icon_my_message, "field 'iconMyMessage'");
    target.iconMyMessage = finder.castView(view, R.id.icon_my_message, "field 'iconMyMessage'");
    view = finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage' and method 'onClickItem'");
    target.rlMyMessage = finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.icon_contact_us, "field 'iconContactUs'");
    target.iconContactUs = finder.castView(view, R.id.icon_contact_us, "field 'iconContactUs'");
    view = finder.findRequiredView(source, R.id.rl_my_setting, "field 'rlMySetting' and method 'onClickItem'");
    target.rlMySetting = finder.castView(view, R.id.rl_my_setting, "field 'rlMySetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    // ptrlSv gets no listener here, because UserFragment registers itself as its refresh listener
    // after inject returns.
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.rl_my_mantu, "field 'rlMyMantu' and method 'onClickItem'");
    target.rlMyMantu = finder.castView(view, R.id.rl_my_mantu, "field 'rlMyMantu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_attention, "field 'rlMyAttention' and method 'onClickItem'");
    target.rlMyAttention = finder.castView(view, R.id.rl_my_attention, "field 'rlMyAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickItem(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned, so the fragment drops its references to a destroyed
   * view tree. It does not detach the click listeners, which stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tvLogin = null;
    target.userAvatarUnlogin = null;
    target.loginbtn = null;
    target.llUsrwithoutlogin = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.tvUserId = null;
    target.llUsrlogin = null;
    target.tvWalletNums = null;
    target.llWallet = null;
    target.tvWalletFans = null;
    target.llFans = null;
    target.tvWalletMsgs = null;
    target.llMessage = null;
    target.flUserInfo = null;
    target.iconMore = null;
    target.ivRight = null;
    target.tvRecharge = null;
    target.tvUserEndTime = null;
    target.tvBookCoin = null;
    target.rlMyAccount = null;
    target.iconUpdatePsw = null;
    target.rlMyRead = null;
    target.iconMyMessage = null;
    target.rlMyMessage = null;
    target.iconContactUs = null;
    target.rlMySetting = null;
    target.ptrlSv = null;
    target.rlMyMantu = null;
    target.rlMyAttention = null;
  }
}
