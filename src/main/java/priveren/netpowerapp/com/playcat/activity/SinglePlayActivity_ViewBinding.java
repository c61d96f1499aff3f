package priveren.netpowerapp.com.playcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixiangdong.cattoy.R;

public class SinglePlayActivity_ViewBinding implements Unbinder {
    // Reference to the bound activity
    private SinglePlayActivity target;

    // View for the cat interaction area
    private View rlCatView;

    public SinglePlayActivity_ViewBinding(SinglePlayActivity target, View source) {
        this.target = target;

        // Bind the touch interaction layout
        target.rlTouch = Utils.findRequiredViewAsType(source, R.id.rlTouch, "field 'rlTouch'", RelativeLayout.class);
        // Bind the main image view
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // Bind the main background layout
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        // Bind the hand cursor image view
        target.ivHand = Utils.findRequiredViewAsType(source, R.id.ivHand, "field 'ivHand'", ImageView.class);

        // Bind cat interaction area with click listener
        View catView = Utils.findRequiredView(source, R.id.rlCat, "field 'rlCat' and method 'onClick'");
        target.rlCat = Utils.castView(catView, R.id.rlCat, "field 'rlCat'", RelativeLayout.class);
        this.rlCatView = catView;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        this.rlCatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Bind the cat head image view
        target.ivCat = Utils.findRequiredViewAsType(source, R.id.ivCat, "field 'ivCat'", ImageView.class);
    }

    @Override
    public void unbind() {
        SinglePlayActivity target = this.target;
        // A second unbind does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.rlTouch = null;
        target.ivImage = null;
        target.rlMain = null;
        target.ivHand = null;
        target.rlCat = null;
        target.ivCat = null;

        // The listener must be detached before the view reference is dropped.
        rlCatView.setOnClickListener(null);
        rlCatView = null;
    }

}
