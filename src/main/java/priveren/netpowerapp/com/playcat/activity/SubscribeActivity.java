/*
 * Shows the subscription screen with a tinted status bar. The back button finishes without setting
 * a result, so the caller gets RESULT_CANCELED. The subscribe button finishes with RESULT_OK only
 * when purchase returns true; a false result keeps the screen open behind a toast, so the user can
 * try again.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.cysano.billing.subscription.SubscriptionManager;
import com.jaeger.library.StatusBarUtil;
import com.lixiangdong.cattoy.R;

/**
 * Says what the subscription gives and buys it; only a paid purchase returns RESULT_OK.
 */
public class SubscribeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.stateBarColor));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outcome is settled within this click, from the boolean that purchase
                // returns.
                if (SubscriptionManager.sharedInstance.purchase(SubscribeActivity.this)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(SubscribeActivity.this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
