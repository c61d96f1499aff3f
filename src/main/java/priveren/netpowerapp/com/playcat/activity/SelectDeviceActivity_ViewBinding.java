/*
 * Connects SelectDeviceActivity's fields to views under a given root and routes clicks on both
 * device rows to the single onClick, which tells them apart by view id. unbind undoes the field
 * assignments and detaches both click listeners.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixiangdong.cattoy.R;

public class SelectDeviceActivity_ViewBinding
  implements Unbinder
{
  private SelectDeviceActivity target;
  private View rlCatView;
  private View rlMyView;
  
  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity activity, View source)
  {
    this.target = activity;
    // The local view variable is reused for the second row, while rlCatView and rlMyView keep the
    // references that unbind needs later.
    View view = Utils.findRequiredView(source, R.id.rlCatDevice, "field 'rlCatDevice' and method 'onClick'");
    activity.rlCatDevice = Utils.castView(view, R.id.rlCatDevice, "field 'rlCatDevice'", RelativeLayout.class);
    this.rlCatView = view;
    // doClick hands the clicked view on unchanged, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyDevice, "field 'rlMyDevice' and method 'onClick'");
    activity.rlMyDevice = Utils.castView(view, R.id.rlMyDevice, "field 'rlMyDevice'", RelativeLayout.class);
    this.rlMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        activity.onClick(clicked);
      }
    });
    // The status and click labels are bound as fields only, with no click handling.
    activity.isConnected = Utils.findRequiredViewAsType(source, R.id.isConnected, "field 'isConnected'", TextView.class);
    activity.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    SelectDeviceActivity boundTarget = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    boundTarget.rlCatDevice = null;
    boundTarget.rlMyDevice = null;
    boundTarget.isConnected = null;
    boundTarget.click = null;
    this.rlCatView.setOnClickListener(null);
    this.rlCatView = null;
    this.rlMyView.setOnClickListener(null);
    this.rlMyView = null;
  }
}
