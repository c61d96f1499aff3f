package priveren.netpowerapp.com.playcat.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.SettingsStore;

import com.lixiangdong.cattoy.R;

import tyrantgit.explosionfield.ExplosionField;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for interactive play mode
 */
public class SinglePlayActivity extends Activity {

    // Touch area for cat interaction
    @BindView(R.id.rlTouch)
    RelativeLayout rlTouch;

    // Main cat toy image display
    @BindView(R.id.ivImage)
    ImageView ivImage;

    // Main background layout
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    // Hand pointer indicator
    @BindView(R.id.ivHand)
    ImageView ivHand;

    // Effect helper applied to the image when it is caught
    private ExplosionField explosionField;

    // Frame animation of the current toy
    AnimationDrawable catAnimation;

    // Cat head area; tapping it leads out of the screen
    @BindView(R.id.rlCat)
    RelativeLayout rlCat;

    // Selected toy position
    int level;

    // Arrays of different cat toy GIF resources
    int[] catGifIds;

    // Arrays of interactive prop resources
    int[] propIds;

    // Arrays of background image resources
    int[] backgroundIds;

    // Timer for automatic animation
    Timer timer;

    // Timer task for animation scheduling
    TimerTask timerTask;

    // Handler for UI thread communication
    Handler handler;

    // Random position generator
    Random random;

    // Random coordinates for animation
    int randomX;
    int randomY;

    // Secondary random coordinates
    int randomX2;
    int randomY2;

    // Screen dimensions
    int screenHeight;

    // Current image position
    float imageX;
    float imageY;

    // Cat head image
    @BindView(R.id.ivCat)
    ImageView ivCat;

    // Animation interpolators for different motion types
    List<Interpolator> interpolators;

    // Main animation animators
    ObjectAnimator translationXAnimator;
    ObjectAnimator translationYAnimator;
    ObjectAnimator idleAnimator;
    ObjectAnimator rotationAnimator;
    ObjectAnimator shakeAnimator;
    ObjectAnimator fadeAnimator;
    ObjectAnimator moveXAnimator;
    ObjectAnimator moveYAnimator;

    // Animation set for coordinated motion
    AnimatorSet animatorSet = new AnimatorSet();

    // Currently selected interpolator index
    int interpolatorIndex;

    // Animation state tracking
    boolean flipped = false;
    boolean unflipped = true;
    boolean flippedOther = false;
    boolean unflippedOther = true;

    // Rotation values
    float rotationAngle;
    float previousRotation;

    // Touch interaction coordinates
    float touchX;
    float touchY;

    // Count passed in by the caller and saved again
    private int launchCount;

    float lastAngle = 0.0F;
    int remainingTaps = 3;

    boolean autoPlay = true;

    long firstClickTime = 0;
    long lastClickTime;
    long clickInterval;

    MediaPlayer mediaPlayer;
    int screenWidth;

    /**
     * Start the prop animation once the window has focus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            updateAnimation();
        }
    }

    /**
     * Calculate angle between multiple points for rotation animation
     */
    private float angleBetween(float newX, float newY, float oldX, float oldY) {
        // Returns degrees in (-180, 180]; 0 when the target is straight above the reference point,
        // since screen y grows downward. Example: target at (10, 0), reference at (0, 0) gives
        // atan2(10, 0) = 90.
        return (float)((float)Math.atan2(newX - oldX, -(newY - oldY)) * 180.0F / Math.PI);
    }

