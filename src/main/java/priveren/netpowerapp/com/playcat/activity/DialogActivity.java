/*
 * Opens the feel dialog first. Its negative button opens the feedback form, and sending the form
 * opens a thank-you prompt. show counts each dialog it opens and lowers the count when one is
 * dismissed, so the activity stays open while any of them is still undismissed.
 */
package priveren.netpowerapp.com.playcat.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import priveren.netpowerapp.com.playcat.LinkOpener;

import com.cysano.common.feedback.FeedbackCallback;
import com.cysano.common.feedback.FeedbackRequest;
import com.cysano.common.feedback.dialog.FeedbackDialog;
import com.cysano.common.feedback.dialog.FeelDialog;
import com.cysano.common.feedback.dialog.PromptDialog;
import com.lixiangdong.cattoy.R;

/**
 * Shows the rating and feedback dialogs over the main screen: a user who likes the app is sent to
 * rate it, one who does not gets the feedback form, and a sent form is thanked. It finishes when
 * its last dialog closes.
 */
public class DialogActivity extends AppCompatActivity {

    private int openDialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any dialog is shown, because FeedbackRequest reads this shared static URL
        // only when it sends.
        FeedbackRequest.setServerUrl(getString(R.string.feedback_url));

        FeelDialog feelDialog = new FeelDialog(this);
        feelDialog.setContent(getString(R.string.feel_content));
        feelDialog.setPositiveText(getString(R.string.feel_positive));
        feelDialog.setNegativeText(getString(R.string.feel_negative));
        feelDialog.setPositiveCallback(new FeedbackCallback() {
            @Override
            public void run() {
                LinkOpener.rateApp(DialogActivity.this);
            }
        });
        feelDialog.setNegativeCallback(new FeedbackCallback() {
            @Override
            public void run() {
                FeedbackDialog feedbackDialog = new FeedbackDialog(DialogActivity.this);
                feedbackDialog.setSubmitCallback(new FeedbackCallback() {
                    @Override
                    public void run() {
                        PromptDialog promptDialog = new PromptDialog(DialogActivity.this);
                        promptDialog.setContent(getString(R.string.feedback_thanks));
                        show(promptDialog);
                    }
                });
                show(feedbackDialog);
            }
        });
        show(feelDialog);
    }

    private void show(Dialog dialog) {
        // Counted before the dialog shows, so a follow-up opened from an earlier dialog's button
        // keeps the count above zero when the earlier one is dismissed after it: 1, up to 2, back
        // to 1.
        openDialogs++;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Pre-decrement: the dismissal that brings the count from 1 to 0 ends the
                // activity.
                if (--openDialogs == 0) {
                    finish();
                }
            }
        });
        dialog.show();
    }
}
