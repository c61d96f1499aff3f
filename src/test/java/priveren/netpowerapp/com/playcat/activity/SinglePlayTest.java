/*
 * Runs the single-phone play screen under Robolectric, starting it from an intent that carries the
 * level and the play count, then drives it with simulated main-looper time, touches and clicks.
 * The tests check the saved count, the toy's own motion and finger following, the tap-to-burst
 * cycle, the cat leaving after three taps, and the animator set after two moves. They also check
 * that the looping sound of level 14 survives a restart and a rebuilt screen. The controller field
 * ties each test's launch to the destroy in stopPlaying.
 */
package priveren.netpowerapp.com.playcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lixiangdong.cattoy.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import priveren.netpowerapp.com.playcat.SettingsStore;
import tyrantgit.explosionfield.ExplosionField;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayTest {

    /**
     * Advances the main looper's simulated clock by millis, running every task that falls due on
     * the way.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Set by play; every test calls play, so it holds the screen that stopPlaying destroys.
     */
    private ActivityController<SinglePlayActivity> controller;

    @After
    public void stopPlaying() {
        controller.destroy();
    }

    private SinglePlayActivity play(int position, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePlayActivity.class)
                .putExtra("currentPosition", position).putExtra("count", count);
        controller = Robolectric.buildActivity(SinglePlayActivity.class, intent).setup();
        controller.get().onWindowFocusChanged(true);
        return controller.get();
    }

    /** Level 14 loops a sound; the player rejects calls made in the wrong state, as a device's does. */
    private SinglePlayActivity playLevel14() {
        // Registers the level's sound with a duration of 600000 ms, which is ten minutes, and no
        // preparation delay, so prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(MainScreenTest.sound(R.raw.sound7), new ShadowMediaPlayer.MediaInfo(600000, 0));
        SinglePlayActivity activity = play(14, 0);
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return activity;
    }

    private static void touch(SinglePlayActivity activity, int action, float x, float y) {
        int[] at = new int[2];
        // Touches are given relative to the touch area, and its window position turns them into
        // window coordinates; sending through the decor view runs the whole dispatch path down to
        // it.
        activity.rlTouch.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void toyMovesByItselfAndTheCountIsSaved() throws Exception {
        SinglePlayActivity activity = play(3, 4);
        // The stored count is one above the count passed in: 4 goes in and 5 is saved.
        assertEquals(5, SettingsStore.get(activity, "count", 0));
        assertEquals(R.drawable.circle, shadowOf(activity.ivImage.getDrawable()).getCreatedFromResId());
        // A real 300 ms pause and 1500 ms of simulated time pass before the check; the toy passes
        // if either translation has left zero.
        Thread.sleep(300);
        idleFor(1500);
        assertNotEquals(0f, activity.ivImage.getTranslationX() + activity.ivImage.getTranslationY(), 0f);
    }

    @Test
    public void toyFollowsAFingerInTheTouchArea() {
        SinglePlayActivity activity = play(3, 0);
        touch(activity, MotionEvent.ACTION_DOWN, 10, 20);
        // The 1000 ms lets the move to the touch point finish; the expected offsets are five times
        // the touch point, so 10,20 becomes 50,100.
        idleFor(1000);
        assertEquals(50f, activity.ivImage.getTranslationX(), 0.5f);
        assertEquals(100f, activity.ivImage.getTranslationY(), 0.5f);
        assertEquals(View.GONE, activity.ivHand.getVisibility());
        // No time passes after the move, so the toy is expected straight at 20,30 times five,
        // which is 100,150.
        touch(activity, MotionEvent.ACTION_MOVE, 20, 30);
        assertEquals(100f, activity.ivImage.getTranslationX(), 0.5f);
        assertEquals(150f, activity.ivImage.getTranslationY(), 0.5f);
        // Lifting the finger brings the hand back and returns the toy to automatic play.
        touch(activity, MotionEvent.ACTION_UP, 20, 30);
        assertEquals(View.VISIBLE, activity.ivHand.getVisibility());
        assertTrue(activity.autoPlay);
    }

    @Test
    public void tappedToyShakesBurstsAndComesBack() {
        SinglePlayActivity activity = play(3, 0);
        idleFor(100);
        activity.ivImage.performClick();
        // The shake is already running right after the click, before any time passes.
        assertTrue(activity.shakeAnimator.isRunning());
        // After 1100 ms the toy is hidden and an ExplosionField is the newest child of the content
        // view.
        idleFor(1100);
        assertEquals(View.GONE, activity.ivImage.getVisibility());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ExplosionField);
        // After 2000 ms more the toy is back, showing its circle picture again.
        idleFor(2000);
        assertEquals(View.VISIBLE, activity.ivImage.getVisibility());
        assertEquals(R.drawable.circle, shadowOf(activity.ivImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void threeTapsOnTheCatHeadLeave() {
        // Level 7 shows the cat head, and the 10 ms after each tap lets posted work run. The
        // second tap switches the head to its first drop-out picture, and the third finishes the
        // screen.
        SinglePlayActivity activity = play(7, 0);
        activity.rlCat.performClick();
        idleFor(10);
        activity.rlCat.performClick();
        idleFor(10);
        assertEquals(R.drawable.ic_drop_out_one, shadowOf(activity.ivCat.getDrawable()).getCreatedFromResId());
        activity.rlCat.performClick();
        idleFor(10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachMovePlaysOnlyItsOwnAnimators() {
        SinglePlayActivity activity = play(3, 0);
        // Two messages of what 0 are queued back to back and run in one pass; afterwards the
        // animator set must hold exactly two child animations.
        activity.handler.sendEmptyMessage(0);
        activity.handler.sendEmptyMessage(0);
        idleFor(10);
        assertEquals(2, activity.animatorSet.getChildAnimations().size());
    }

    @Test
    public void soundResumesWhenThePlayerComesBack() {
        SinglePlayActivity activity = playLevel14();
        // Runs the full pause, stop, restart, start, resume cycle. With invalid-state calls
        // emulated, the player must be playing again at the end.
        controller.pause().stop().restart().start().resume();
        idleFor(10);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void rebuiltScreenReleasesTheOldSound() {
        SinglePlayActivity activity = playLevel14();
        // Kept to check that the rebuilt screen ends this player and makes a new one.
        MediaPlayer old = activity.mediaPlayer;
        // Taps the toy 1 s or more from the time the other test taps it, so their shared tap
        // guard lets both taps through in either order.
        idleFor(1500);
        activity.ivImage.performClick();
        // The 1100 ms and then 2000 ms match the burst test, by which time the toy has burst and
        // come back.
        idleFor(1100);
        idleFor(2000);
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertNotSame(old, activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
    }
}