    /**
     * Initialize all asset resources and setup initial state
     */
    private void initAssets() {
        // Load GIF animation and background resources
        this.catGifIds = new int[]{
                R.drawable.ic_gif_one_one,
                R.drawable.ic_gif_two_one,
                R.drawable.ic_gif_three_one,
                R.drawable.ic_gif_four_one,
                R.drawable.ic_gif_five_one,
                R.drawable.ic_gif_twelve_one,
                R.drawable.ic_gif_fourteen_one,
                R.drawable.ic_gif_fifteen_one,
                R.drawable.ic_gif_six_one,
                R.drawable.ic_gif_seven_one,
                R.drawable.ic_gif_eight_one,
                R.drawable.ic_gif_nine_one,
                R.drawable.ic_gif_ten_one,
                R.drawable.ic_gif_eleven_one,
                R.drawable.ic_gif_thrteen_one
        };

        // Backgrounds line up with catGifIds: levels 0-2 use index level and later levels use
        // level - 1. So with 15 entries, level 16 is the highest that stays in range.
        this.backgroundIds = new int[]{
                R.drawable.ic_background_one,
                R.drawable.ic_background_two,
                R.drawable.ic_background_three,
                R.drawable.ic_background_four,
                R.drawable.ic_background_five,
                R.drawable.ic_background_twelve,
                R.drawable.ic_background_fourteen,
                R.drawable.ic_background_fifteen,
                R.drawable.ic_background_six,
                R.drawable.ic_background_seven,
                R.drawable.ic_background_eight,
                R.drawable.ic_background_nine,
                R.drawable.ic_background_ten,
                R.drawable.ic_background_eleven,
                R.drawable.ic_background_threeteen
        };

        // Indexed directly by level, unlike the other two arrays. Levels 0, 1, 4 and 5 never read
        // it in updateAnimation, and every other entry must be an AnimationDrawable or the cast
        // there fails.
        this.propIds = new int[]{
                R.drawable.blank, R.drawable.blank, R.drawable.blank,
                R.drawable.circle, R.drawable.blank, R.drawable.blank,
                R.drawable.butterfly_orange, R.drawable.football, R.drawable.basketball,
                R.drawable.mouse_gray, R.drawable.mouse_white, R.drawable.two_birds,
                R.drawable.bird, R.drawable.fish, R.drawable.big_fish,
                R.drawable.butterfly_yellow
        };

        // Initialize background and image
        updateBackground();
        updateCatImage();
        // Placeholder animators, so that cancelAnimations and the cancel calls in animateImage and
        // the touch handler have something to cancel before any real animation is built.
        this.translationXAnimator = new ObjectAnimator();
        this.translationYAnimator = new ObjectAnimator();
        this.idleAnimator = new ObjectAnimator();
        this.rotationAnimator = new ObjectAnimator();
        this.shakeAnimator = new ObjectAnimator();
        this.fadeAnimator = new ObjectAnimator();
        this.moveXAnimator = new ObjectAnimator();
        this.moveYAnimator = new ObjectAnimator();
        AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator();
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
        // Order matters: interpolatorIndex selects from this list, so valid indexes are 0-3.
        this.interpolators = new ArrayList<>();
        this.interpolators.add(anticipateInterpolator);
        this.interpolators.add(linearInterpolator);
        this.interpolators.add(anticipateOvershootInterpolator);
        this.interpolators.add(overshootInterpolator);
    }

    /**
     * Move image to specified coordinates
     * @param x X coordinate
     * @param y Y coordinate
     */
    private void moveImage(float x, float y) {
        // Each call only adds to the view's pending property animation, so both axes move together
        // toward the given translation.
        this.ivImage.animate().translationX(x);
        this.ivImage.animate().translationY(y);
    }

