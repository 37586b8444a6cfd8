/*
 * Binds the four views LatestCommentFragment uses, looking each one up by id in the inflated
 * layout and casting it to its field type, and clears them again in reset. ButterKnife.inject and
 * ButterKnife.reset in the fragment drive these two methods.
 */
package com.evsavel.app.fragment.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class LatestCommentFragment$$ViewInjector<T extends LatestCommentFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent, naming the quoted field in its message, so a
    // layout missing any of these ids fails as soon as inject runs.
    target.myRv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.my_rv, "field 'myRv'"), R.id.my_rv, "field 'myRv'"));
    target.llEmptyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'"), R.id.ll_empty_text, "field 'llEmptyText'"));
    target.llEmpty = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'"));
    target.srl = ((PullToRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.myRv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srl = null;
  }
}
