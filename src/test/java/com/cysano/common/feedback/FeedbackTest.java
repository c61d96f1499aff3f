/*
 * Drives the feedback flow end to end under Robolectric: the rating dialog, the form opened by a
 * negative answer, the submission to a local FeedbackServer, and the thank-you or failure outcome.
 * Each test launches DialogActivity, points FeedbackRequest at the test server's port, and taps
 * views. It then idles the main looper so posted work and dialog changes take effect before
 * asserting. The request reports back only after real time passes, so waits poll against a
 * ten-second wall-clock deadline, sleeping briefly and idling between checks. The server is
 * stopped after every test so no listener outlives it.
 */
package com.cysano.common.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cysano.common.feedback.dialog.FeedbackDialog;
import com.cysano.common.feedback.dialog.FeelDialog;
import com.cysano.common.feedback.dialog.PromptDialog;
import com.cysano.common.feedback.server.FeedbackServer;
import com.lixiangdong.cattoy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveren.netpowerapp.com.playcat.activity.DialogActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Upper bound in wall-clock milliseconds for each polling wait; reaching it fails the test
     * instead of hanging it.
     */
    private static final long TIMEOUT_MS = 10000;

    private FeedbackServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static void idle() {
        // Robolectric does not run posted main-thread work until the looper is idled, so every tap
        // and launch is followed by this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** DialogActivity sets the app's own feedback_url in onCreate; the test's server replaces it. */
    private static DialogActivity launchAgainst(int port) {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        idle();
        FeedbackRequest.setServerUrl("http://127.0.0.1:" + port + "/feedback");
        return activity;
    }

    private static Dialog openFeedbackForm() {
        // The activity must show the rating dialog on its own during launch. Tapping its negative
        // answer must close it and leave the form as the newest dialog.
        Dialog feel = ShadowDialog.getLatestDialog();
        assertTrue(feel instanceof FeelDialog);
        assertTrue(feel.isShowing());
        tap(feel.findViewById(R.id.tv_negative_feel));
        assertFalse(feel.isShowing());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof FeedbackDialog);
        assertTrue(form.isShowing());
        return form;
    }

    /** Runs main-looper work until the request has reported back (the progress bar hides again). */
    private static void awaitReport(Dialog form) throws InterruptedException {
        View progress = form.findViewById(R.id.pb_progress_bar);
        long wallEnd = System.currentTimeMillis() + TIMEOUT_MS;
        while (progress.getVisibility() == View.VISIBLE) {
            assertTrue("request did not report back", System.currentTimeMillis() < wallEnd);
            // Sleeping gives the request time to progress; idling then runs whatever it queued on
            // the main looper.
            Thread.sleep(10);
            idle();
        }
    }

    private static String typeInto(Dialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        // Returns the typed text so the caller can keep it as an expected value.
        return text;
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        server = new FeedbackServer(0);
        DialogActivity activity = launchAgainst(server.getPort());
        Dialog form = openFeedbackForm();

        ListView rows = (ListView) form.findViewById(R.id.lv_suggestion_list);
        // The form lists five suggestion rows. Rows 1 and 3 are ticked below, so their labels
        // become the first two expected suggestions.
        assertEquals(5, rows.getChildCount());
        List<String> expected = new ArrayList<>();
        for (int row : new int[]{1, 3}) {
            View line = rows.getChildAt(row);
            tap(line.findViewById(R.id.cb_suggestion_check));
            expected.add(((TextView) line.findViewById(R.id.tv_suggestion)).getText().toString());
        }
        // The ticked rows must be the ones labelled with these two resources, in list order.
        assertEquals(Arrays.asList(activity.getString(R.string.application_too_simple),
                activity.getString(R.string.interaction_not_reasonable)), expected);
        String other = typeInto(form, R.id.et_suggestion_edit, "More mice, please");
        // Free text is expected last, after the ticked rows, as the other-suggestion label, a
        // colon, then the typed text, e.g. label + ":" + "More mice, please".
        expected.add(activity.getString(R.string.other_suggestion) + ":" + other);
        String name = typeInto(form, R.id.et_user_name, "Tom");
        String contact = typeInto(form, R.id.et_user_contact, "tom@mail.example");

        // There is no idle after this click: the progress bar must already be visible as a direct
        // result of the click.
        form.findViewById(R.id.b_ti_jiao).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.pb_progress_bar).getVisibility());
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // Waits first for the server to record a body and then for the app to handle the reply,
        // because the two finish at different times.
        while (server.getSubmissions().isEmpty()) {
            assertTrue("server got nothing", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        awaitReport(form);

        assertEquals(1, server.getSubmissions().size());
        // Exactly one submission must arrive. Its JSON body carries userName, contact, and a
        // suggestions array whose order must match the ticked rows followed by the free text.
        JSONObject body = new JSONObject(server.getSubmissions().get(0));
        assertEquals(name, body.getString("userName"));
        assertEquals(contact, body.getString("contact"));
        JSONArray suggestions = body.getJSONArray("suggestions");
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < suggestions.length(); i++) {
            sent.add(suggestions.getString(i));
        }
        assertEquals(expected, sent);

        assertFalse(form.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog);
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.feedback_thanks),
                ((TextView) prompt.findViewById(R.id.tv_content_prompt)).getText().toString());
        // The activity stays open while the thank-you prompt shows and finishes only once the
        // prompt is dismissed.
        assertFalse(activity.isFinishing());
        tap(prompt.findViewById(R.id.iv_cancel_prompt));
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerKeepsFormOpenForRetry() throws Exception {
        // A server bound to port 0 takes a free port. Stopping it right away leaves a port where
        // nothing listens, so the request fails to connect.
        FeedbackServer gone = new FeedbackServer(0);
        int port = gone.getPort();
        gone.stop();
        DialogActivity activity = launchAgainst(port);
        Dialog form = openFeedbackForm();
        View cancel = form.findViewById(R.id.b_cancel);
        TextView submit = (TextView) form.findViewById(R.id.b_ti_jiao);
        // Cancel is hidden when the form first shows and appears only after a failure.
        assertEquals(View.GONE, cancel.getVisibility());

        submit.performClick();
        awaitReport(form);

        // After a failure the form stays open for another try: a toast reports the failure, cancel
        // appears, and the submit button shows the retry label.
        assertEquals(activity.getString(R.string.feedback_commit_faile), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(activity.getString(R.string.feedback_commit_again), submit.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feelButtonsRunTheirCallbackBeforeClosing() {
        // A plain host activity, so only the dialog's own behaviour is exercised.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final FeelDialog dialog = new FeelDialog(host);
        final List<String> seen = new ArrayList<>();
        dialog.setPositiveCallback(new FeedbackCallback() {
            @Override
            public void run() {
                // Recording isShowing inside the callback proves the callback runs while the
                // dialog is still up, before it is dismissed.
                seen.add("positive, showing " + dialog.isShowing());
            }
        });
        dialog.setNegativeCallback(new FeedbackCallback() {
            @Override
            public void run() {
                seen.add("negative, showing " + dialog.isShowing());
            }
        });
        dialog.show();
        idle();
        tap(dialog.findViewById(R.id.tv_positive_feel));
        assertFalse(dialog.isShowing());
        // The same dialog instance is shown again to test the second button.
        dialog.show();
        idle();
        tap(dialog.findViewById(R.id.tv_negative_feel));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("positive, showing true", "negative, showing true"), seen);
    }

    @Test
    public void likingTheAppOpensItsStorePage() {
        // No server is set up here because the positive answer sends nothing.
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        idle();
        Dialog feel = ShadowDialog.getLatestDialog();
        tap(feel.findViewById(R.id.tv_positive_feel));
        // Liking the app starts a view intent for the app's store page, then closes both the
        // dialog and the activity.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertNotNull(rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lixiangdong.cattoy", rate.getDataString());
        assertFalse(feel.isShowing());
        assertTrue(activity.isFinishing());
    }
}