    /**
     * Initialize Handler for inter-thread communication
     * @param width Screen width
     * @param height Screen height
     */
    private void initHandler(final int width, final int height) {
        this.handler = new Handler() {
            public void handleMessage(Message message) {
                switch(message.what) {
                    case 0: // Loop animation
                        // width and height must be positive, or nextInt throws.
                        SinglePlayActivity.this.random = new Random();
                        SinglePlayActivity.this.randomX = SinglePlayActivity.this.random.nextInt(width);
                        SinglePlayActivity.this.randomY = SinglePlayActivity.this.random.nextInt(height);
                        SinglePlayActivity.this.randomX2 = SinglePlayActivity.this.random.nextInt(width);
                        SinglePlayActivity.this.randomY2 = SinglePlayActivity.this.random.nextInt(height);
                        SinglePlayActivity.this.animateImage(SinglePlayActivity.this.randomX,
                                SinglePlayActivity.this.randomY, SinglePlayActivity.this.randomX2,
                                SinglePlayActivity.this.randomY2);
                        break;
                    case 3: // Image was tapped: store position, then resume or apply the effect
                        // Keeps the position reached after the shake, so the next animateImage
                        // starts from it.
                        SinglePlayActivity.this.imageX = SinglePlayActivity.this.ivImage.getX();
                        SinglePlayActivity.this.imageY = SinglePlayActivity.this.ivImage.getY();
                        // Levels 6-13 keep the toy on screen and only resume the movement once.
                        // autoPlay is set back to true only when a finger lifts from the touch
                        // area.
                        if (SinglePlayActivity.this.level >= 6 && SinglePlayActivity.this.level < 14) {
                            if (SinglePlayActivity.this.autoPlay) {
                                SinglePlayActivity.this.startTimer();
                                SinglePlayActivity.this.autoPlay = false;
                            }
                        } else {
                            // Every other level hides the toy, runs the effect and rebuilds the
                            // screen 2 s later through message 4.
                            SinglePlayActivity.this.ivImage.setVisibility(View.GONE);
                            SinglePlayActivity.this.explosionField.explode(SinglePlayActivity.this.ivImage);
                            Message message2 = Message.obtain();
                            message2.what = 4;
                            SinglePlayActivity.this.handler.sendMessageDelayed(message2,
                                    2000L);
                        }
                        break;
                    case 4: // Rebuild the screen and restart the automatic movement
                        SinglePlayActivity.this.stopTimer();
                        SinglePlayActivity.this.releaseMedia();
                        // Calling onCreate again re-inflates the layout, rebinds views, rebuilds
                        // animators and creates a new handler and media player. The timer is
                        // stopped and the player released first so the old ticks and sound stop.
                        SinglePlayActivity.this.onCreate(null);
                        SinglePlayActivity.this.updateCatImage();
                        if (SinglePlayActivity.this.catAnimation != null) {
                            SinglePlayActivity.this.catAnimation.stop();
                        }
                        SinglePlayActivity.this.updateAnimation();
                        SinglePlayActivity.this.startTimer();
                        break;
                    case 5: // Reset the cat head taps
                        // Puts the cat head back to its three-taps image, undoing a partial count
                        // from onClick.
                        ivCat.setImageResource(R.drawable.ic_drop_out_three);
                        remainingTaps = 3;
                        break;
                }

            }
        };
    }

    /**
     * Animate image to target coordinates
     * @param x1 Target X coordinate
     * @param y1 Target Y coordinate
     * @param x2 Second random X coordinate (not used)
     * @param y2 Second random Y coordinate (not used)
     */
    private void animateImage(int x1, int y1, int x2, int y2) {
        // Cancel any running animations
        idleAnimator.cancel();
        shakeAnimator.cancel();
        animatorSet.cancel();
        // A fresh set for each move, so earlier moves' animators never run again with it.
        animatorSet = new AnimatorSet();

        imageX = ivImage.getX();
        imageY = ivImage.getY();

        // Levels 14 and 15 fall into the else branch, so the facing logic below never runs for
        // them.
        if (level >= 6 && level <= 13) {
            // Levels 6-13 move with an accelerating motion
            moveXAnimator = ObjectAnimator.ofFloat(ivImage, "translationX", imageX, x1);
            moveYAnimator = ObjectAnimator.ofFloat(ivImage, "translationY", imageY, y1);
            moveXAnimator.setDuration(1400);
            moveYAnimator.setDuration(1400);

            // Different motion patterns based on level
            if (level == 9 || level == 10) {
                // Rotation animation for specific levels
                rotationAngle = angleBetween(x1, y1, imageX, imageY);
                // atan2 already stays within (-180, 180], so this wrap rarely fires. It exists so
                // rotation runs from lastAngle without a full turn.
                if (rotationAngle > 180) {
                    rotationAngle -= 360;
                }

                rotationAnimator = ObjectAnimator.ofFloat(ivImage, "rotation", lastAngle, rotationAngle);
                rotationAnimator.setDuration(200);
                animatorSet.playTogether(moveXAnimator, moveYAnimator, rotationAnimator);
            } else if (level == 12 || level == 13) {
                // 3D flip animation
                if (x1 - imageX > 30.0F) {
                    if (unflipped) {
                        ivImage.animate().rotationY(180.0F);
                        flipped = true;
                        unflipped = false;
                    }
                } else if (x1 - imageX < -30.0F && flipped) {
                    ivImage.animate().rotationY(0.0F);
                    unflipped = true;
                    flipped = false;
                }
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            } else if (level == 15 || level == 11 || level == 14) {
                // Directional facing animation
                if (x1 - imageX > 30.0F) {
                    if (flippedOther) {
                        ivImage.animate().rotationY(0.0F);
                        unflippedOther = true;
                        flippedOther = false;
                    }
                } else if (x1 - imageX < -30.0F && unflippedOther) {
                    ivImage.animate().rotationY(180.0F);
                    flippedOther = true;
                    unflippedOther = false;
                }

                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            } else {
                // Default movement animation
                animatorSet.playTogether(moveXAnimator, moveYAnimator);
            }

            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
        } else {
            // Other levels use the selected interpolator
            translationXAnimator = ObjectAnimator.ofFloat(ivImage, "translationX", imageX, x1);
            translationYAnimator = ObjectAnimator.ofFloat(ivImage, "translationY", imageY, y1);
            translationXAnimator.setDuration(1400);
            translationYAnimator.setDuration(1400);
            animatorSet.playTogether(translationXAnimator, translationYAnimator);
            // interpolatorIndex is never assigned here, so it stays 0 and the anticipate
            // interpolator is used.
            animatorSet.setInterpolator(interpolators.get(interpolatorIndex));
            animatorSet.start();
        }

        // Update position for next animation
        imageX = ivImage.getX();
        imageY = ivImage.getY();
        // rotationAngle keeps its old value on levels that do not rotate, so lastAngle carries
        // over.
        lastAngle = rotationAngle;
    }

