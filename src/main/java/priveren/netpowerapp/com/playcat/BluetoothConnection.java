/*
 * Keeps one process-wide connection object that moves through the STATE_ constants. It listens
 * through an AcceptThread and dials out through a ConnectThread; once either yields a socket,
 * connected hands it to a ConnectedThread that reads until the link ends. Every transition takes
 * the instance lock, and each worker checks under that lock that it is still the current thread
 * before acting, so a cancelled or replaced worker does nothing. A failed dial or a dropped link
 * falls back to listen, while stop cancels all three workers and leaves STATE_NONE.
 */
package priveren.netpowerapp.com.playcat;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one Bluetooth connection between the two phones. It listens for the other phone from the
 * moment it is created, and again after a connection fails or drops. Listeners hear it on the
 * main thread: what 1 for a state change (arg1 the state), 2 for bytes read (obj), 3 for bytes
 * written (obj) and 4 once connected (data "device_name").
 */
public class BluetoothConnection {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final String TAG = "BluetoothConnection";
    private static final String NAME = "CatToy";
    /**
     * Both phones must use this same UUID, since the listening side publishes it and the dialling
     * side connects to it.
     */
    private static final UUID SERVICE_UUID = UUID.fromString("6c3a0f52-2d8e-4f4b-9a51-3be1c7a9e0d4");

    public interface ConnectionListener {
        void onMessage(Message msg);
    }

    private static BluetoothConnection instance;

    /**
     * Copy-on-write lets a listener be added or removed from inside onMessage while handler is
     * iterating.
     */
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            for (ConnectionListener listener : listeners) {
                listener.onMessage(msg);
            }
        }
    };
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private AcceptThread acceptThread;
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    private int state = STATE_NONE;

    public static synchronized BluetoothConnection getInstance() {
        if (instance == null) {
            instance = new BluetoothConnection();
            // The first listen is not announced: listeners read STATE_LISTEN as a lost connection.
            instance.startAccepting();
        }
        return instance;
    }

    public void addListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getState() {
        return state;
    }

    private synchronized void setState(int newState) {
        state = newState;
        // arg1 carries the new state. The message is queued under the lock but handled later on
        // the main thread, so a listener may read a state that has already moved on.
        handler.obtainMessage(1, newState, -1).sendToTarget();
    }

    private synchronized void startAccepting() {
        // Does nothing when an accept thread already runs, so a failed dial that falls back to
        // listen keeps the existing listener instead of opening a second server socket.
        if (acceptThread == null && adapter != null) {
            acceptThread = new AcceptThread();
            acceptThread.start();
        }
        state = STATE_LISTEN;
    }

    private synchronized void listen() {
        cancelConnect();
        cancelConnected();
        startAccepting();
        setState(STATE_LISTEN);
    }

    /**
     * The accept thread is left running while dialling, so an incoming or an outgoing link may
     * come first; connected then cancels the other.
     */
    public synchronized void connect(BluetoothDevice device, boolean secure) {
        cancelConnect();
        cancelConnected();
        connectThread = new ConnectThread(device, secure);
        connectThread.start();
        setState(STATE_CONNECTING);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        cancelConnect();
        cancelConnected();
        // Closing the server socket makes the accept thread's accept throw and the thread end, so
        // no second phone is taken; a later listen starts a fresh one because acceptThread is then
        // null.
        cancelAccept();
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();

        Message msg = handler.obtainMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        handler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    public void write(byte[] out) {
        ConnectedThread thread;
        synchronized (this) {
            if (state != STATE_CONNECTED) {
                return;
            }
            // The thread is taken under the lock but written to outside it, so a slow write does
            // not hold up state changes; bytes passed while not connected are dropped without
            // notice.
            thread = connectedThread;
        }
        thread.write(out);
    }

    public synchronized void stop() {
        cancelConnect();
        cancelConnected();
        cancelAccept();
        setState(STATE_NONE);
    }

    private void cancelAccept() {
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
    }

    private void cancelConnect() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
    }

    private void cancelConnected() {
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
    }

    /**
     * Accepts null because a thread may be cancelled before its socket exists; a failed close is
     * only logged.
     */
    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close failed", e);
        }
    }

    private class AcceptThread extends Thread {
        private volatile BluetoothServerSocket serverSocket;

        @Override
        public void run() {
            try {
                serverSocket = adapter.listenUsingRfcommWithServiceRecord(NAME, SERVICE_UUID);
                while (true) {
                    BluetoothSocket socket = serverSocket.accept();
                    synchronized (BluetoothConnection.this) {
                        // A cancelled accept thread that still got a socket closes it and stops,
                        // leaving connections to the current thread.
                        if (acceptThread != this) {
                            close(socket);
                            return;
                        }
                        if (state == STATE_LISTEN || state == STATE_CONNECTING) {
                            connected(socket, socket.getRemoteDevice());
                            return;
                        }
                        close(socket);
                    }
                }
            } catch (IOException e) {
                // A cancel closes the server socket, which ends accept with an IOException, so
                // this log also marks a normal shutdown.
                Log.e(TAG, "accept failed", e);
            }
        }

        void cancel() {
            close(serverSocket);
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private final boolean secure;
        private volatile BluetoothSocket socket;

        ConnectThread(BluetoothDevice device, boolean secure) {
            this.device = device;
            this.secure = secure;
        }

        @Override
        public void run() {
            // Discovery is cancelled first because a scan that is still running slows the
            // connection attempt.
            adapter.cancelDiscovery();
            try {
                socket = secure ? device.createRfcommSocketToServiceRecord(SERVICE_UUID)
                        : device.createInsecureRfcommSocketToServiceRecord(SERVICE_UUID);
                socket.connect();
            } catch (IOException e) {
                Log.e(TAG, "connect failed", e);
                close(socket);
                synchronized (BluetoothConnection.this) {
                    // Only the current dialler falls back to listening; one replaced by a newer
                    // connect or cancelled by stop leaves the state alone.
                    if (connectThread == this) {
                        connectThread = null;
                        listen();
                    }
                }
                return;
            }
            synchronized (BluetoothConnection.this) {
                if (connectThread != this) {
                    return;
                }
                // Cleared before connected, because connected calls cancelConnect, which would
                // otherwise close the socket just opened.
                connectThread = null;
                connected(socket, device);
            }
        }

        void cancel() {
            close(socket);
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private volatile boolean cancelled;

        ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[4096];
            try {
                InputStream in = socket.getInputStream();
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // The buffer is reused by the next read, so each message gets a copy of
                    // exactly count bytes: a 37-byte read posts a new 37-byte array with arg1 37.
                    // One write on the other phone may arrive split over several reads.
                    handler.obtainMessage(2, count, -1, Arrays.copyOf(buffer, count)).sendToTarget();
                }
            } catch (IOException e) {
                Log.e(TAG, "connection lost", e);
            }
            synchronized (BluetoothConnection.this) {
                // cancelled tells a deliberate cancel from a lost link. Only a link that ends on
                // its own, while this is still the current thread, sends the connection back to
                // listening.
                if (!cancelled && connectedThread == this) {
                    connectedThread = null;
                    listen();
                }
            }
        }

        void write(byte[] bytes) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
                handler.obtainMessage(3, -1, -1, bytes).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "write failed", e);
            }
        }

        void cancel() {
            // Set before closing, so the read loop that the closed socket wakes sees the flag and
            // does not call listen.
            cancelled = true;
            close(socket);
        }
    }
}
