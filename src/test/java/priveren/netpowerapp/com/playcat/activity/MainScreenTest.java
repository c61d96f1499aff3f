/*
 * Exercises the main screen under Robolectric: the grid of sixteen toy buttons, the six sound
 * thumbnails, the play strip with next and last, and the paths into single play, subscribing and
 * settings. Before each test, every sound resource the screen uses is registered with the shadow
 * media player, so playback can start and keep playing. Started activities are read from the
 * shadow activity's queue of started intents. Subscription state is global, so it is reset to
 * unsubscribed after each test.
 */
package priveren.netpowerapp.com.playcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.cysano.billing.subscription.SubscriptionManager;
import com.lixiangdong.cattoy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import priveren.netpowerapp.com.playcat.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Every raw sound the screen may load; each one gets media info registered before the test
     * runs.
     */
    private static final int[] SOUNDS = {R.raw.cat_voice_5, R.raw.cat_voice_3, R.raw.cat_voice_1,
            R.raw.cat_voice_2, R.raw.cat_voice_4, R.raw.action_voice, R.raw.cat_voice_11, R.raw.sound7};

    static DataSource sound(int id) {
        // Builds the android.resource URI form the screen is expected to use, so data sources
        // compare equal.
        return DataSource.toDataSource("android.resource://com.lixiangdong.cattoy/" + id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void registerSounds() {
        for (int id : SOUNDS) {
            // 600000 ms of duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    @After
    public void unsubscribe() {
        SubscriptionManager.sharedInstance.setSubscribed(false);
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static int shownDrawable(ImageView view) {
        // The resource ID the shown drawable was created from, which tells which sound icon or
        // animation is on display.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static boolean locked(MainActivity main, int position) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so the
        // lock reflects the adapter's current state even for rows not laid out.
        return main.adapter.getView(position, null, main.gv).findViewById(R.id.ivLock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startsWithToyGridAndSoundStrip() {
        MainActivity main = start();
        assertEquals(16, main.gv.getAdapter().getCount());
        assertEquals(6, main.hsIvViews.length);
        for (ImageView thumbnail : main.hsIvViews) {
            assertEquals(View.VISIBLE, thumbnail.getVisibility());
        }
        for (int i = 0; i < 16; i++) {
            // For a free user, buttons 8 through 14 are locked and 0 to 7 and 15 are open.
            assertEquals("button " + i, i >= 8 && i <= 14, locked(main, i));
        }
    }

    @Test
    public void thumbnailPlaysItsSoundAndSecondTapStopsIt() {
        MainActivity main = start();
        // hsIv2 must play cat_voice_3, and tapping the same thumbnail while it plays stops it.
        tap(main.hsIv2);
        assertTrue(main.mediaPlayer.isPlaying());
        assertEquals(sound(R.raw.cat_voice_3), shadowOf(main.mediaPlayer).getDataSource());
        tap(main.hsIv2);
        assertFalse(main.mediaPlayer.isPlaying());
    }

    @Test
    public void nextAndLastCycleTheSoundThatPlayPlays() {
        MainActivity main = start();
        // The selection wraps: last from the first sound lands on the sixth, and two nexts from
        // there land on the second. Playing then swaps the icon for the matching animation.
        tap(main.last);
        assertEquals(R.drawable.ic_sound_six, shownDrawable(main.play));
        tap(main.next);
        tap(main.next);
        assertEquals(R.drawable.ic_sound_two, shownDrawable(main.play));
        tap(main.play);
        assertEquals(R.drawable.two_play, shownDrawable(main.play));
        assertTrue(main.play.getDrawable() instanceof AnimationDrawable);
        assertEquals(sound(R.raw.cat_voice_3), shadowOf(main.mediaPlayer).getDataSource());
        assertTrue(main.mediaPlayer.isPlaying());
    }

    @Test
    public void freeToyOpensSinglePlayWithPositionAndCount() {
        // The saved count must travel in the intent unchanged.
        SettingsStore.saveInt(RuntimeEnvironment.getApplication(), "count", 4);
        MainActivity main = start();
        // Grid position 2 must arrive as currentPosition 3, so positions in the intent are one
        // higher than grid positions.
        main.gv.performItemClick(null, 2, 2);
        Dialog modeDialog = ShadowDialog.getLatestDialog();
        tap(modeDialog.findViewById(R.id.rlSingle));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SinglePlayActivity.class.getName(), started.intent.getComponent().getClassName());
        // 1000 is the request code for single play, and the mode dialog must close once a mode is
        // picked.
        assertEquals(1000, started.requestCode);
        assertEquals(3, started.intent.getIntExtra("currentPosition", -1));
        assertEquals(4, started.intent.getIntExtra("count", -1));
        assertFalse(modeDialog.isShowing());
    }

    /**
     * Taps a locked toy, which opens the subscribe screen, subscribes there and hands the result back.
     */
    private static SubscribeActivity subscribeFromLockedToy(MainActivity main, boolean storeAnswersPaid) {
        // Position 9 is a locked button, so the tap opens the subscribe screen with request code
        // 11 instead of the mode dialog.
        main.gv.performItemClick(null, 9, 9);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SubscribeActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(11, started.requestCode);
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class, started.intent).setup().get();
        // Sets what the store will report before the subscribe button is tapped. The subscribe
        // screen's result code is then delivered back to the main screen as its activity result.
        SubscriptionManager.sharedInstance.setSubscribed(storeAnswersPaid);
        tap(subscribe.findViewById(R.id.subscribe));
        shadowOf(main).receiveResult(started.intent, shadowOf(subscribe).getResultCode(), null);
        return subscribe;
    }

    @Test
    public void unpaidSubscriptionLeavesToysLocked() {
        MainActivity main = start();
        SubscribeActivity subscribe = subscribeFromLockedToy(main, false);
        // Unpaid: the subscribe screen stays open and reports RESULT_CANCELED, so nothing unlocks
        // and the banner stays visible.
        assertFalse(subscribe.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(subscribe).getResultCode());
        assertTrue(locked(main, 9));
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
    }

    @Test
    public void paidSubscriptionUnlocksEveryToyAndHidesTheAd() {
        MainActivity main = start();
        // Paid: the subscribe screen finishes, every lock disappears and the banner container is
        // hidden.
        assertTrue(subscribeFromLockedToy(main, true).isFinishing());
        for (int i = 0; i < 16; i++) {
            assertFalse(locked(main, i));
        }
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
    }

    @Test
    public void subscriberSeesNoLocks() {
        SubscriptionManager.sharedInstance.setSubscribed(true);
        MainActivity main = start();
        for (int i = 0; i < 16; i++) {
            assertFalse(locked(main, i));
        }
        // With no locks, position 9 behaves like a free toy and opens the mode dialog.
        main.gv.performItemClick(null, 9, 9);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsRowsStartTheirIntents() {
        MainActivity main = start();
        // Position 15, the last grid button, opens settings, also with request code 11.
        main.gv.performItemClick(null, 15, 15);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingAcivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(11, started.requestCode);

        SettingAcivity settings = Robolectric.buildActivity(SettingAcivity.class, started.intent).setup().get();
        idle();
        // Four rows in order: subscription, mail feedback, survey link and store rating.
        assertEquals(4, settings.recyclerView.getChildCount());

        tap(settings.recyclerView.getChildAt(0));
        ShadowActivity.IntentForResult vip = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SubscribeActivity.class.getName(), vip.intent.getComponent().getClassName());
        // A RESULT_OK from the subscribe screen must be passed on as the settings screen's own
        // result.
        shadowOf(settings).receiveResult(vip.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        tap(settings.recyclerView.getChildAt(1));
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // The mail row sends a sendto intent to a fixed mailto address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());

        tap(settings.recyclerView.getChildAt(2));
        Intent survey = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        assertEquals("https://www.wenjuan.in/s/SURVEY_ID/", survey.getDataString());

        tap(settings.recyclerView.getChildAt(3));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=com.lixiangdong.cattoy", rate.getDataString());

        // The back button must finish the settings screen.
        tap(settings.backButton);
        assertTrue(settings.isFinishing());
    }
}
