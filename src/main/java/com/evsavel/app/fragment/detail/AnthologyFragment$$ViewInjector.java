/*
 * Binds the order label, the header and the recycler view of AnthologyFragment by id when
 * ButterKnife.inject runs, and nulls them in reset.
 */
package com.evsavel.app.fragment.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.view.MyRecycleView;

public class AnthologyFragment$$ViewInjector<T extends AnthologyFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws for a missing id, naming the quoted field, so all three ids must be
    // present in the layout.
    target.tvOrder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'"), R.id.tv_order, "field 'tvOrder'"));
    target.rlHead = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'"));
    target.myRv = ((MyRecycleView)finder.castView((View)finder.findRequiredView(source, R.id.my_rv, "field 'myRv'"), R.id.my_rv, "field 'myRv'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.tvOrder = null;
    target.rlHead = null;
    target.myRv = null;
  }
}
