/*
 * Connects MainActivity's annotated fields and its thumbnail click handler to the inflated layout.
 * The constructor looks up each view by id, casts it and writes it into the target. For the six
 * thumbnails it also keeps the view and attaches a listener that forwards to target.onClick.
 * unbind reverses this once: it clears the target fields, detaches those six listeners and drops
 * the kept references.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixiangdong.cattoy.R;
import com.recker.flybanner.FlyBanner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; a null value marks the binding as already released.
     */
    private MainActivity target;

    /**
     * These views are kept so unbind can detach the click listeners installed here.
     */
    private View hsIv1View;
    private View hsIv2View;
    private View hsIv3View;
    private View hsIv4View;
    private View hsIv5View;
    private View hsIv6View;

    /**
     * Each required lookup fails with the given description if source has no view with that id, so
     * every bound field is non-null once construction finishes.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.HSV = Utils.findRequiredViewAsType(source, R.id.HSV, "field 'HSV'", HorizontalScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hsIv1, "field 'hsIv1' and method 'onClick'");
        target.hsIv1 = Utils.castView(view, R.id.hsIv1, "field 'hsIv1'", ImageView.class);
        hsIv1View = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hsIv2, "field 'hsIv2' and method 'onClick'");
        target.hsIv2 = Utils.castView(view, R.id.hsIv2, "field 'hsIv2'", ImageView.class);
        hsIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hsIv3, "field 'hsIv3' and method 'onClick'");
        target.hsIv3 = Utils.castView(view, R.id.hsIv3, "field 'hsIv3'", ImageView.class);
        hsIv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hsIv4, "field 'hsIv4' and method 'onClick'");
        target.hsIv4 = Utils.castView(view, R.id.hsIv4, "field 'hsIv4'", ImageView.class);
        hsIv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hsIv5, "field 'hsIv5' and method 'onClick'");
        target.hsIv5 = Utils.castView(view, R.id.hsIv5, "field 'hsIv5'", ImageView.class);
        hsIv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hsIv6, "field 'hsIv6' and method 'onClick'");
        target.hsIv6 = Utils.castView(view, R.id.hsIv6, "field 'hsIv6'", ImageView.class);
        hsIv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views get no handlers here; MainActivity wires gv, next, play and last
        // itself in initListeners.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", ImageView.class);
        target.recker_ad_banner = Utils.findRequiredViewAsType(source, R.id.recker_ad_banner, "field 'recker_ad_banner'", FlyBanner.class);
    }

    /**
     * A second call throws, because the first call set target to null.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.HSV = null;
        target.hsIv1 = null;
        target.hsIv2 = null;
        target.hsIv3 = null;
        target.hsIv4 = null;
        target.hsIv5 = null;
        target.hsIv6 = null;
        target.gv = null;
        target.rlRemind = null;
        target.tvRemind = null;
        target.next = null;
        target.play = null;
        target.last = null;
        target.recker_ad_banner = null;

        // Listeners are removed from the kept views rather than the target fields, since those
        // fields were already nulled above.
        hsIv1View.setOnClickListener(null);
        hsIv1View = null;
        hsIv2View.setOnClickListener(null);
        hsIv2View = null;
        hsIv3View.setOnClickListener(null);
        hsIv3View = null;
        hsIv4View.setOnClickListener(null);
        hsIv4View = null;
        hsIv5View.setOnClickListener(null);
        hsIv5View = null;
        hsIv6View.setOnClickListener(null);
        hsIv6View = null;
    }

}
