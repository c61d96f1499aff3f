/*
 * Shows a virtual cat toy whose sprite is steered either by commands arriving over a shared
 * Bluetooth connection or, in automatic mode, by random moves. A sticky PositionEvent sets stage,
 * which picks the sprite, background and frame animation, and decides how the sprite turns or
 * flips while moving. A Timer started in onResume and stopped in onPause posts message 0 to a
 * main-thread Handler every 1400 ms, and each such message animates the sprite to a random point
 * through animateHandTo. Incoming commands are applied in onMessage; three taps on the cat area or
 * a Close command end the screen, and onDestroy sends Close to the peer.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CatActivity extends BaseActivity implements BluetoothConnection.ConnectionListener {
    @BindView(R.id.ivHand)
    ImageView ivHand;
    @BindView(R.id.rlCat)
    RelativeLayout rlCat;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.ivCat)
    ImageView ivCat;

    long lastClickTime;

    /**
     * Milliseconds between the last two taps on the cat area; it stays 0 until a second tap, so
     * the first tap always counts as quick.
     */
    long clickInterval;
    /**
     * Created in onCreate on the main thread, so messages posted from the Timer thread are handled
     * there: what 0 is a random move and what 1 restores the cat image.
     */
    Handler handler;
    AnimationDrawable handAnimation;
    ObjectAnimator unusedAnimator;
    ObjectAnimator randomMoveX;
    ObjectAnimator randomMoveY;
    ObjectAnimator spinAnimator;
    ObjectAnimator rotationAnimator;
    ObjectAnimator idleAnimator;
    ObjectAnimator fadeAnimator;
    ObjectAnimator moveXAnimator;
    ObjectAnimator moveYAnimator;
    AnimatorSet animatorSet = new AnimatorSet();
    Random random = new Random();
    Timer timer;
    TimerTask timerTask;
    DisplayMetrics displayMetrics;
    List<Interpolator> interpolators;
    /**
     * Scene index from the sticky PositionEvent; it indexes handFrameIds directly, and handGifIds
     * and backgroundIds after the shift in initAnimators.
     */
    int stage;
    int screenWidth;
    int screenHeight;
    int randomX;
    int randomY;
    /**
     * Taps left before the screen closes; onClick counts it down from 3, and the delayed message 1
     * resets it to 3.
     */
    int clickCount = 3;
    /**
     * Index into interpolators for random moves in stages outside 6 to 13; left at 0, it selects
     * the AnticipateInterpolator that is added first.
     */
    int interpolatorIndex;

    int[] handFrameIds;
    int[] handGifIds;
    int[] backgroundIds;

    long lastClickStart = 0;

    float targetX;
    float targetY;
    /**
     * Sprite position recorded after each move; the next move and the heading computed in
     * onMessage are measured from it.
     */
    float currentX = 0;
    float currentY = 0;
    float rotationAngle;
    /**
     * Heading at the end of the last rotated move, used as the start value of the next rotation so
     * the turn continues from where it stopped.
     */
    float previousRotation = 0;

    private BluetoothAdapter bluetoothAdapter = null;

    /**
     * flippedWhenRight and flippedWhenLeft are a pair with exactly one of them true, tracking the
     * rotationY facing in stages 9 and 10; because flippedWhenLeft starts true, the first
     * rightward move flips the sprite to 180.
     */
    boolean flippedWhenRight = false;
    boolean flippedWhenLeft = true;
    /**
     * The same kind of pair for stages 8, 11 and 13, with the opposite mapping: a leftward move
     * flips to 180 and a rightward move restores 0.
     */
    boolean flippedAlt  = false;
    boolean unflippedAlt  = true;
    /**
     * True while the peer is not dragging; only then does the timer post random moves.
     */
    boolean autoMode = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);
        ButterKnife.bind(this);
        // Registering before initAnimators matters because EventBus hands the last sticky
        // PositionEvent to onPositionEvent during register, so stage is already set when
        // initAnimators picks the sprite and background.
        EventBus.getDefault().register(this);
        initIds();
        initAnimators();
        displayMetrics = LinkOpener.getDisplayMetrics(this);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        Log.e("main", "widthPixels=" + screenWidth);
        Log.e("main", "heightPixels=" + screenHeight);

        // Adds this activity as a listener so that onMessage receives the connection's read and
        // write messages; onDestroy removes it again.
        BluetoothConnection.getInstance().addListener(this);
        setupHandClick();
        initHandler();
    }


    @Subscribe(sticky = true)
    public void onPositionEvent(PositionEvent event) {
        // Only stores the stage; the images already chosen in initAnimators are not redone here.
        stage = event.getPosition();
    }

    @Override
    public void onStart() {
        super.onStart();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is null on devices without Bluetooth, so the enable request is made
        // only when an adapter exists but is switched off; 3 is the request code.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handAnimation != null) {
            handAnimation.stop();
        }
        // Stopping the timer here, paired with startTimer in onResume, keeps random moves from
        // being posted while the screen is not in the foreground.
        stopTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startHandFrames();
        if (handAnimation != null) {
            handAnimation.start();
        }
    }

    private void startHandFrames() {
        // Stages 0, 1, 4 and 5 keep the image set in initAnimators. The other stages swap in the
        // frame drawable for stage and start it, which needs that drawable to be an
        // AnimationDrawable or the cast throws. handAnimation is kept so that onPause, onRestart
        // and onDestroy can stop or restart it.
        if (stage == 0 || stage == 1 || stage == 4 || stage == 5) {
        } else {
            ivHand.setImageResource(handFrameIds[stage]);
            handAnimation = (AnimationDrawable) ivHand.getDrawable();
            handAnimation.start();
        }
    }

    private void initIds() {

        // Fifteen backgrounds here and fifteen sprite images below, read at index stage for stages
        // up to 2 and at index stage-1 above that.
        backgroundIds = new int[]{R.drawable.ic_background_one, R.drawable.ic_background_two, R.drawable.ic_background_three
                , R.drawable.ic_background_four, R.drawable.ic_background_five, R.drawable.ic_background_six,
                 R.drawable.ic_background_seven, R.drawable.ic_background_eight, R.drawable.ic_background_nine,
                 R.drawable.ic_background_ten,  R.drawable.ic_background_eleven, R.drawable.ic_background_twelve,
                 R.drawable.ic_background_threeteen,R.drawable.ic_background_fourteen, R.drawable.ic_background_fifteen};

        handGifIds = new int[]{R.drawable.ic_gif_one_one, R.drawable.ic_gif_two_one, R.drawable.ic_gif_three_one
                , R.drawable.ic_gif_four_one, R.drawable.ic_gif_five_one, R.drawable.ic_gif_six_one, R.drawable.ic_gif_seven_one
                , R.drawable.ic_gif_eight_one, R.drawable.ic_gif_nine_one, R.drawable.ic_gif_ten_one, R.drawable.ic_gif_eleven_one
                , R.drawable.ic_gif_twelve_one,R.drawable.ic_gif_thrteen_one, R.drawable.ic_gif_fourteen_one, R.drawable.ic_gif_fifteen_one};


        // Sixteen entries indexed directly by stage, so each stage from 0 to 15 has a frame
        // drawable.
        handFrameIds = new int[]{R.drawable.blank,
                R.drawable.blank,
                R.drawable.blank,
                R.drawable.circle,
                R.drawable.blank,
                R.drawable.blank,
                R.drawable.mouse_gray,
                R.drawable.mouse_white,
                R.drawable.two_birds,
                R.drawable.bird,
                R.drawable.fish,
                R.drawable.big_fish,
                R.drawable.butterfly_orange,
                R.drawable.butterfly_yellow,
                R.drawable.football,
                R.drawable.basketball};

        idleAnimator = new ObjectAnimator();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Runs each time the window regains focus, so the frame animation starts again after
            // dialogs or a return to the screen; startHandFrames sets a fresh drawable each time.
            startHandFrames();
        }
    }

    /**
     * Cancels the animator set and the move, rotation, idle and fade animators; playShake calls it
     * so the shake does not compete with a move in progress.
     */
    private void stopAnimators() {
        animatorSet.cancel();
        randomMoveX.cancel();
        randomMoveY.cancel();
        moveXAnimator.cancel();
        moveYAnimator.cancel();
        rotationAnimator.cancel();
        idleAnimator.cancel();
        fadeAnimator.cancel();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    private void startTimer() {
        // A new Timer and task are made each time because a cancelled Timer or TimerTask cannot be
        // scheduled again. The first run is immediate, then one follows every 1400 ms, matching
        // the 1400 ms move duration in animateHandTo.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("main", "isAuto=" + autoMode );
                if (autoMode) {

                    // run() executes on the Timer's thread, so the move is handed to the
                    // main-thread handler instead of touching views here.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask,  0, 1400);
    }

    /**
     * Returns the heading from the old point to the new one in degrees, with 0 pointing up and
     * values growing clockwise.
     */
    private float angleBetween(float newX, float newY, float oldX, float oldY) {
        float dx = newX - oldX;
        float dy = newY - oldY;
        // Screen y grows downward, so dy is negated to make up positive, and atan2(dx, dy) then
        // measures from straight up. Example: from (100,100) to (200,100), dx is 100 and dy is 0,
        // giving 90 degrees, facing right; to (100,0), dy becomes 100 and the result is 0.
        dy = -dy;
        return (float) ((float) Math.atan2(dx, dy) * 180 / Math.PI);

    }


    private void moveHand(float x, float y) {
        // The view's property animator runs both translations as a short animation from the
        // current translation.
        ivHand.animate().translationX(x);
        ivHand.animate().translationY(y);
    }


    /**
     * 发送消息
     *
     * @param command
     */
    private void sendMessage(CatCommand command) {
        Log.e("main", "state=" + BluetoothConnection.getInstance().getState());
        // Without a connected link the user gets a toast and nothing is sent; a null command is
        // also dropped.
        if (BluetoothConnection.getInstance().getState() != BluetoothConnection.STATE_CONNECTED) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();

        } else {
            if (command != null) {
                Log.e("main", "sendMessage:" + command);

                // LinkOpener.serialize turns the command into bytes, the counterpart of the
                // LinkOpener.deserialize used for incoming bytes in onMessage.
                byte[] bytes = LinkOpener.serialize(command);
                // Get the message bytes and tell the BluetoothConnection to write
                BluetoothConnection.getInstance().write(bytes);
            }
        }
    }

    private void animateHandTo(float x, float y) {
        // Running moves are cancelled and a fresh AnimatorSet is built, so each tick starts from
        // where the sprite is now rather than queuing behind the last move.
        spinAnimator.cancel();
        idleAnimator.cancel();//no idle animation
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // getX() is the left edge plus translationX, and that value is used as the start of the
        // translation animation.
        currentX = ivHand.getX();
        currentY = ivHand.getY();

        // Stages 6 to 13 move with an accelerating 1400 ms animation and turn or flip to face the
        // motion; other stages use the interpolator chosen by interpolatorIndex.
        if (stage >= 6 && stage <= 13) {
            moveXAnimator = ObjectAnimator.ofFloat(ivHand, "translationX", currentX, x);
            moveYAnimator = ObjectAnimator.ofFloat(ivHand, "translationY", currentY, y);
            moveXAnimator.setDuration(1400);
            moveYAnimator.setDuration(1400);
            //rotate toward the direction of travel
            if (stage == 6 || stage == 7) {
                // Stages 6 and 7 turn the sprite toward the target over 200 ms, starting from the
                // previous heading.
                rotationAngle = angleBetween(x, y, currentX, currentY);
                if (rotationAngle > 180) {
                    rotationAngle = rotationAngle - 360;
                }
                rotationAnimator = ObjectAnimator.ofFloat(ivHand, "rotation", previousRotation, rotationAngle);
                rotationAnimator.setDuration(200);
                animatorSet.playTogether(moveXAnimator, moveYAnimator, rotationAnimator);
            } else if (stage == 9 || stage == 10) {
                //flip when moving right
                if (x - currentX > 30) {
                    // A move more than 30 px to the right flips the sprite to rotationY 180, but
                    // only if it still faces the other way; moves within 30 px either side keep
                    // the current facing. Example: currentX 100 to x 200 is +100, so with
                    // flippedWhenLeft true the sprite flips and the flags swap.
                    if (flippedWhenLeft)
                    {
                        ivHand.animate().rotationY(180);
                        flippedWhenRight = true;
                        flippedWhenLeft = false;
                    }
                } else if (x - currentX < -30) {
                    if (flippedWhenRight)
                    {
                        ivHand.animate().rotationY(0);
                        flippedWhenLeft = true;
                        flippedWhenRight = false;
                    }
                }
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            }
           else if (stage == 8 || stage == 11 || stage ==13) {
                //flip when moving left
                if (x - currentX > 30) {
                    // Mirror of the stage 9 and 10 branch: a move more than 30 px right restores
                    // 0, and a move more than 30 px left flips to 180.
                    if (flippedAlt)
                    {
                        ivHand.animate().rotationY(0);
                        unflippedAlt = true;
                        flippedAlt = false;
                    }
                } else if (x - currentX < -30) {
                    if (unflippedAlt)
                    {
                        ivHand.animate().rotationY(180);
                        flippedAlt = true;
                        unflippedAlt = false;
                    }
                }
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            }

            else {
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            }

            animatorSet.setInterpolator(new AccelerateInterpolator());

            animatorSet.start();
        } else {
            randomMoveX = ObjectAnimator.ofFloat(ivHand, "translationX", currentX, x);
            randomMoveY = ObjectAnimator.ofFloat(ivHand, "translationY", currentY, y);
            randomMoveX.setDuration(1400);
            randomMoveY.setDuration(1400);

            animatorSet.playTogether(randomMoveX, randomMoveY);
            animatorSet.setInterpolator(interpolators.get(interpolatorIndex));
            animatorSet.start();

        }
        currentX = ivHand.getX();
        currentY = ivHand.getY();
        // The heading just used becomes the start of the next turn.
        previousRotation = rotationAngle;


    }


    private void initAnimators() {
        // Stages above 2 read one slot lower, so stages 2 and 3 share index 2 and stage 15 reads
        // index 14, the last of the fifteen entries.
        if(stage>2){
            ivHand.setImageResource(handGifIds[stage-1]);
            rlMain.setBackgroundDrawable(getResources().getDrawable(backgroundIds[stage-1]));
        }else {
            ivHand.setImageResource(handGifIds[stage]);
            rlMain.setBackgroundDrawable(getResources().getDrawable(backgroundIds[stage]));
        }

        // Each animator starts as an empty placeholder so that stopAnimators and animateHandTo can
        // cancel them before any real move has been built.
        randomMoveX = new ObjectAnimator();
        randomMoveY = new ObjectAnimator();
        spinAnimator = new ObjectAnimator();
        rotationAnimator = new ObjectAnimator();
        unusedAnimator = new ObjectAnimator();
        fadeAnimator = new ObjectAnimator();
        moveXAnimator = new ObjectAnimator();
        moveYAnimator = new ObjectAnimator();
        AnticipateInterpolator customAnticipateInterpolator = new AnticipateInterpolator();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator();
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
        // Order matters, because interpolatorIndex picks from this list by position.
        interpolators = new ArrayList<>();
        interpolators.add(customAnticipateInterpolator);
        interpolators.add(linearInterpolator);
        interpolators.add(anticipateOvershootInterpolator);
        interpolators.add(overshootInterpolator);
    }


    private void setupHandClick() {
        ivHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps act only when LinkOpener.canClick() returns true; stage 2 then does
                // nothing, and stages 6 to 13 shake.
                if (LinkOpener.canClick()) {
                    cancelIdleAnimation();
                    if (stage == 2) {
                        //do nothing
                    } else if (stage >= 6 && stage < 14) {
                        playShake();
                    }
                }

            }
        });
    }

    private void cancelIdleAnimation() {
        idleAnimator.cancel();
    }

    private void playShake() {
        stopAnimators();
        // translationX keyframes swing 100 px right, left, right, left and back to the start over
        // 500 ms; like animateHandTo, this uses getX() as the translation base.
        ObjectAnimator moveHand = ObjectAnimator.ofFloat(ivHand, "translationX", ivHand.getX(), ivHand.getX() + 100, ivHand.getX() - 100, ivHand.getX() + 100, ivHand.getX() - 100, ivHand.getX());
        ivHand.setScaleType(ImageView.ScaleType.CENTER_CROP);
        moveHand.setDuration(500);
        moveHand.start();

    }

    private void initHandler() {
        handler = new Handler() {
            @Override

            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                    // finish() only schedules the close, so this tick's move still runs after a
                    // dropped link.
                    if (BluetoothConnection.getInstance().getState() != BluetoothConnection.STATE_CONNECTED) {
                        finish();
                    }
                        // nextInt gives 0 to width-1 and 0 to height-1, keeping the target within
                        // the screen's pixel range; both sizes must be positive or nextInt throws.
                        randomX = random.nextInt(screenWidth);
                        randomY = random.nextInt(screenHeight);
                        animateHandTo(randomX,randomY);
                        break;
                    case 1:
                        // Message 1 arrives 5 s after the last tap on the cat, restores the full
                        // image and gives back three taps.
                        ivCat.setImageResource(R.drawable.ic_drop_out_three);
                        clickCount = 3;
                        break;
                }

            }
        };
    }

    @Override
    public void onMessage(Message msg) {
        // Listener callback from BluetoothConnection: what 3 carries bytes just written, what 2
        // carries bytes just read, and other codes are ignored.
        switch (msg.what) {
            case 3:
                byte[] writeBuf = (byte[]) msg.obj;
                String writeMessage = new String(writeBuf);
                Log.e("main", "writeMessage=" + writeMessage);

                break;
            case 2:
                byte[] readBuf = (byte[]) msg.obj;
                // The command is decoded here but applied on the UI thread, because the sprite's
                // views may only be changed there.
                final CatCommand command = (CatCommand) LinkOpener.deserialize(readBuf);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (command != null) {
                            if (command.getIsClose() != null) {
                                Log.e("main","getIsClose!=null");

                                // A Close command from the peer ends this screen as well.
                                if (command.getIsClose().equals("Close")) {
                                    Log.e("main","====");
                                    finish();
                                }
                            }else {
                                Log.e("main","getIsClose==null");
                            }

                            // Dragging by the peer switches off automatic random moves until a
                            // command arrives with dragging false.
                            if (command.isDragging()) {
                                //手动
                                autoMode = false;
                            } else {
                                //自动模式，定时随机移动
                                autoMode = true;
                            }

                            //让虚拟宠物移动
                            targetX = command.getX() * screenWidth;
                            targetY = command.getY() * screenHeight;
                            // The command's x and y are fractions of the screen: x 0.5 on a 1080
                            // px wide screen gives targetX 540.
                            moveHand(targetX, targetY);

                            // Stages 4 to 7 turn at once to face the target, measured from the
                            // position saved after the last move.
                            if (stage == 6 || stage == 7 || stage == 4 || stage == 5) {
                                rotationAngle = angleBetween(targetX, targetY, currentX, currentY);
                                ivHand.setRotation(rotationAngle);
                            } else if (stage == 9 || stage == 10) {
                                // Here any horizontal change flips the sprite, with no 30 px dead
                                // zone as in animateHandTo.
                                if (targetX - currentX > 0) {
                                    if (flippedWhenLeft) {
                                        ivHand.animate().rotationY(180);
                                        flippedWhenLeft = false;
                                        flippedWhenRight = true;
                                    }
                                } else if (targetX - currentX < 0) {
                                    if (flippedWhenRight) {
                                        ivHand.animate().rotationY(0);
                                        flippedWhenLeft = true;
                                        flippedWhenRight = false;
                                    }
                                }
                                ivHand.setX(targetX);
                                ivHand.setY(targetY);
                            } else if (stage == 8 || stage == 11 ||stage == 13) {
                                if (targetX - currentX > 0) {
                                    if (flippedAlt) {
                                        ivHand.animate().rotationY(0);
                                        flippedAlt = false;
                                        unflippedAlt = true;
                                    }
                                } else if (targetX - currentX < 0) {
                                    if (unflippedAlt) {
                                        ivHand.animate().rotationY(180);
                                        flippedAlt = true;
                                        unflippedAlt = false;
                                    }
                                }
                                ivHand.setX(targetX);
                                ivHand.setY(targetY);
                            }
                            // Every stage ends at the target, and the position is then saved for
                            // the next heading and flip comparison.
                            ivHand.setX(targetX);
                            ivHand.setY(targetY);


                            currentX = ivHand.getX();
                            currentY = ivHand.getY();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
    }

    @Override
    protected void onDestroy() {
        // The peer is told to close before the connection listener is removed; if there is no
        // connection, sendMessage only shows a toast.
        CatCommand command = new CatCommand();
        command.setIsClose("Close");
        sendMessage(command);
        if (handAnimation != null) {
            handAnimation.stop();
        }
        // Dropping pending messages keeps a queued move or the delayed reset from running after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        stopTimer();
        cancelIdleAnimation();
        stopAnimators();
        BluetoothConnection.getInstance().removeListener(this);

        EventBus.getDefault().unregister(this);
        cleanUp();
        super.onDestroy();

    }


    /**
     * 戳猫咪
     *
     * @param v
     */

    @OnClick(R.id.rlCat)
    public void onClick(View v) {

        // Three taps close the screen: going from 3 to 2 and from 2 to 1 shows the next cat image,
        // and reaching 0 finishes.
        clickCount--;
        if (clickCount == 2) {
            ivCat.setImageResource(R.drawable.ic_drop_out_two);
        } else if (clickCount == 1) {
            ivCat.setImageResource(R.drawable.ic_drop_out_one);
        }
        if (clickCount == 0) {
            finish();


        }

        // Example: taps at 0 and 2000 ms give clickInterval 2000, so the reset queued for 5000 ms
        // is dropped and a new one is queued for 7000 ms, with clickCount at 1 until then. The
        // first tap has clickInterval 0, so it always clears any pending reset.
        if (lastClickStart == 0) {
            lastClickStart = System.currentTimeMillis();
        } else {
            lastClickTime = System.currentTimeMillis();
            clickInterval = lastClickTime - lastClickStart;
            lastClickStart = lastClickTime;
        }
        if (clickInterval < 5000) {
            handler.removeMessages(1);
        }
        handler.sendEmptyMessageDelayed(1, 5000);


    }


}
