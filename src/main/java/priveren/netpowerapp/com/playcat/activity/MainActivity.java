/*
 * Drives the app's main screen: onCreate binds the views, then initData fills the sound list, the
 * sixteen-entry button grid and the banner before initListeners wires the grid and the three sound
 * controls. A grid tap picks a play position and opens a mode dialog. That dialog either starts
 * single play for a result, or posts a sticky PositionEvent and starts the Bluetooth discoverable
 * and device-picking flow, whose outcomes return through onActivityResult. Every sound tap funnels
 * into onClick, which shares one MediaPlayer, selectedKey and currentIndex with the toggle, next
 * and previous buttons. Connection state from the shared BluetoothConnection arrives in onMessage,
 * which either shows a retry dialog or moves on to SelectDeviceActivity.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import priveren.netpowerapp.com.playcat.BluetoothConnection;
import priveren.netpowerapp.com.playcat.PositionEvent;
import priveren.netpowerapp.com.playcat.SettingsStore;
import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.adapter.CatButtonAdapter;
import priveren.netpowerapp.com.playcat.model.ButtonItem;

import com.jaeger.library.StatusBarUtil;
import com.cysano.billing.subscription.SubscriptionManager;
import com.cysano.common.base.BaseActivity;
import com.lixiangdong.cattoy.R;
import com.recker.flybanner.FlyBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen: a grid of toy buttons that open single-play or Bluetooth two-device play, a row of
 * six sound thumbnails played through one MediaPlayer, and a promo banner. It also receives
 * Bluetooth connection state messages through onMessage.
 */
public class MainActivity extends BaseActivity implements BluetoothConnection.ConnectionListener {