    /**
     * Update background image based on current level
     */
    private void updateBackground() {
        // Level 2 reads index 2 and level 3 also reads index 2, so two levels share a background.
        if (this.level > 2) {
            this.rlMain.setBackgroundDrawable(getResources().getDrawable(this.backgroundIds[this.level - 1]));
        } else {
            this.rlMain.setBackgroundDrawable(getResources().getDrawable(this.backgroundIds[this.level]));
        }
    }

    /**
     * Update cat image based on current level
     */
    private void updateCatImage() {
        // Level 2 sets no image here and keeps whatever the layout gave it.
        if (this.level < 2) {
            this.ivImage.setImageResource(this.catGifIds[this.level]);
        } else if (this.level > 2) {
            this.ivImage.setImageResource(this.catGifIds[this.level - 1]);
        }
    }

    /**
     * Update animation based on current level
     */
    private void updateAnimation() {
        // Animation playback is suppressed for certain levels
        if (this.level != 0 && this.level != 1 && this.level != 4 && this.level != 5) {
            // Replaces the toy image with the prop drawable, so this runs after updateCatImage
            // wherever both are called.
            ivImage.setImageResource(propIds[level]);
            catAnimation = (AnimationDrawable)ivImage.getDrawable();
            catAnimation.start();
        }
    }

