/*
 * Runs the play screen of a two-device Bluetooth toy: the user drags a hand image across the
 * screen, and each move or release becomes a CatCommand holding the position as a fraction of the
 * screen size, serialised by LinkOpener and written through the shared BluetoothConnection
 * singleton. The activity registers as a connection listener and on EventBus in onCreate, and
 * unregisters from both in onDestroy after telling the peer to close. A sticky PositionEvent picks
 * which hand image is shown. Tapping the cat area steps through drop-out images and closes the
 * screen on the third tap, unless five idle seconds reset the count.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import priveren.netpowerapp.com.playcat.BluetoothConnection;
import priveren.netpowerapp.com.playcat.CatCommand;
import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.PositionEvent;

import com.cysano.common.base.BaseActivity;
import com.lixiangdong.cattoy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerActivity extends BaseActivity
        implements BluetoothConnection.ConnectionListener {
    private static final String logTag = PlayerActivity.class.getSimpleName();
    @BindView(R.id.rlMain) RelativeLayout rlMain;
    @BindView(R.id.rlCat) RelativeLayout rlCat;
    @BindView(R.id.ivCat) ImageView ivCat;
    @BindView(R.id.ivHand) ImageView ivHand;
    /**
     * Drawable ids filled by initResourceIds, fifteen in each array and in matching order;
     * onPositionEvent indexes gifIds and applyBackground reads backgroundIds.
     */
    int[] backgroundIds;
    int[] gifIds;
    DisplayMetrics displayMetrics;
    int screenWidth;
    int screenHeight;
    /**
     * True between ACTION_DOWN and ACTION_UP and copied into each outgoing command, so move
     * commands carry true and the release command carries false.
     */
    boolean dragging = false;
    /**
     * Taps left before the screen closes; handler message 1 restores it to 3 after five seconds
     * without a tap.
     */
    int clicksLeft = 3;
    Handler handler;
    /**
     * Zero until the first tap on the cat area; tapInterval stays 0 until a second tap measures a
     * gap.
     */
    long lastTapTime = 0;
    long currentTapTime;
    long tapInterval;
    /**
     * Last hand position, in pixels, captured on ACTION_UP.
     */
    float handX = 0;
    float handY = 0;
    private BluetoothAdapter bluetoothAdapter = null;

    /**
     * 发送消息
     */
    private void sendCommand(CatCommand command) {
        Log.e("main", "state=" + BluetoothConnection.getInstance().getState());
        // A link that is not in STATE_CONNECTED gets only a short toast and no write. A null
        // command passes this check first, so it can still raise the toast before being dropped.
        if (BluetoothConnection.getInstance().getState() != BluetoothConnection.STATE_CONNECTED) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        if (command != null) {
            Log.e(logTag, "sendMessage:" + command);
            // LinkOpener turns the command into bytes that the peer decodes with
            // LinkOpener.deserialize in its onMessage.
            byte[] sendData = LinkOpener.serialize(command);
            BluetoothConnection.getInstance().write(sendData);
        }
    }

    private void applyBackground() {
        // Reads the third entry of backgroundIds, so initResourceIds must have run before this.
        rlMain.setBackgroundDrawable(getResources().getDrawable(backgroundIds[2]));
    }

    private void initHandler() {
        // Built with the no-argument Handler constructor during onCreate, so it is bound to the
        // main thread's looper and handleMessage runs on the UI thread.
        this.handler = new Handler() {
            public void handleMessage(Message message) {
                switch (message.what) {
                    // Message 1 is posted five seconds after a tap on the cat area; when it fires,
                    // the cat image goes back to ic_drop_out_three and the tap count starts over
                    // at 3.
                    case 1:
                        ivCat.setImageResource(R.drawable.ic_drop_out_three);
                        clicksLeft = 3;
                        break;
                }
            }
        };
    }

    private void initTouchListener() {
        this.rlMain.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = true;
                        // Places the hand so its bottom-right corner sits at the touch point,
                        // using coordinates relative to rlMain; nothing is sent on touch-down.
                        float downX = event.getX() - ivHand.getWidth();
                        float downY = event.getY() - ivHand.getHeight();
                        ivHand.setX(downX);
                        ivHand.setY(downY);
                        Log.e("main", "ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("maim", "ACTION_UP");
                        dragging = false;
                        handX = ivHand.getX();
                        handY = ivHand.getY();
                        // On release the final hand position is sent as fractions of the screen
                        // size, with dragging already false.
                        CatCommand command = new CatCommand(handX / screenWidth, handY / screenHeight);
                        command.setDragging(dragging);
                        sendCommand(command);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("main", "ACTION_MOVE");
                        // Moves use raw screen coordinates, offset by the hand's size so the
                        // finger stays at the hand's bottom-right corner.
                        float moveX = event.getRawX() - ivHand.getWidth();
                        float moveY = event.getRawY() - ivHand.getHeight();
                        // Clamps the hand onto the screen, x into 0..screenWidth-handWidth and y
                        // likewise. Example: a screen 1080 wide, a hand 200 wide and raw x 1250
                        // give 1050, which is clamped to 880 and sent as 880/1080 ≈ 0.815.
                        if (moveX > screenWidth - ivHand.getWidth()) {
                            moveX = screenWidth - ivHand.getWidth();
                        }
                        if (moveY > screenHeight - ivHand.getHeight()) {
                            moveY = screenHeight - ivHand.getHeight();
                        }
                        if (moveY < 0) {
                            moveY = 0;
                        }
                        if (moveX < 0) {
                            moveX = 0;
                        }
                        // Sending ratios instead of pixels lets the peer map the position onto a
                        // screen of any size. Each move event sends one command before the hand
                        // view is moved.
                        float ratioX = moveX / screenWidth;
                        float ratioY = moveY / screenHeight;
                        CatCommand command1 = new CatCommand(ratioX, ratioY);
                        command1.setDragging(dragging);
                        sendCommand(command1);
                        ivHand.setX(moveX);
                        ivHand.setY(moveY);
                        break;
                }
                // Returning true consumes the event, so rlMain keeps receiving the move and up
                // events of the same gesture.
                return true;
            }
        });
    }

    private void initResourceIds() {
        this.backgroundIds = new int[]{R.drawable.ic_background_one, R.drawable.ic_background_two, R.drawable.ic_background_three,
                R.drawable.ic_background_four, R.drawable.ic_background_five, R.drawable.ic_background_six,
                R.drawable.ic_background_seven, R.drawable.ic_background_eight, R.drawable.ic_background_nine,
                R.drawable.ic_background_ten, R.drawable.ic_background_eleven, R.drawable.ic_background_twelve,
                R.drawable.ic_background_threeteen, R.drawable.ic_background_fourteen, R.drawable.ic_background_fifteen};
        this.gifIds = new int[]{R.drawable.ic_gif_one_one, R.drawable.ic_gif_two_one, R.drawable.ic_gif_three_one,
                R.drawable.ic_gif_four_one, R.drawable.ic_gif_five_one, R.drawable.ic_gif_six_one,
                R.drawable.ic_gif_seven_one, R.drawable.ic_gif_eight_one, R.drawable.ic_gif_nine_one,
                R.drawable.ic_gif_ten_one, R.drawable.ic_gif_eleven_one, R.drawable.ic_gif_twelve_one,
                R.drawable.ic_gif_thrteen_one, R.drawable.ic_gif_fourteen_one, R.drawable.ic_gif_fifteen_one};
    }

    /**
     * Shows the toy chosen on the main screen.
     */
    @Subscribe(sticky = true)
    public void onPositionEvent(PositionEvent event) {
        int position = event.getPosition();
        // Positions above 2 are shifted down by one, so positions 2 and 3 both show gifIds[2], and
        // position 15 maps to the last entry, index 14.
        ivHand.setImageResource(gifIds[position > 2 ? position - 1 : position]);
    }

    /**
     * 接收指定类型的消息
     */
    @Override
    public void onMessage(Message msg) {
        // BluetoothConnection calls this on each listener; what 2 carries bytes read from the peer
        // and what 3 carries bytes just written.
        switch (msg.what) {
            // data read from the peer
            case 2:
                byte[] readBuf = (byte[]) msg.obj;
                CatCommand command = (CatCommand) LinkOpener.deserialize(readBuf);
                // A peer command whose isClose is "Close" ends this screen, which matches the
                // Close command this activity sends in onDestroy.
                if (command != null && command.getIsClose().equals("Close")) {
                    finish();
                    Log.e("main", "-------");
                }
                break;

            // data written to the peer
            case 3:
                byte[] write = (byte[]) msg.obj;
                // Logs the written bytes decoded with the platform default charset; nothing else
                // happens on writes.
                Log.e("main", "writeMessage=" + new String(write));
                break;
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
    }

    @OnClick(R.id.rlCat)
    public void onClick(View view) {
        // The count runs 3, 2, 1, 0. At 2 and 1 the cat image changes, and at 0 the activity
        // finishes, although the timer below is still rescheduled.
        this.clicksLeft--;
        if (this.clicksLeft == 1) {
            this.ivCat.setImageResource(R.drawable.ic_drop_out_one);
        } else if (this.clicksLeft == 2) {
            this.ivCat.setImageResource(R.drawable.ic_drop_out_two);
        }
        if (this.clicksLeft == 0) {
            finish();
        }
        // The first tap only records its time; each later tap measures the gap to the tap before
        // it.
        if (this.lastTapTime == 0L) {
            this.lastTapTime = System.currentTimeMillis();
        } else {
            this.currentTapTime = System.currentTimeMillis();
            this.tapInterval = this.currentTapTime - this.lastTapTime;
            this.lastTapTime = this.currentTapTime;
        }
        // A pending reset is cancelled when taps come within five seconds of each other, and also
        // on the first tap, where tapInterval is still 0. A fresh reset is then scheduled five
        // seconds out, so the count is restored only after five seconds without a tap.
        if (this.tapInterval < 5000L) {
            this.handler.removeMessages(1);
        }
        this.handler.sendEmptyMessageDelayed(1, 5000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // Binding must come before anything touches rlMain, ivHand or ivCat.
        ButterKnife.bind(this);
        initResourceIds();
        // Registering delivers any sticky PositionEvent at once, so gifIds and the bound views
        // must already be set up at this point.
        EventBus.getDefault().register(this);
        applyBackground();
        // Screen size in pixels is the divisor for every position ratio the touch listener sends.
        this.displayMetrics = LinkOpener.getDisplayMetrics(this);
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
        Log.e("main", "widthPixels=" + this.screenWidth);
        Log.e("main", "heightPixels=" + this.screenHeight);
        BluetoothConnection.getInstance().addListener(this);
        initTouchListener();
        initHandler();
    }

    @Override
    protected void onDestroy() {
        cleanUp();
        // Tells the peer to close its screen while the connection listener is still registered; if
        // the link is down, sendCommand only shows a toast.
        CatCommand command = new CatCommand();
        command.setIsClose("Close");
        sendCommand(command);
        // Drops any pending reset so the handler does not touch views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        BluetoothConnection.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the device has Bluetooth but it is switched off, asks the system to enable it with
        // request code 3; with no adapter nothing is requested.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.bluetoothAdapter != null && !this.bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 3);
        }
    }
}