    @BindView(R.id.HSV)
    HorizontalScrollView HSV;
    @BindView(R.id.hsIv1)
    ImageView hsIv1;
    @BindView(R.id.hsIv2)
    ImageView hsIv2;
    @BindView(R.id.hsIv3)
    ImageView hsIv3;
    @BindView(R.id.hsIv4)
    ImageView hsIv4;
    @BindView(R.id.hsIv5)
    ImageView hsIv5;
    @BindView(R.id.hsIv6)
    ImageView hsIv6;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.rlRemind)
    RelativeLayout rlRemind;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.last)
    ImageView last;
    @BindView(R.id.recker_ad_banner)
    FlyBanner recker_ad_banner;

    /**
     * One player shared by all sound taps; playVoice replaces it with a new instance on each play,
     * while onPause and stopPlayer only stop and reset it.
     */
    MediaPlayer mediaPlayer;
    String[] hsIvNames;
    /**
     * Filled in initData after binding, in the same order as voiceIds, so index n is the thumbnail
     * whose tap plays voiceIds.get(n); the play button indexes it with currentIndex.
     */
    ImageView[] hsIvViews;
    int[] buttonIcons;
    int[] soundIcons;
    /**
     * One entry per buttonIcons element; the adapter is built on this same list, so flipping
     * locked and calling notifyDataSetChanged updates the grid in place.
     */
    List<ButtonItem> buttons = new ArrayList<ButtonItem>();
    CatButtonAdapter adapter;
    /**
     * Key of the previous thumbnail tap; togglePlay compares against it before onClick overwrites
     * it, which is how a second tap on the same thumbnail can stop playback.
     */
    String selectedKey = "";
    String lastSelectedKey = "";
    /**
     * Value sent to the chosen play mode; the grid listener derives it from the tapped position
     * rather than copying it.
     */
    int selectedPosition = 0;

    LinearLayout bannerContainer;

    /**
     * 声音文件
     */
    List<Integer> voiceIds = new ArrayList<Integer>();

    /**
     * 蓝牙管理类
     */
    private BluetoothAdapter bluetoothAdapter = null;

    private String connectedDeviceName = null;

    /**
     * Current thumbnail index from 0 to 5, moved with wrap-around by next and last, and used by
     * play and resetPlayIcon to pick icons and the thumbnail to trigger.
     */
    int currentIndex = 0;

    /**
     * Animated icons, one per thumbnail; the play listener casts the shown drawable to
     * AnimationDrawable, so each entry has to resolve to one or the cast throws.
     */
    int[] playIcons = {R.drawable.one_play, R.drawable.two_play, R.drawable.three_play,
            R.drawable.four_play, R.drawable.five_play, R.drawable.six_play};

    private String[] adUrls = {"https://union-click.jd.com/jdc?e=0&p=AyIEZRprFDJWWA1FBCVbV0IUEEULW0taHVwDVB1JUkpJBUkyelQeelNJfXlkDAE7Z2FVUQVIHkBFYgtZdVgUAhsbVBlHFAEDB1UQWxQJFwFlG1sTAhUDVxteHDISBlQaXxYAEAVWK2sVByJGOxxcEgMbN1UbUxYLEA9UGV8lAhYHXRNcFAEXAVQTUiUFItHZu4%2BdscSR9czgpDIiAFIcWhwyIjdlGGsW&t=W1dCFBBFC1tLWh1cA1QdSVJKSQVJ",
            "https://union-click.jd.com/jdc?e=0&p=AyIEZRprFDJWWA1FBCVbV0IUEEULXkJaCAQAQB1AWQkFA0pXRk5JHFoQBxMHSkIeSV8iewp%2FJmEEdkAwcxNIcgx0DXAzDwUSQVkXNRYDEg5JGlkJAxEWVRtQFQAZAlUrWxUEEgBRGVsQCyIHVBpaEQEQBVcYayUCFzcUdVwVAhYAVCtbFQoRDlcTWhcGIgdRG1MdBRMCVhtSEQEiAGXN17XWmrSDjfvCuaM3ZRxbFQYVBmUrayUBIgQ%3D&t=W1dCFBBFC15CWggEAEAdQFkJBQNKV0ZOSRxaEAcTB0pCHklf",
            "https://union-click.jd.com/jdc?e=0&p=AyIEZRprFDJWWA1FBCVbV0IUEEULXkJaCAQAQB1AWQkFA0pXRk5JG14XAxcPSkIeSV8ieQhjAhBqYHQ2bj1RZFNPBhhbYGRVZ1kXNRYDEg5JGlkJAxEWVRtQFQYZA1IrWxUEEgBRGVsQCyIHVBpaEQEQBVcYayUCFzcUdVsXChYFXStbFQoRDlcTWhcGIgdRG1MdBRMDURxTFAUiAGXN17XWmrSDjfvCuaM3ZRtZHQYQD2UrayUBIgQ%3D&t=W1dCFBBFC15CWggEAEAdQFkJBQNKV0ZOSRteFwMXD0pCHklf",
            "https://union-click.jd.com/jdc?e=0&p=AyIEZRprFDJWWA1FBCVbV0IUEEULXkJaCAQAQB1AWQkFA0pXRk5JH1ITARAOSkIeSV8iAwhvRXBicWw2cDlpHEtvLmheXQEId1kXNRYDEg5JGlkJAxEWVRtQFQQZBFQrWxUEEgBRGVsQCyIHVBpaEQEQBVcYayUCFzcUdV8dBhcBUStbFQoRDlcTWhcGIgdRG1MdBRMAUBpaHQAiAGXN17XWmrSDjfvCuaM3ZR9TEQcUA2UrayUBIgQ%3D&t=W1dCFBBFC15CWggEAEAdQFkJBQNKV0ZOSR9SEwEQDkpCHklf"};

    /**
     * Set only when the play button is tapped; a thumbnail tapped before that plays without it.
     */
    AnimationDrawable animation;

    /**
     * Both animation helpers do nothing until the play button has stored a drawable in animation.
     */
    private void startAnimation() {
        if (animation != null) {
            animation.start();
        }
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.stop();
        }
    }

    /**
     * Must run after ButterKnife.bind, because hsIvViews captures the bound ImageViews and
     * initAdapter attaches to the bound grid.
     */
    private void initData() {

        hsIvNames = new String[]{"hsIv1", "hsIv2", "hsIv3", "hsIv4",
                "hsIv5", "hsIv6"};
        hsIvViews = new ImageView[]{hsIv1, hsIv2, hsIv3, hsIv4, hsIv5, hsIv6};

        // Position in this list is the soundId index that onClick passes, so hsIv1 plays the first
        // entry and hsIv6 the last.
        voiceIds = new ArrayList<Integer>();
        voiceIds.add(R.raw.cat_voice_5);
        voiceIds.add(R.raw.cat_voice_3);
        voiceIds.add(R.raw.cat_voice_1);
        voiceIds.add(R.raw.cat_voice_2);
        voiceIds.add(R.raw.cat_voice_4);
        voiceIds.add(R.raw.action_voice);

        // Sixteen icons; the last is the settings entry, and its index buttonIcons.length - 1 (15)
        // is the position the grid listener treats as settings.
        buttonIcons = new int[]{R.drawable.ic_icon_buttom_one,
                R.drawable.ic_icon_buttom_two, R.drawable.ic_icon_buttom_four,
                R.drawable.ic_icon_buttom_five, R.drawable.ic_icon_buttom_six,
                R.drawable.ic_icon_buttom_thrteen,
                R.drawable.ic_icon_buttom_fifteen,
                R.drawable.ic_icon_buttom_sixteen,
                R.drawable.ic_icon_buttom_seven,
                R.drawable.ic_icon_buttom_eight,
                R.drawable.ic_icon_buttom_nine,
                R.drawable.ic_icon_buttom_ten,
                R.drawable.ic_icon_buttom_eleven,
                R.drawable.ic_icon_buttom_twelve,
                R.drawable.ic_icon_buttom_fourteen,
                R.drawable.set};

        for (int i = 0; i < buttonIcons.length; i++) {

            ButtonItem buttonItem;


            // Subscribers get every button unlocked.
            if (SubscriptionManager.sharedInstance.isSubscribed(MainActivity.this)) {

                buttonItem = new ButtonItem(buttonIcons[i], false);
            } else {

                // items after the eighth (except settings) are locked for free users
                if (i > 7 && i < buttonIcons.length - 1) {
                    // This locks indices 8 through 14; index 15, the settings icon, fails i < 15
                    // and stays open.
                    buttonItem = new ButtonItem(buttonIcons[i], true);
                } else {
                    buttonItem = new ButtonItem(buttonIcons[i], false);
                }
            }
            buttons.add(buttonItem);
        }


        soundIcons = new int[]{R.drawable.ic_sound_one,
                R.drawable.ic_sound_two, R.drawable.ic_sound_three,
                R.drawable.ic_sound_four, R.drawable.ic_sound_five,
                R.drawable.ic_sound_six};

        // The adapter and banner are set up only after the lists they read are complete.
        initAdapter();
        initAdBanner();
    }

    private void initAdBanner() {

        List<Integer> imageUrls = new ArrayList<>();
        imageUrls.add(R.drawable.home_banner_3);
        imageUrls.add(R.drawable.home_banner_4);

        // Both slides are local drawables, and a tap on either slide opens the subscription screen
        // whatever its position.
        recker_ad_banner.setImages(imageUrls);
        recker_ad_banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(MainActivity.this, SubscribeActivity.class));
            }
        });
    }

    private void initAdapter() {
        adapter = new CatButtonAdapter(this, buttons);
        gv.setAdapter(adapter);
    }

    /**
     * The field keeps pointing at the released instance; the callers that play again follow this
     * with playVoice, which assigns a new player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * stop followed by reset returns the player to its idle state without releasing it, so the
     * listeners set in onClick stay attached.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    /**
     * Without an adapter the activity closes. When the device is not already connectable and
     * discoverable, it asks for 300 seconds of discoverability under request 10, and device
     * picking waits for that result; otherwise it opens the device list under request 1 at once
     * and shows the waiting banner.
     */
    private void connectBluetooth() {

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            LinkOpener.showToast(MainActivity.this, "Bluetooth is not available", 1000L);
            finish();
            return;
        }

        if (bluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivityForResult(discoverableIntent, 10);
        } else {
            startActivityForResult(new Intent(MainActivity.this, DeviceListActivity.class), 1);

            tvRemind.setText(R.string.waiting_connect);
            rlRemind.setVisibility(View.VISIBLE);
        }
    }

    AlertDialog dialog;

    /**
     * Any earlier dialog is dismissed first, so repeated state messages leave a single dialog
     * open; Retry restarts connectBluetooth and Cancel only closes it.
     */
    private void showConnectFailedDialog() {

        if (dialog != null) {
            dialog.dismiss();
        }

        rlRemind.setVisibility(View.GONE);

        dialog = new AlertDialog.Builder(MainActivity.this)
                .setTitle("")
                .setMessage(R.string.connection_failed)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        connectBluetooth();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();

        dialog.show();


        retryCount = 0;

        // The colours are set after show() because AlertDialog creates its buttons during show,
        // and before that getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    Intent lastIntent;

    /**
     * Expects the extras that DeviceListActivity returns under EXTRA_DEVICE_ADDRESS. The intent is
     * kept in lastIntent, and the connection is handed to the shared BluetoothConnection with the
     * secure flag chosen by the request code.
     */
    private void connectDevice(Intent data, boolean secure) {

        lastIntent = data;

        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device != null) {
            BluetoothConnection.getInstance().connect(device, secure);
        }
    }


    /**
     * Runs before onClick updates selectedKey. Tapping the thumbnail already selected stops
     * playback, the animation and the icon if a sound is playing, or restarts the sound if not;
     * tapping a different thumbnail starts its sound fresh.
     */
    private void togglePlay(String tag, ImageView image, int soundId) {

        if (isSelectedKey(tag)) {

            if (mediaPlayer.isPlaying()) {
                stopPlayer();
                stopAnimation();
                resetPlayIcon();
            } else {
                // 点击图片start播放
                releasePlayer();

                playVoice(soundId);

                startAnimation();
            }
        } else {
            releasePlayer();

            playVoice(soundId);
            startAnimation();
        }

    }

    private boolean isSelectedKey(String key) {

        return selectedKey.equals(key);
    }

    /**
     * index selects from voiceIds (0 to 5); MediaPlayer.create returns a player that is already
     * prepared, so start can follow directly.
     */
    private void playVoice(int index) {

        releasePlayer();

        mediaPlayer = MediaPlayer.create(this, voiceIds.get(index));
        mediaPlayer.start();
    }

    private void initListeners() {

        // Position mapping with buttons.size() of 16: position 15 opens settings; positions 2 to 7
        // become position + 1, so position 2 sends 3; positions 8 to 14 do the same for
        // subscribers and open the subscription screen for others; positions 0 and 1 pass through
        // unchanged. Settings and subscribe share request 11.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                adapter.notifyDataSetChanged();

                if (position == buttons.size() - 1) {

                    Intent in = new Intent(MainActivity.this, SettingAcivity.class);
                    startActivityForResult(in, 11);

                } else if (position > 1 && position <= 7) {
                    Log.i("666666", "2");

                    selectedPosition = position + 1;
                    showModeDialog();

                    stopPlayer();
                } else if (position > 7 && position < 15) {

                    if (SubscriptionManager.sharedInstance.isSubscribed(MainActivity.this)) {
                        selectedPosition = position + 1;
                        showModeDialog();

                        stopPlayer();

                    } else {
                        Intent in = new Intent(MainActivity.this, SubscribeActivity.class);
                        startActivityForResult(in, 11);
                    }

                } else {
                    Log.i("666666", "1");

                    selectedPosition = position;
                    showModeDialog();

                    stopPlayer();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                // Wraps after the last sound icon: from 5 the increment gives 6, which resets to
                // 0.
                currentIndex++;

                if (currentIndex > soundIcons.length - 1) {
                    currentIndex = 0;
                }

                play.setImageResource(soundIcons[currentIndex % soundIcons.length]);

            }
        });

        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                // Swaps in the animated icon for currentIndex and keeps its drawable so the
                // animation helpers can drive it, then replays that thumbnail's tap so playback
                // follows the same togglePlay path.
                play.setImageResource(playIcons[currentIndex % playIcons.length]);
                animation = (AnimationDrawable) play.getDrawable();
                MainActivity.this.onClick(hsIvViews[currentIndex % hsIvViews.length]);
            }
        });

        last.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {

                // Wraps below zero to 5, the last thumbnail index, mirroring next.
                currentIndex--;

                if (currentIndex < 0) {
                    currentIndex = hsIvViews.length - 1;
                }
                play.setImageResource(soundIcons[currentIndex % soundIcons.length]);
            }
        });
    }

    /**
     * Builds a new full-width, centred dialog from activity_select_mode for each grid choice; both
     * option handlers read selectedPosition at tap time.
     */
    private void showModeDialog() {

        final Dialog popup = new Dialog(this, R.style.Theme_Light_Dialog);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_select_mode, null);

        Window window = popup.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.alpha = 1f;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);
        popup.setContentView(view);
        popup.show();

        RelativeLayout rlSingle = (RelativeLayout) view
                .findViewById(R.id.rlSingle);

        RelativeLayout rlDouble = (RelativeLayout) view
                .findViewById(R.id.rlDouble);

        rlSingle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,
                        SinglePlayActivity.class);
                intent.putExtra("currentPosition", selectedPosition);

                // The count setting is re-read at tap time, so SinglePlayActivity receives the
                // currently stored value, or 0 when none is stored.
                playCount = (Integer) SettingsStore.get(MainActivity.this, "count", 0);

                intent.putExtra("count", playCount);

                startActivityForResult(intent, 1000);

                popup.dismiss();

                rlRemind.setVisibility(View.GONE);
            }
        });

        rlDouble.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Posted sticky, so a subscriber that registers after this post still receives the
                // latest position.
                EventBus.getDefault().postSticky(new PositionEvent(selectedPosition));

                popup.dismiss();

                rlRemind.setVisibility(View.GONE);


                connectBluetooth();
            }
        });

    }

    /**
     * Returning true marks the error as handled, so the completion listener is not called for it.
     */
    private void setErrorListener() {
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("main", "播放错误");
                mediaPlayer.release();
                return true;
            }
        });
    }


    /**
     * Restores the static icon when a sound ends, so the play button stops showing the animation.
     */
    private void setCompletionListener() {

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {
                stopAnimation();
                resetPlayIcon();
            }
        });
    }

    private void resetPlayIcon() {
        play.setImageResource(soundIcons[currentIndex % soundIcons.length]);
    }

    /**
     * Looked up lazily on the first call; for subscribers it is hidden on every call before it is
     * returned.
     */
    @Override
    protected ViewGroup getBannerViewContainer() {
        if (bannerContainer == null) {
            bannerContainer = (LinearLayout) findViewById(R.id.bannerViewContainer);
        }

        if (SubscriptionManager.sharedInstance.isSubscribed(this)) {
            bannerContainer.setVisibility(View.GONE); //Buy wanzheng ban bu xianshi
        }
        return bannerContainer;
    }

    private int playCount;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    connectDevice(data, true);
                }
                break;
            case 2:
                // Same as request 1 but connects without the secure flag.
                if (resultCode == Activity.RESULT_OK) {
                    connectDevice(data, false);
                }
                break;
            case 3:
                // When the request to enable Bluetooth returns
                if (resultCode != Activity.RESULT_OK) {
                    Log.d("main", "BT not enabled");
                    LinkOpener.showToast(MainActivity.this, String.valueOf(R.string.bt_not_enabled_leaving), 1000L);
                    finish();
                }
                break;
            case 10:
                // the discoverable request returns the granted duration on success
                if (resultCode == 300) {
                    startActivityForResult(new Intent(MainActivity.this, DeviceListActivity.class), 1);
                }
                break;
            // Shared by the settings and subscription screens; an OK result unlocks every button
            // and hides the banner container if it has already been looked up.
            case 11:

                if (resultCode == Activity.RESULT_OK) {

                    for (int i = 0; i < buttons.size(); i++) {
                        buttons.get(i).locked = false;
                    }

                    adapter.notifyDataSetChanged();

                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }


                break;

            // Runs after single play returns: it reloads the count, and for non-subscribers
            // nextInt(4) yields 0 to 3, so only a draw of 3 opens DialogActivity.
            case 1000:
                playCount = (Integer) SettingsStore.get(MainActivity.this, "count", 0);

                Random random = new Random();
                if (!SubscriptionManager.sharedInstance.isSubscribed(MainActivity.this)) {  //free users: 25%
                    int draw = random.nextInt(4);
                    Log.i("suiji", "" + draw);
                    if (draw == 3) {
                        startActivity(new Intent(MainActivity.this, DialogActivity.class));
                    }
                }
                break;
        }
    }


    /**
     * Receives thumbnail taps from the binding class and from the play button. Each case calls
     * togglePlay before storing selectedKey, so togglePlay compares against the previous tap; the
     * listeners are attached afterwards because togglePlay may have created a new MediaPlayer.
     */
    @OnClick({R.id.hsIv1, R.id.hsIv2, R.id.hsIv3, R.id.hsIv4, R.id.hsIv5,
            R.id.hsIv6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hsIv1:

                togglePlay("hsIv1", hsIv1, 0);
                selectedKey = "hsIv1";

                break;
            case R.id.hsIv2:

                togglePlay("hsIv2", hsIv2, 1);
                selectedKey = "hsIv2";

                break;
            case R.id.hsIv3:

                togglePlay("hsIv3", hsIv3, 2);
                selectedKey = "hsIv3";

                break;
            case R.id.hsIv4:

                togglePlay("hsIv4", hsIv4, 3);
                selectedKey = "hsIv4";

                break;
            case R.id.hsIv5:

                togglePlay("hsIv5", hsIv5, 4);

                selectedKey = "hsIv5";

                break;
            case R.id.hsIv6:

                togglePlay("hsIv6", hsIv6, 5);

                selectedKey = "hsIv6";

                break;
        }

        lastSelectedKey = selectedKey;


        setCompletionListener();

        setErrorListener();
    }

    int retryCount = 0;

    /**
     * Receives messages from the Bluetooth connection.
     *
     * @param msg the message
     */
    @Override
    public void onMessage(Message msg) {

        // A what of 1 carries a BluetoothConnection state in arg1. LISTEN and NONE both lead to
        // the failure dialog, which is posted through runOnUiThread so it is built on the UI
        // thread whichever thread delivers the message.
        switch (msg.what) {
            case 1:
                switch (msg.arg1) {
                    case BluetoothConnection.STATE_CONNECTED:
                        Log.e("main", "STATE_CONNECTED");
                        break;
                    case BluetoothConnection.STATE_CONNECTING:
                        Log.e("main", "STATE_CONNECTING");
                        break;
                    case BluetoothConnection.STATE_LISTEN:
                    case BluetoothConnection.STATE_NONE:

                        Log.e("main", "STATE_NONE");


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showConnectFailedDialog();
                            }
                        });

                        break;
                }
                break;

            // A what of 4 carries the peer's name under device_name. The banner, toast and dialog
            // dismissal run through runOnUiThread, and SelectDeviceActivity is started right
            // after.
            case 4:

                // save the connected device's name
                connectedDeviceName = msg.getData().getString("device_name");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlRemind.setVisibility(View.GONE);
                        LinkOpener.showToast(MainActivity.this, "Connected to "
                                + connectedDeviceName, 1000L);

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                startActivity(new Intent(this, SelectDeviceActivity.class));

                break;
        }
    }


    /**
     * The content view must exist before ButterKnife.bind, and binding must happen before
     * initData; the activity registers with the shared connection last, so onMessage can start
     * arriving.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.stateBarColor));

        ButterKnife.bind(this);

        initData();
        initListeners();

        BluetoothConnection.getInstance().addListener(this);
    }


    /**
     * Stops the shared connection and unregisters before releasing the player and closing the
     * dialog.
     */
    @Override
    protected void onDestroy() {

        BluetoothConnection.getInstance().stop();
        BluetoothConnection.getInstance().removeListener(this);
        releasePlayer();
        resetPlayIcon();
        stopAnimation();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Leaving the screen hides the waiting banner, silences playback and restores the static icon.
     */
    @Override
    protected void onPause() {
        rlRemind.setVisibility(View.GONE);
        resetPlayIcon();
        stopAnimation();
        stopPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
