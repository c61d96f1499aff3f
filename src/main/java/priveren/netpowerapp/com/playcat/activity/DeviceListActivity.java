/*
 * Fills one list from the bonded devices when the screen opens, and a second from ACTION_FOUND
 * broadcasts once the scan button is pressed. Both lists share one click handler, which cuts the
 * address out of the chosen row, returns it and finishes. Discovery is cancelled when a row is
 * chosen and when the screen is destroyed, which is also when the receiver is unregistered.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lixiangdong.cattoy.R;

/**
 * Lists the paired devices and the devices a scan finds. The one chosen is returned under
 * EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class DeviceListActivity extends AppCompatActivity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> newDevices;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bonded devices are skipped because the paired list already shows them; a device
            // reported twice in one scan is added twice.
            if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                newDevices.add(device.getName() + "\n" + device.getAddress());
            }
        }
    };

    private final AdapterView.OnItemClickListener deviceClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            bluetoothAdapter.cancelDiscovery();
            String info = (String) parent.getItemAtPosition(position);
            Intent result = new Intent();
            // Each row is a name, a newline and an address, so the address is everything after the
            // last newline. For "Phone\nAA:BB:CC:DD:EE:FF", lastIndexOf gives 5 and substring(6)
            // returns the address; a null name still yields the address.
            result.putExtra(EXTRA_DEVICE_ADDRESS, info.substring(info.lastIndexOf('\n') + 1));
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Set first, so leaving with back returns RESULT_CANCELED and no address.
        setResult(Activity.RESULT_CANCELED);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        ArrayAdapter<String> pairedDevices = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            pairedDevices.add(device.getName() + "\n" + device.getAddress());
        }
        newDevices = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView pairedList = (ListView) findViewById(R.id.pairedDevices);
        pairedList.setAdapter(pairedDevices);
        pairedList.setOnItemClickListener(deviceClick);
        ListView newList = (ListView) findViewById(R.id.newDevices);
        newList.setAdapter(newDevices);
        newList.setOnItemClickListener(deviceClick);

        // Registered here and unregistered only in onDestroy, so found devices keep arriving while
        // the screen is stopped but not destroyed.
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newDevices.clear();
                // Cancelling first restarts a scan that is already running, and clearing the list
                // first makes it show only this scan's devices.
                bluetoothAdapter.cancelDiscovery();
                bluetoothAdapter.startDiscovery();
            }
        });
    }

    @Override
    protected void onDestroy() {
        bluetoothAdapter.cancelDiscovery();
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
