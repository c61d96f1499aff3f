/*
 * Binds the four views that CatActivity uses from the inflated layout and routes taps on rlCat
 * through ButterKnife's debouncing listener to CatActivity.onClick. unbind reverses this by
 * clearing the fields, detaching the listener and dropping the target, so a second unbind call
 * throws IllegalStateException.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixiangdong.cattoy.R;

public class CatActivity_ViewBinding implements Unbinder {
  private CatActivity target;

  private View rlCatView;

  public CatActivity_ViewBinding(final CatActivity target, View source) {
    this.target = target;

    View view;
    target.ivHand = Utils.findRequiredViewAsType(source, R.id.ivHand, "field 'ivHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlCat, "field 'rlCat' and method 'onClick'");
    target.rlCat = Utils.castView(view, R.id.rlCat, "field 'rlCat'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener set here.
    rlCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.ivCat, "field 'ivCat'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHand = null;
    target.rlCat = null;
    target.rlMain = null;
    target.ivCat = null;

    rlCatView.setOnClickListener(null);
    rlCatView = null;
  }
}
