/*
 * Lets the user pick a role once the Bluetooth link is up. Choosing a device opens CatActivity or
 * PlayerActivity locally and sends the chosen role name to the peer, and a role name received from
 * the peer opens the opposite activity here, so the two devices end up on complementary screens.
 * Connection state changes from BluetoothConnection update a status label. The screen needs an
 * existing connection: onCreate finishes at once without one, and onDestroy stops the shared
 * connection.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import priveren.netpowerapp.com.playcat.BluetoothConnection;
import priveren.netpowerapp.com.playcat.CatCommand;
import priveren.netpowerapp.com.playcat.LinkOpener;

import com.cysano.common.base.BaseActivity;
import com.lixiangdong.cattoy.R;

public class SelectDeviceActivity extends BaseActivity
        implements BluetoothConnection.ConnectionListener {

    @BindView(R.id.rlCatDevice) RelativeLayout rlCatDevice;

    @BindView(R.id.rlMyDevice) RelativeLayout rlMyDevice;

    @BindView(R.id.isConnected) TextView isConnected;
    @BindView(R.id.click) TextView click;

    LinearLayout bannerContainer;

    /**
     * 发送消息
     */
    private void sendCommand(CatCommand command) {
        // Check that we're actually connected before trying anything
        Log.e("main", "state=" + BluetoothConnection.getInstance().getState());
        if (BluetoothConnection.getInstance().getState() != BluetoothConnection.STATE_CONNECTED) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        // Check that there's actually something to send
        if (command != null) {
            // The peer decodes these bytes with LinkOpener.deserialize in its onMessage.
            byte[] sendData = LinkOpener.serialize(command);
            BluetoothConnection.getInstance().write(sendData);
        }
    }

    /**
     * 接收指定类型的消息
     */
    @Override
    public void onMessage(Message msg) {
        // what 1 is a state change with the new state in arg1, 2 is bytes read from the peer, and
        // 3 is bytes written.
        switch (msg.what) {
            // connection state changed
            case 1:
                switch (msg.arg1) {
                    case BluetoothConnection.STATE_CONNECTED:
                        Log.e("main", "STATE_CONNECTED");
                        // The label is updated through runOnUiThread, and the state is read again
                        // when the runnable runs, because it may have changed since the message
                        // was sent.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (BluetoothConnection.getInstance().getState() == BluetoothConnection.STATE_CONNECTED) {
                                    isConnected.setText(R.string.connected);
                                } else {
                                    isConnected.setText(R.string.unconnected);
                                }
                            }
                        });
                        break;
                    case BluetoothConnection.STATE_CONNECTING:
                        Log.e("main", "STATE_CONNECTING");
                        break;
                    case BluetoothConnection.STATE_LISTEN:
                    // Listening and no connection are handled alike: the label switches to
                    // unconnected unless the link has reconnected by then, and a toast is shown in
                    // either case.
                    case BluetoothConnection.STATE_NONE:
                        Log.e("main", "STATE_NONE");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (BluetoothConnection.getInstance().getState() != BluetoothConnection.STATE_CONNECTED) {
                                    isConnected.setText(R.string.unconnected);
                                }
                                LinkOpener.showToast(SelectDeviceActivity.this, "2131230778", 1000L);
                            }
                        });

                        break;
                }
                break;

            // data written to the peer
            case 3:
                break;

            // data read from the peer
            case 2:
                byte[] readBuf = (byte[]) msg.obj;
                CatCommand command = (CatCommand) LinkOpener.deserialize(readBuf);
                // Roles are swapped: a peer that chose Person makes this device open CatActivity
                // with device 0, and a peer that chose Cat opens PlayerActivity with device 1. A
                // command with no device name is ignored.
                if (command != null && command.getDevice() != null) {
                    if (command.getDevice().equals("Person")) {
                        Intent intent = new Intent(this, CatActivity.class);
                        intent.putExtra("device", 0);
                        startActivity(intent);
                    } else if (command.getDevice().equals("Cat")) {
                        Intent intent = new Intent(this, PlayerActivity.class);
                        intent.putExtra("device", 1);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        // The banner container is looked up once and cached for later calls.
        if (bannerContainer == null) {
            bannerContainer = (LinearLayout) findViewById(R.id.bannerViewContainer);
        }
        return bannerContainer;
    }

    @OnClick({R.id.rlCatDevice, R.id.rlMyDevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCatDevice:
                // Choosing the cat device opens CatActivity here and sends Cat, which makes the
                // peer open PlayerActivity. The activity starts even when the send fails for lack
                // of a connection.
                Intent intent1 = new Intent(this, CatActivity.class);
                intent1.putExtra("device", 0);
                startActivity(intent1);
                CatCommand command1 = new CatCommand();
                command1.setDevice("Cat");
                sendCommand(command1);
                break;
            case R.id.rlMyDevice:
                // Choosing this device opens PlayerActivity and sends Person, so the peer opens
                // CatActivity.
                Intent intent2 = new Intent(this, PlayerActivity.class);
                intent2.putExtra("device", 1);
                startActivity(intent2);
                CatCommand command2 = new CatCommand();
                command2.setDevice("Person");
                sendCommand(command2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        ButterKnife.bind(this);
        // The listener is registered before the state check, so a finish here still pairs with
        // removeListener in onDestroy.
        BluetoothConnection.getInstance().addListener(this);
        if (BluetoothConnection.getInstance().getState() == BluetoothConnection.STATE_CONNECTED) {
            isConnected.setText(R.string.connected);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared singleton connection itself, not only this activity's listener, and
        // then unregisters.
        BluetoothConnection.getInstance().stop();
        BluetoothConnection.getInstance().removeListener(this);
        super.onDestroy();
    }
}
