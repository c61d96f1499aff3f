/*
 * Plays two-phone sessions through the main, device-list, device-select, cat and player screens,
 * with the shared BluetoothConnection instance talking to one peer device. Each test either
 * connects straight away or goes through the main screen's dialogs. It then pushes the peer's
 * serialized commands into the socket feeder and reads back, from the sink, the one command this
 * phone sent. Replies come from the connection's own threads, so checks poll the main looper
 * against a wall-clock deadline. Teardown stops the connection, destroys the launched screens
 * newest first, closes the feeder and clears sticky EventBus events, because the connection and
 * the bus outlive each test.
 */
package priveren.netpowerapp.com.playcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lixiangdong.cattoy.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveren.netpowerapp.com.playcat.BluetoothConnection;
import priveren.netpowerapp.com.playcat.CatCommand;
import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.PositionEvent;

/**
 * Two-phone play through the screens, with Robolectric's Bluetooth shadows as the radio: the
 * peer's bytes are fed into the shared socket and what this phone sends is read from its sink.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoPhonePlayTest {

    /**
     * The address the peer device is created with; the paired-list row and the chosen result both
     * carry it.
     */
    private static final String PEER_ADDRESS = "00:11:22:33:44:55";

    /**
     * Every screen started through launch, kept so tearDown can destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private BluetoothAdapter adapter;
    private BluetoothDevice peer;

    @Before
    public void radioOn() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The radio is reported as on, and the peer gets a name, which the paired list and the
        // connect toast both show.
        shadowOf(adapter).setEnabled(true);
        peer = adapter.getRemoteDevice(PEER_ADDRESS);
        shadowOf(peer).setName("Peer phone");
    }

    @After
    public void tearDown() throws IOException {
        // The connection instance is shared across tests, so it is stopped before anything else.
        BluetoothConnection.getInstance().stop();
        // Screens are destroyed newest first, and one already destroyed during the test is
        // skipped.
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        // Ends the read thread of this test's socket.
        radio().getInputStreamFeeder().close();
        // Sticky events such as the PositionEvent would otherwise reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers main-thread messages until done holds; the connection's threads post them. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A ten-second wall-clock limit, since the awaited work runs on real threads.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                // One more pass after the condition holds delivers whatever the satisfying step
                // posted.
                idle();
                return;
            }
            assertTrue("timed out", System.nanoTime() < deadline);
            // The short real sleep gives the connection's threads time to post before the next
            // pass.
            Thread.sleep(5);
        }
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Each launch also runs pending main-thread tasks before the screen is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private ShadowBluetoothSocket radio() throws IOException {
        return shadowOf(socket());
    }

    private BluetoothSocket socket() throws IOException {
        // Each call asks the peer for a socket with a fresh random UUID; the tests use its
        // shadow's feeder and sink as the peer's side of the connection.
        return peer.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    private void connect() throws InterruptedException {
        // Reaches the connected state without going through the screens, polling until the
        // connection reports STATE_CONNECTED.
        BluetoothConnection.getInstance().connect(peer, true);
        waitFor(() -> BluetoothConnection.getInstance().getState() == BluetoothConnection.STATE_CONNECTED);
    }

    /** The peer sends command. */
    private void feed(CatCommand command) throws IOException {
        // Bytes written here are what the connection reads as coming from the peer.
        PipedOutputStream feeder = radio().getInputStreamFeeder();
        feeder.write(LinkOpener.serialize(command));
        feeder.flush();
    }

    /** The command this phone sent to the peer. */
    private CatCommand sent() throws IOException {
        PipedInputStream sink = radio().getOutputStreamSink();
        // Takes every byte waiting in the sink and deserializes them as one command, so each call
        // expects exactly one send since the last read.
        byte[] bytes = new byte[sink.available()];
        new DataInputStream(sink).readFully(bytes);
        CatCommand command = (CatCommand) LinkOpener.deserialize(bytes);
        assertNotNull("nothing sent", command);
        return command;
    }

    private static CatCommand deviceCommand(String device) {
        CatCommand command = new CatCommand();
        command.setDevice(device);
        return command;
    }

    private static void assertStarted(Class<?> type, int device, IntentForResult started) {
        assertNotNull(started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // A missing device extra reads as -1 and fails the check.
        assertEquals(device, started.intent.getIntExtra("device", -1));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the view's own space, and the event goes straight to that view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void doublePlayMakesDiscoverablePicksADeviceAndConnects() throws Exception {
        // The peer is bonded, so it appears in the paired list.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(peer)));
        MainActivity main = launch(MainActivity.class);
        // The grid item at index 2; the sticky event then records position 3.
        main.gv.performItemClick(null, 2, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlDouble));
        assertEquals(3, EventBus.getDefault().getStickyEvent(PositionEvent.class).getPosition());

        IntentForResult discoverable = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, discoverable.intent.getAction());
        assertEquals(10, discoverable.requestCode);
        // For the discoverable request, the result code carries the discoverable duration in
        // seconds, here 300, rather than RESULT_OK.
        shadowOf(main).receiveResult(discoverable.intent, 300, null);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.requestCode);

        DeviceListActivity list = launch(DeviceListActivity.class, pick.intent);
        BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("Found phone");
        // A device found by discovery goes into the new-devices list; each row is the name, a
        // newline and the address.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        idle();
        ListView paired = (ListView) list.findViewById(R.id.pairedDevices);
        ListView newDevices = (ListView) list.findViewById(R.id.newDevices);
        assertEquals("Found phone\n66:77:88:99:AA:BB", newDevices.getItemAtPosition(0));
        assertEquals("Peer phone\n" + PEER_ADDRESS, paired.getItemAtPosition(0));
        // Picking the paired peer returns its address as the result and closes the list.
        paired.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals(PEER_ADDRESS, chosen.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));

        // Feeding that result back to the main screen starts the connection; on success the main
        // screen shows the toast and opens device selection.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        waitFor(() -> BluetoothConnection.getInstance().getState() == BluetoothConnection.STATE_CONNECTED);
        assertEquals("Connected to Peer phone", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectDeviceActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void catDeviceTellsThePeerAndThePeersChoiceOpensTheOtherScreen() throws Exception {
        connect();
        SelectDeviceActivity select = launch(SelectDeviceActivity.class);
        assertFalse(select.isFinishing());
        // Choosing the cat opens the cat screen as device 0 and tells the peer "Cat".
        tap(select.rlCatDevice);
        assertStarted(CatActivity.class, 0, shadowOf(select).getNextStartedActivityForResult());
        assertEquals("Cat", sent().getDevice());

        // The peer choosing the cat makes this phone open the player screen as device 1; the
        // command arrives on the connection's thread, so the test waits until a start is queued.
        feed(deviceCommand("Cat"));
        waitFor(() -> shadowOf(select).peekNextStartedActivityForResult() != null);
        assertStarted(PlayerActivity.class, 1, shadowOf(select).getNextStartedActivityForResult());

        // The peer choosing "Person" makes this phone open the cat screen as device 0.
        feed(deviceCommand("Person"));
        waitFor(() -> shadowOf(select).peekNextStartedActivityForResult() != null);
        assertStarted(CatActivity.class, 0, shadowOf(select).getNextStartedActivityForResult());
    }

    @Test
    public void dragOnPlayerScreenMovesTheToyOnTheCatScreen() throws Exception {
        // Posted sticky before the cat screen starts, so the screen reads stage 5 when it is
        // created.
        EventBus.getDefault().postSticky(new PositionEvent(5));
        connect();

        CatActivity cat = launch(CatActivity.class);
        assertEquals(5, cat.stage);
        CatCommand steer = new CatCommand(0.5f, 0.25f);
        steer.setDragging(true);
        // Peer coordinates are fractions of the screen: 0.5 and 0.25 put the hand at half the
        // width and a quarter of the height. A dragging command also takes the cat screen out of
        // auto mode.
        feed(steer);
        waitFor(() -> !cat.autoMode);
        assertEquals(0.5f * cat.screenWidth, cat.ivHand.getX(), 0.01f);
        assertEquals(0.25f * cat.screenHeight, cat.ivHand.getY(), 0.01f);

        PlayerActivity player = launch(PlayerActivity.class);
        assertEquals(R.drawable.ic_gif_five_one,
                shadowOf(player.ivHand.getDrawable()).getCreatedFromResId());
        int handWidth = player.ivHand.getWidth();
        int handHeight = player.ivHand.getHeight();
        // The touch is at the screen centre plus half the hand, and the sent x is (x - handWidth)
        // / screenWidth. For example, a width of 320 and a hand of 40 give a touch at 180 and a
        // sent value of 140 / 320 = 0.4375.
        float x = (player.screenWidth + handWidth) / 2f;
        float y = (player.screenHeight + handHeight) / 2f;
        touch(player.rlMain, MotionEvent.ACTION_DOWN, x, y);
        touch(player.rlMain, MotionEvent.ACTION_MOVE, x, y);
        CatCommand drag = sent();
        assertEquals((x - handWidth) / player.screenWidth, drag.getX(), 1e-4f);
        assertEquals((y - handHeight) / player.screenHeight, drag.getY(), 1e-4f);
        assertTrue(drag.isDragging());
    }

    @Test
    public void catScreenPlaysOnlyTheLatestMove() throws Exception {
        connect();
        CatActivity cat = launch(CatActivity.class);
        // Two messages of what 0 are queued back to back and run in one pass; afterwards the
        // animator set must hold exactly two child animations.
        cat.handler.sendEmptyMessage(0);
        cat.handler.sendEmptyMessage(0);
        idle();
        assertEquals(2, cat.animatorSet.getChildAnimations().size());
    }

    @Test
    public void leavingCatScreenSendsCloseAndCloseEndsBothPlayScreens() throws Exception {
        connect();
        // Not added to controllers because it is destroyed right here; destroying the cat screen
        // sends Close to the peer.
        ActivityController<CatActivity> leaving = Robolectric.buildActivity(CatActivity.class).setup();
        leaving.destroy();
        assertEquals("Close", sent().getIsClose());

        PlayerActivity player = launch(PlayerActivity.class);
        CatActivity cat = launch(CatActivity.class);
        CatCommand close = new CatCommand();
        close.setIsClose("Close");
        // A Close from the peer finishes both play screens; the test polls because the command
        // arrives on the connection's thread.
        feed(close);
        waitFor(() -> player.isFinishing() && cat.isFinishing());
    }

    @Test
    public void failedConnectionOffersRetryThatStartsOver() throws Exception {
        // The adapter already reports connectable and discoverable, so the main screen skips the
        // discoverable request and opens the device list directly.
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        BluetoothSocket refused = socket();
        refused.close();
        // The connect exception set on the peer's socket makes the connection attempt fail with an
        // IOException.
        shadowOf(refused).setConnectException(new IOException("peer refused"));
        MainActivity main = launch(MainActivity.class);
        main.gv.performItemClick(null, 2, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlDouble));
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The remind layout is shown while a device is being picked.
        assertEquals(View.VISIBLE, main.rlRemind.getVisibility());

        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, PEER_ADDRESS));
        // The failure is reported from the connection's thread, so the test waits for the main
        // screen's dialog to appear.
        waitFor(() -> main.dialog != null);
        assertSame(main.dialog, ShadowDialog.getLatestDialog());
        assertTrue(main.dialog.isShowing());
        assertEquals(View.GONE, main.rlRemind.getVisibility());

        // The positive button starts over with a new device-list request, using request code 1 as
        // before.
        tap(main.dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), again.intent.getComponent().getClassName());
        assertEquals(1, again.requestCode);
    }
}
