/*
 * Holds the message text and background resource in fields until onCreate inflates the layout.
 * onCreate keeps the looked-up views, so later setters write straight to them. The close icon only
 * dismisses the dialog and runs no callback.
 */
package com.cysano.common.feedback.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lixiangdong.cattoy.R;

/**
 * Dialog with a message, an optional background and a close icon. Both can be set before or after
 * creation: setters update views that already exist, and onCreate applies whatever was stored.
 */
public class PromptDialog extends android.support.v7.app.AppCompatDialog{
    private String content;
    private TextView contentView;
    private ImageView cancelView;
    /**
     * Null until setBackgroundRes is called; onCreate then leaves the layout's background
     * untouched.
     */
    private Integer backgroundRes = null;
    private LinearLayout backgroundLayout;

    public PromptDialog(Context context){
        super(context);
    }

    public void setContent(String content) {
        this.content = content;
        if(contentView!=null){
            contentView.setText(content);
        }
    }

    public void setBackgroundRes(int drawableRes) {
        this.backgroundRes = drawableRes;
        if (backgroundLayout!=null){
            backgroundLayout.setBackgroundResource(drawableRes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_layout);
        contentView = (TextView)findViewById(R.id.tv_content_prompt);
        if(content!=null){
            contentView.setText(content);
        }
        backgroundLayout = (LinearLayout)findViewById(R.id.ll_background_feel);
        if(backgroundRes!=null){
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
        cancelView = (ImageView)findViewById(R.id.iv_cancel_prompt);
        // Closing only dismisses; no result is reported to the caller.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        try{
            // Drops the window's own background so only the layout is drawn; a failure is printed
            // and creation continues.
            getWindow().setBackgroundDrawable(null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
