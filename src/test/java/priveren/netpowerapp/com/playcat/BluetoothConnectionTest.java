/*
 * Each test uses the BluetoothConnection from getInstance, registers a recording listener, and
 * connects to a fixed remote device. Robolectric's shadow socket for that device is used to feed
 * bytes in and to read what was written out. Heard messages are classified by what: 1 is a state
 * change with the state in arg1, 2 a read, 3 a write and 4 the device name. Waits idle the main
 * looper until a condition holds or ten seconds pass. Teardown removes the listener, stops the
 * connection and closes the socket feed, so the next test does not inherit a live link or read
 * thread. One test checks serialization separately.
 */
package priveren.netpowerapp.com.playcat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.os.Message;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The connection's rules, with Robolectric's Bluetooth socket as the peer: what a listener hears
 * and when, and what reaches the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectionTest {

    /** Copies of what the listener heard, in order (the originals are recycled). */
    private final List<Message> heard = new ArrayList<>();
    private final BluetoothConnection.ConnectionListener recorder = msg -> heard.add(Message.obtain(msg));
    private BluetoothConnection connection;
    private BluetoothDevice peer;

    @Before
    public void listen() {
        // getRemoteDevice needs a well-formed address. The shadow name set here is what the
        // device-name message must carry.
        peer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(peer).setName("Peer phone");
        // The object comes from a static accessor and may be shared between tests, which is why
        // teardown removes this listener again.
        connection = BluetoothConnection.getInstance();
        connection.addListener(recorder);
    }

    @After
    public void tearDown() throws IOException {
        connection.removeListener(recorder);
        connection.stop();
        // Ends the read thread of this test's socket.
        radio().getInputStreamFeeder().close();
    }

    private ShadowBluetoothSocket radio() throws IOException {
        // Every test reads and writes through this, relying on it to reach the same socket the
        // connection opened for peer; the random UUID is passed only because the call requires
        // one.
        return shadowOf(peer.createRfcommSocketToServiceRecord(UUID.randomUUID()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles before each check so posted messages are delivered. It idles once more after
        // success so that anything posted alongside the final change is delivered too.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(5);
        }
    }

    private void connect() throws InterruptedException {
        connection.connect(peer, true);
        waitFor(() -> connection.getState() == BluetoothConnection.STATE_CONNECTED);
    }

    private Message last() {
        // With nothing heard yet this returns a blank Message whose what is 0, so checks in
        // waitFor fail and keep polling instead of throwing.
        return heard.isEmpty() ? Message.obtain() : heard.get(heard.size() - 1);
    }

    private static void assertState(int state, Message msg) {
        // What 1 is a state change, and arg1 holds the new state.
        assertEquals(1, msg.what);
        assertEquals(state, msg.arg1);
    }

    private byte[] receivedByPeer() throws IOException {
        PipedInputStream sink = radio().getOutputStreamSink();
        // available() limits the read to what is already buffered, so this returns what was
        // written so far without blocking; an empty array means nothing reached the peer.
        byte[] bytes = new byte[sink.available()];
        new DataInputStream(sink).readFully(bytes);
        return bytes;
    }

    @Test
    public void connectReportsConnectingThenThePeersNameThenConnected() throws Exception {
        connect();
        // Exactly three messages in order: connecting, then the device name (what 4, under the key
        // device_name), then connected.
        assertEquals(3, heard.size());
        assertState(BluetoothConnection.STATE_CONNECTING, heard.get(0));
        assertEquals(4, heard.get(1).what);
        assertEquals("Peer phone", heard.get(1).getData().getString("device_name"));
        assertState(BluetoothConnection.STATE_CONNECTED, heard.get(2));
    }

    @Test
    public void bytesFromThePeerArriveAsReadMessages() throws Exception {
        connect();
        byte[] bytes = {1, 2, 3, 42};
        // Bytes written to the input feeder are what the connection reads from the peer.
        radio().getInputStreamFeeder().write(bytes);
        radio().getInputStreamFeeder().flush();
        waitFor(() -> last().what == 2);
        // A read message carries the bytes in obj and their count in arg1; here 4 bytes give an
        // arg1 of 4.
        assertArrayEquals(bytes, (byte[]) last().obj);
        assertEquals(bytes.length, last().arg1);
    }

    @Test
    public void writeReachesThePeerAndIsReported() throws Exception {
        connect();
        byte[] bytes = {7, 8, 9};
        connection.write(bytes);
        // The peer-side bytes are checked right away, without idling. The what 3 report arrives
        // through the main looper and echoes the same bytes in obj.
        assertArrayEquals(bytes, receivedByPeer());
        waitFor(() -> last().what == 3);
        assertArrayEquals(bytes, (byte[]) last().obj);
    }

    @Test
    public void peerHangingUpMakesItListenAgain() throws Exception {
        connect();
        // Closing the feed ends the read stream, which the connection treats as a lost link, so it
        // goes back to listening.
        radio().getInputStreamFeeder().close();
        waitFor(() -> connection.getState() == BluetoothConnection.STATE_LISTEN);
        assertState(BluetoothConnection.STATE_LISTEN, last());
    }

    @Test
    public void stopEndsTheConnection() throws Exception {
        connect();
        connection.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothConnection.STATE_NONE, connection.getState());
        assertState(BluetoothConnection.STATE_NONE, last());
        // After stop, a write must send nothing, so the peer's buffer stays empty.
        connection.write(new byte[] {1});
        assertEquals(0, receivedByPeer().length);
    }

    @Test
    public void badBytesDeserializeToNull() {
        // A half-length copy of a valid command and three arbitrary bytes must both come back as
        // null rather than throwing, while the full bytes must decode.
        byte[] command = LinkOpener.serialize(new CatCommand(0.5f, 0.5f));
        assertNull(LinkOpener.deserialize(Arrays.copyOf(command, command.length / 2)));
        assertNull(LinkOpener.deserialize(new byte[] {1, 2, 3}));
        assertFalse(LinkOpener.deserialize(command) == null);
    }
}
