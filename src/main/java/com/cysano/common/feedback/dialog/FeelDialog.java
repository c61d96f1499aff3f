/*
 * Two-choice dialog with a message, a positive and a negative button, and an optional background
 * drawable. Each setter stores its value and, once onCreate has looked up the views, also pushes
 * it to the view. Values set before or after showing therefore both appear. Either button runs its
 * callback if one was set and then dismisses the dialog.
 */
package com.cysano.common.feedback.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysano.common.feedback.FeedbackCallback;
import com.lixiangdong.cattoy.R;

public class FeelDialog extends android.support.v7.app.AppCompatDialog {

    private String positiveText, negativeText;
    private FeedbackCallback positiveCallback, negativeCallback;
    private String content;
    private TextView positiveButton,negativeButton;
    private TextView contentView;
    /**
     * Null means no background was requested, and onCreate then leaves the layout's own
     * background.
     */
    private Integer backgroundRes = null;
    private LinearLayout backgroundLayout;

    public FeelDialog(Context context) {
        super(context);
        setup(context);
    }

    private void setup(Context context){

    }

    public void setNegativeCallback(FeedbackCallback negativeCallback) {
        this.negativeCallback = negativeCallback;
    }

    /**
     * Before onCreate contentView is null, so the text is only stored here and applied there.
     */
    public void setContent(String content) {
        this.content = content;
        if(contentView!=null){
            contentView.setText(content);
        }
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        if(negativeButton!=null){
            negativeButton.setText(negativeText);
        }
    }

    public void setPositiveCallback(FeedbackCallback positiveCallback) {
        this.positiveCallback = positiveCallback;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        if(positiveButton!=null){
            positiveButton.setText(positiveText);
        }
    }

    /**
     * Boxed into backgroundRes so onCreate can tell an unset value (null) from a resource id.
     */
    public void setBackgroundRes(int drawableRes) {
        this.backgroundRes = drawableRes;
        if (backgroundLayout!=null){
            backgroundLayout.setBackgroundResource(drawableRes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_feel_layout);
        positiveButton = (TextView) findViewById(R.id.tv_positive_feel);
        // Text is applied only when one was set; otherwise the layout's own text stays.
        if(positiveText!=null){
            positiveButton.setText(positiveText);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss is called.
                if(positiveCallback!=null){
                    positiveCallback.run();
                }
                dismiss();
            }
        });

        negativeButton = (TextView) findViewById(R.id.tv_negative_feel);
        if(negativeText!=null){
            negativeButton.setText(negativeText);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeCallback!=null){
                    negativeCallback.run();
                }
                dismiss();
            }
        });

        contentView = (TextView)findViewById(R.id.tv_content_feel);
        if(content!=null){
            contentView.setText(content);
        }
        backgroundLayout = (LinearLayout)findViewById(R.id.ll_background_feel);
        if(backgroundRes!=null){
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
        try{
            // Removes the window's own background so only the layout is drawn; a failure is
            // printed and ignored.
            getWindow().setBackgroundDrawable(null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