    /**
     * Setup click listeners for interactive elements
     */
    private void setupListeners() {
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked first, so a refused click does not stop the timer or cancel animations.
                if (!LinkOpener.canClick()) {
                    return;
                }

                cancelAnimations();
                // Stop the automatic movement
                stopTimer();
                // The condition is true for every level except 2, because (level >= 9 || level <
                // 14) always holds.
                if (level != 2 && (level >= 9 || level < 14)) {
                    shakeImage();
                    final Message message = Message.obtain();
                    message.what = 3;
                    // The 1100 ms delay outlasts the 500 ms shake, so message 3 reads the final
                    // position.
                    handler.sendMessageDelayed(message, 1100);
                }
            }
        });
        setupTouchListener();
    }

    /**
     * Shake the image horizontally
     */
    private void shakeImage() {
        // Values are absolute translations built from getX(), so the shake ends where it started
        // only while the layout offset is zero.
        shakeAnimator = ObjectAnimator.ofFloat(ivImage, "translationX", ivImage.getX(), ivImage.getX() + 100, ivImage.getX() - 100, ivImage.getX() + 100, ivImage.getX() - 100, ivImage.getX());
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shakeAnimator.setDuration(500);
        shakeAnimator.start();
    }

    /**
     * Setup touch listener for hand interaction
     */
    private void setupTouchListener() {
        rlTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // Finger first touched screen
                        // Cancel any running animations
                        cancelAnimations();
                        // Stop the automatic movement
                        stopTimer();
                        ivHand.setVisibility(View.GONE);
                        autoPlay = false;
                        // Touch area is a fifth of the screen, so scale the position by 5
                        moveImage(event.getX() * 5.0F, event.getY() * 5.0F);
                        imageX = ivImage.getX();
                        imageY = ivImage.getY();
                        break;
                    case MotionEvent.ACTION_MOVE: // Finger slides on screen
                        idleAnimator.cancel();
                        shakeAnimator.cancel();
                        autoPlay = false;
                        // Ignores points up and to the left of the touch area's origin, comparing
                        // screen coordinates with parent coordinates.
                        if (event.getRawX() > view.getX() && event.getRawY() > view.getY()) {
                            // Touch area is a fifth of the screen, so scale the position by 5
                            touchX = event.getX() * 5.0F;
                            touchY = event.getY() * 5.0F;
                            // Rotates the toy to point from its last position toward the finger,
                            // in the same 0-is-up frame as angleBetween.
                            if (level == 9 || level == 10 || level == 4 || level == 5) {  // Rotate animation for particular levels
                                rotationAngle = angleBetween(touchX, touchY, imageX, imageY);
                                // Rotate and move slider
                                ivImage.setRotation(rotationAngle);
                                // Move slider
                                ivImage.setTranslationX(touchX);
                                ivImage.setTranslationY(touchY);
                                previousRotation = rotationAngle;
                            } else {
                                if (level != 12) {
                                    if (level != 13) {
                                        if (level != 11 && level != 14 && level != 15) {
                                            // Move slider
                                            ivImage.setTranslationX(touchX);
                                            ivImage.setTranslationY(touchY);
                                        } else {
                                            if (touchX - imageX > 0.0F) {
                                                if (flippedOther) {
                                                    ivImage.animate().rotationY(0.0F);
                                                    flippedOther = false;
                                                    unflippedOther = true;
                                                }
                                            } else if (touchX - imageX < 0.0F && unflippedOther) {
                                                ivImage.animate().rotationY(180.0F);
                                                flippedOther = true;
                                                unflippedOther = false;
                                            }
                                            ivImage.setTranslationX(touchX);
                                            ivImage.setTranslationY(touchY);
                                        }
                                    } else {
                                        if (touchX - imageX > 0.0F) {
                                            if (unflipped) {
                                                ivImage.animate().rotationY(180.0F);
                                                unflipped = false;
                                                flipped = true;
                                            }
                                        } else if (touchX - imageX < 0.0F && flipped) {
                                            ivImage.animate().rotationY(0.0F);
                                            unflipped = true;
                                            flipped = false;
                                        }
                                        ivImage.setTranslationX(touchX);
                                        ivImage.setTranslationY(touchY);
                                    }
                                } else {
                                    if (touchX - imageX > 0.0F) {
                                        if (unflipped) {
                                            ivImage.animate().rotationY(180.0F);
                                            unflipped = false;
                                            flipped = true;
                                        }
                                    } else if (touchX - imageX < 0.0F && flipped) {
                                        ivImage.animate().rotationY(0.0F);
                                        unflipped = true;
                                        flipped = false;
                                    }
                                    // Move slider
                                    ivImage.setTranslationX(touchX);
                                    ivImage.setTranslationY(touchY);
                                }
                            }
                            // Store slider's image position
                            imageX = ivImage.getX();
                            imageY = ivImage.getY();
                        }
                        break;
                    case MotionEvent.ACTION_UP: // Finger just left screen
                        idleAnimator.cancel();
                        shakeAnimator.cancel();
                        ivHand.setVisibility(View.VISIBLE);
                        // Store slider's image position
                        imageX = ivImage.getX();
                        imageY = ivImage.getY();
                        autoPlay = true;
                        // Restart the automatic movement
                        startTimer();
                        break;
                }
                // Consumes every event, so the rlTouch area gets no click handling of its own.
                return true;
            }
        });
    }

    /**
     * Cancel all running animations
     */
    private void cancelAnimations() {
        // Every animator field must be non-null here; initAssets guarantees that before the
        // listeners are set.
        animatorSet.cancel();
        translationXAnimator.cancel();
        translationYAnimator.cancel();
        moveXAnimator.cancel();
        moveYAnimator.cancel();
        rotationAnimator.cancel();
        shakeAnimator.cancel();
        fadeAnimator.cancel();
    }

    /**
     * Start automatic animation timer
     */
    private void startTimer() {
        // Brief pause before the animation restarts
        SystemClock.sleep(100);
        // A new Timer each call; an earlier one still running is stopped first, so one tick
        // arrives per period.
        if (this.timer != null) {
            this.stopTimer();
        }
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer thread, so the move is handed to the UI handler.
                SinglePlayActivity.this.handler.sendEmptyMessage(0);
            }
        };
        // Repeat with time interval 1400ms
        this.timer.schedule(SinglePlayActivity.this.timerTask, 0L, 1400L);
    }

    /**
     * Stop automatic animation timer
     */
    private void stopTimer() {
        // Assumes startTimer ran first; otherwise timer is null and this throws.
        this.timer.cancel();
        this.timerTask.cancel();
    }

    /**
     * Release media player resources
     */
    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Handle cat head click interaction
     * @param view View that was clicked
     */
    @OnClick(R.id.rlCat)
    public void onClick(View view) {
        // Three taps finish the activity. The image shows the taps left, and message 5 resets the
        // count.
        --this.remainingTaps;
        if (this.remainingTaps == 1) {
            // Show the image for the number of taps left
            this.ivCat.setImageResource(R.drawable.ic_drop_out_one);
        } else if (this.remainingTaps == 2) {
            this.ivCat.setImageResource(R.drawable.ic_drop_out_two);
        }
        if (this.remainingTaps == 0) {
            this.finish();
        }
        // Reset the taps 5 seconds after the last tap
        if (firstClickTime == 0) {
            firstClickTime = System.currentTimeMillis();
        } else {
            lastClickTime = System.currentTimeMillis();
            clickInterval = lastClickTime - firstClickTime;
            firstClickTime = lastClickTime;
        }

        // A new 5 s reset is always posted. An earlier pending one is removed only when taps come
        // less than 5 s apart.
        if (clickInterval < 5000) {
            handler.removeMessages(5);
        }
        handler.sendEmptyMessageDelayed(5, 5000);
    }

    /**
     * Activity onCreate lifecycle method
     * @param savedInstanceState Saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_single_play);
        ButterKnife.bind(this);
        this.level = this.getIntent().getIntExtra("currentPosition", 0);
        this.launchCount = this.getIntent().getIntExtra("count", 0);
        // Saves the count with this play added.
        SettingsStore.saveInt(this, "count", ++this.launchCount);
        this.initAssets();
        DisplayMetrics metrics = LinkOpener.getDisplayMetrics(this);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Log.e("main", "widthPixels=" + this.screenWidth);
        Log.e("main", "heightPixels=" + this.screenHeight);
        // Touch area is a fifth of the screen in each direction
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rlTouch.getLayoutParams();
        // The size ties to the factor 5 used for touch positions.
        layoutParams.height = this.screenHeight / 5;
        layoutParams.width = this.screenWidth / 5;
        this.rlTouch.setLayoutParams(layoutParams);
        this.initHandler(this.screenWidth, this.screenHeight);
        this.setupListeners();

        // Initialize effect helper
        explosionField = ExplosionField.attach2Window(this);

        // Other levels get no player. mediaPlayer stays null, and every later use checks for that.
        if (level == 11 || level == 12) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cat_voice_11);
        } else if (level == 13 || level == 14) {
            mediaPlayer = MediaPlayer.create(this, R.raw.sound7);
        }

        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    /**
     * Handle activity destruction
     */
    @Override
    protected void onDestroy() {
        if (catAnimation != null) {
            catAnimation.stop();
        }
        handler.removeCallbacksAndMessages(null);
        stopTimer();
        cancelAnimations();
        releaseMedia();
        super.onDestroy();
    }

    /**
     * Handle activity pause
     */
    @Override
    protected void onPause() {
        if (catAnimation != null) {
            catAnimation.stop();
        }
        if (mediaPlayer != null) {
            // Paused, not stopped, so start() in onRestart resumes it without prepare.
            mediaPlayer.pause();
        }
        stopTimer();
        super.onPause();
    }

    /**
     * Handle activity restart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (catAnimation != null) {
            catAnimation.start();
        }
    }

    /**
     * Handle activity resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }
}
