package priveren.netpowerapp.com.playcat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Helpers the screens share: the screen size, a guard against quick repeated taps, short toasts,
 * the links and apps the app opens, and the bytes of the commands sent between the phones.
 */
public class LinkOpener {

    /**
     * A tap within this many milliseconds of the last allowed one is refused.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Starting one interval back allows the very first tap: at 300 ms after boot, 300 - (-1000) =
     * 1300 is at least 1000.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Synchronized so that two taps arriving on different threads cannot both pass.
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (a restarted device) never blocks a tap.
        if (now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL) {
            // For example, if the last allowed tap was at 5000, a tap at 5400 is refused and one
            // at 6000 is allowed.
            return false;
        }
        // Only allowed taps move the window, so refused taps do not extend it.
        lastClickTime = now;
        return true;
    }

    /**
     * Shows text for about duration milliseconds.
     */
    public static void showToast(Context context, String text, long duration) {
        // LENGTH_LONG caps the time shown, so the cancel below can shorten it but never make it
        // longer.
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }

    public static void sendEmail(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the app's own page in the app store.
     */
    public static void rateApp(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * If no app handles the intent, that is logged and ignored.
     */
    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("LinkOpener", "nothing opens " + intent.getData(), e);
        }
    }

    /**
     * Returns null if writing fails, e.g. for an object that is not Serializable, since
     * NotSerializableException is an IOException.
     */
    public static byte[] serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffer, so reading the bytes before this could
            // miss the end.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            Log.e("LinkOpener", "serialize failed", e);
            return null;
        }
    }

    /**
     * The object the bytes hold, or null for bytes that hold none.
     */
    public static Object deserialize(byte[] bytes) {
        // Truncated or foreign bytes throw here, and the caller then gets null.
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e("LinkOpener", "deserialize failed", e);
            return null;
        }
    }
}
