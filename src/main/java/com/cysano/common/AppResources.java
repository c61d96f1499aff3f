package com.cysano.common;

import com.lixiangdong.cattoy.R;

/**
 * The app's resources that the common feedback dialogs use.
 */
public class AppResources {

    public static class LayoutRes {
        public static final int feed_back_layout = R.layout.feed_back_layout;
        public static final int suggestion_item = R.layout.suggestion_item;
        public static final int user_feel_layout = R.layout.user_feel_layout;
        public static final int prompt_layout = R.layout.prompt_layout;
    }

    public static class IdRes {
        public static final int et_suggestion_edit = R.id.et_suggestion_edit;
        public static final int et_user_contact = R.id.et_user_contact;
        public static final int et_user_name = R.id.et_user_name;
        public static final int b_ti_jiao = R.id.b_ti_jiao;
        public static final int b_cancel = R.id.b_cancel;
        public static final int pb_progress_bar = R.id.pb_progress_bar;
        public static final int lv_suggestion_list = R.id.lv_suggestion_list;
        public static final int tv_suggestion = R.id.tv_suggestion;
        public static final int cb_suggestion_check = R.id.cb_suggestion_check;
        public static final int tv_positive_feel = R.id.tv_positive_feel;
        public static final int tv_negative_feel = R.id.tv_negative_feel;
        public static final int tv_content_feel = R.id.tv_content_feel;
        public static final int ll_background_feel = R.id.ll_background_feel;
        public static final int tv_content_prompt = R.id.tv_content_prompt;
        public static final int iv_cancel_prompt = R.id.iv_cancel_prompt;
    }

    public static class StringRes {
        public static final int feedback_commit_faile = R.string.feedback_commit_faile;
        public static final int feedback_commit_again = R.string.feedback_commit_again;
        public static final int other_suggestion = R.string.other_suggestion;
        public static final int ad_too_more = R.string.ad_too_more;
        public static final int application_too_simple = R.string.application_too_simple;
        public static final int rough_interface_design = R.string.rough_interface_design;
        public static final int interaction_not_reasonable = R.string.interaction_not_reasonable;
        public static final int not_easy_to_use = R.string.not_easy_to_use;
    }
}
