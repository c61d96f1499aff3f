/*
 * Builds a request through chained setters; submit then runs send on a new thread, and report
 * hands the outcome back through mainHandler. The server URL is static and shared by every
 * request, so it has to be set before submit. Any exception counts as a failure and is passed to
 * onFailure: one from building the body, one from connecting or writing, or the one thrown for a
 * non-2xx answer. A clean send runs onSuccess.
 */
package com.cysano.common.feedback;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a feedback form to the feedback server as JSON (userName, contact, suggestions), off the
 * main thread, and tells its listener the outcome on the main thread.
 */
public class FeedbackRequest {

    /**
     * Static, so every instance uses the same address; while it is unset, new URL in send throws
     * and the request fails.
     */
    private static String serverUrl;

    public interface FeedbackListener {
        void onSuccess();

        void onFailure(Exception exp);
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread
     * finished the send.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FeedbackListener listener;
    private String userName;
    private String contact;
    private List<String> suggestions = new ArrayList<String>();

    /**
     * Where every request is sent; the app sets it from its feedback_url setting.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    public FeedbackRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public FeedbackRequest setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public FeedbackRequest setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    /**
     * The worker thread sees the fields set before this call because starting a thread publishes
     * them; each call starts its own thread and sends again.
     */
    public void submit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                try {
                    send();
                } catch (Exception e) {
                    failure = e;
                }
                report(failure);
            }
        }).start();
    }

    private void send() throws IOException, JSONException {
        JSONObject body = new JSONObject();
        // JSONObject.put with a null value drops the key, so a null userName or contact is left
        // out of the body.
        body.put("userName", userName);
        body.put("contact", contact);
        body.put("suggestions", new JSONArray(suggestions));

        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 204 / 100 is 2 and passes, while 302 /
            // 100 is 3 and 404 / 100 is 4, which throw.
            if (code / 100 != 2) {
                throw new IOException("feedback server answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void report(final Exception failure) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the posted task runs, so one set after submit is still
                // told; with none set, the outcome is dropped.
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(failure);
                }
            }
        });
    }
}
