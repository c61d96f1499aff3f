/*
 * Shows a feedback form with a checklist of suggestions, a free-text box, name and contact fields,
 * and submit and cancel buttons, and sends what the user entered through FeedbackRequest. onCreate
 * builds suggestionItems from defaultSuggestions before wiring the views. When no suggestions were
 * given, it uses a built-in list of five strings instead. So setDefaultSuggestions only takes
 * effect if it is called before the dialog is first created. Rows toggle the checked flag of their
 * Suggestion, and submitFeedback collects the checked texts plus the free text into one request.
 * The submitting flag and the progress bar bracket each request, and a success runs the optional
 * callback and closes the dialog.
 */
package com.cysano.common.feedback.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cysano.common.feedback.FeedbackCallback;
import com.cysano.common.feedback.FeedbackRequest;
import com.lixiangdong.cattoy.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends android.support.v7.app.AppCompatDialog {

    private static final String tag = FeedbackDialog.class.getSimpleName();
    private ListView suggestionList;
    private EditText suggestionEdit;
    private EditText userContact;
    private EditText userName;
    private Button submitButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    /**
     * Runs after a successful submit, just before the dialog closes; may stay null.
     */
    private FeedbackCallback submitCallback;
    /**
     * One entry per suggestion string, rebuilt by populateItems; the adapter and submitFeedback
     * both read this field.
     */
    private List<Suggestion> suggestionItems = new ArrayList<Suggestion>();
    private boolean submitting = false;//是否正在提交
    /**
     * Kept for string lookups and for the failure toast.
     */
    private Context context;
    /**
     * Caller-supplied labels; when null or empty, populateItems replaces them with the list from
     * createDefaultSuggestions.
     */
    private List<String> defaultSuggestions;


    public void setSubmitCallback(FeedbackCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    public void setDefaultSuggestions(List<String> defaultSuggestions) {
        this.defaultSuggestions = defaultSuggestions;
    }

    public FeedbackDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_layout);
        try{
            // Removes the window's own background so only the layout is drawn; a failure is
            // printed and creation continues.
            getWindow().setBackgroundDrawable(null);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Clearing this flag lets the dialog window interact with the input method, so the text
        // fields can bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Builds the rows before initViews attaches the adapter that reads them.
        populateItems();
        initViews();
    }

    private void initViews() {
        suggestionEdit = (EditText) findViewById(R.id.et_suggestion_edit);
        userContact = (EditText) findViewById(R.id.et_user_contact);
        userName = (EditText) findViewById(R.id.et_user_name);

        submitButton = (Button) findViewById(R.id.b_ti_jiao);
        submitButton.setOnClickListener(clickListener);
        cancelButton = (Button) findViewById(R.id.b_cancel);
        cancelButton.setOnClickListener(clickListener);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress_bar);
        suggestionList = (ListView) findViewById(R.id.lv_suggestion_list);
        suggestionList.setAdapter(adapter);
    }

    private void populateItems() {
        // Example: null or an empty list both fall back to the five built-in strings, while a
        // caller list of two strings gives two rows.
        if (defaultSuggestions==null || defaultSuggestions.size() == 0) {
           defaultSuggestions = createDefaultSuggestions();
        }
        // Replaces any previous list, so every row starts unchecked.
        suggestionItems = new ArrayList<Suggestion>();
        for (String suggestion : defaultSuggestions) {
            Suggestion suggestionItem = new Suggestion();
            suggestionItem.text = suggestion;
            suggestionItem.checked=false;
            suggestionItems.add(suggestionItem);
        }
    }

    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return suggestionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return suggestionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            SuggestionHolder holder = null;
            // Rows are recycled: only a new row inflates the layout and stores its views in a
            // holder tagged on it, and a recycled row reuses that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.suggestion_item, null);
                holder = new SuggestionHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tv_suggestion);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_suggestion_check);
                convertView.setTag(holder);

            } else {
                holder = (SuggestionHolder) convertView.getTag();
            }

            final Suggestion item = (Suggestion) getItem(position);
            holder.textView.setText(item.text);
            final SuggestionHolder finalHolder = holder;
            // The listener is replaced on every bind, so it writes to the Suggestion now shown; it
            // is set before setChecked below so that call updates the current item, not the one
            // the row showed before.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                    Log.d(tag, "item.isSelected:" + isChecked);
                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label flips the flag and mirrors it on the box, which also fires
                    // the checked listener with the same value.
                    item.checked=!item.checked;
                    finalHolder.checkBox.setChecked(item.checked);
                }
            });
            // Restores this item's state, since a recycled box still shows the previous row's
            // check.
            holder.checkBox.setChecked(item.checked);
            return convertView;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compared by identity with the two buttons that initViews registered this listener
            // on.
            if (v == submitButton) {
                submitFeedback();
            } else if (v == cancelButton) {
                dismiss();
            }
        }
    };

    private void submitFeedback() {
        // Ignores taps while a request is in flight, so repeated taps send no second request until
        // a callback clears the flag.
        if (submitting) {
            return;
        }
        submitting = true;
        progressBar.setVisibility(View.VISIBLE);
        FeedbackRequest request = new FeedbackRequest();
        request.setListener(new FeedbackRequest.FeedbackListener() {
            @Override
            public void onSuccess() {
                submitting = false;
                progressBar.setVisibility(View.GONE);
                if (submitCallback!=null){
                    submitCallback.run();
                }
                dismiss();
            }

            @Override
            public void onFailure(Exception exp) {
                // On failure the dialog stays open with the entered data, shows the cancel button
                // and relabels submit with the retry text.
                Toast toast = Toast.makeText(context, context.getString(R.string.feedback_commit_faile), Toast.LENGTH_SHORT);
                toast.show();
                submitting = false;
                progressBar.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                submitButton.setText(context.getString(R.string.feedback_commit_again));
            }
        });
        String userNameText = userName.getText().toString();
        String userContactText = userContact.getText().toString();

        // Example: with the first and third of five rows checked and "slow" typed, the list is the
        // first text, the third text, then the other-suggestion label, ":" and "slow".
        List<String> suggestions = new ArrayList<String>();
        for (Suggestion item : suggestionItems) {
            if (item.checked){
                suggestions.add(item.text);
            }
        }
        // Appended on every submit, even when the box is empty, so the list always holds at least
        // this entry.
        suggestions.add(context.getString(R.string.other_suggestion) + ":" + suggestionEdit.getText().toString());
        request.setUserName(userNameText).
                setContact(userContactText).
                setSuggestions(suggestions).submit();
    }


    /**
     * Built-in labels used when no defaults were supplied; their order here is the row order.
     */
    private List<String> createDefaultSuggestions() {
        List<String> suggestions = new ArrayList<String>();
        suggestions.add(context.getString(R.string.ad_too_more));
        suggestions.add(context.getString(R.string.application_too_simple));
        suggestions.add(context.getString(R.string.rough_interface_design));
        suggestions.add(context.getString(R.string.interaction_not_reasonable));
        suggestions.add(context.getString(R.string.not_easy_to_use));
        return suggestions;
    }

    /**
     * Caches a row's views so a recycled row skips findViewById.
     */
    private static class SuggestionHolder {
        public TextView textView;
        public CheckBox checkBox;
    }

    /**
     * A label with its check state; the state lives here rather than in the view because rows are
     * recycled.
     */
    private class Suggestion {
        public String text;
        public boolean checked=false;
    }

}
