/*
 * Connects PlayerActivity's fields to views under a given root. The constructor looks up the four
 * required views and routes clicks on rlCat to the activity's onClick through a debouncing
 * listener, and unbind clears those fields and the listener again.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixiangdong.cattoy.R;

public class PlayerActivity_ViewBinding
        implements Unbinder
{
    private PlayerActivity target;
    private View rlCatView;

    public PlayerActivity_ViewBinding(final PlayerActivity activity, View source)
    {
        this.target = activity;
        // Each required lookup fails if the id is missing from the source view or has the wrong
        // type, so the layout must contain all four views.
        activity.ivHand = Utils.findRequiredViewAsType(source, R.id.ivHand, "field 'ivHand'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.rlCat, "field 'rlCat' and method 'onClick'");
        activity.rlCat = Utils.castView(view, R.id.rlCat, "field 'rlCat'", RelativeLayout.class);
        this.rlCatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                activity.onClick(clicked);
            }
        });
        activity.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        activity.ivCat = Utils.findRequiredViewAsType(source, R.id.ivCat, "field 'ivCat'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        PlayerActivity boundTarget = this.target;
        // Unbinding works only once: target is cleared on the first call and a second call throws.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        boundTarget.ivHand = null;
        boundTarget.rlCat = null;
        boundTarget.rlMain = null;
        boundTarget.ivCat = null;
        // The click listener is detached as well, so a late click cannot reach the activity after
        // its view fields are null.
        this.rlCatView.setOnClickListener(null);
        this.rlCatView = null;
    }
}
