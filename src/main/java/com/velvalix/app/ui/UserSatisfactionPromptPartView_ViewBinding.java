/*
 * Connects UserSatisfactionPromptPartView to its inflated layout. The constructor finds fourteen
 * views under source, writes them into the view's fields and attaches debounced click listeners to
 * the six buttons, each forwarding to the matching click handler. The six button views are kept in
 * this object so unbind can remove those listeners after nulling the fields. Construction fails
 * unless source contains every id, and unbind works once, throwing on a second call.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserSatisfactionPromptPartView_ViewBinding implements Unbinder {
    /**
     * The bound view. unbind nulls it, and that null marks the bindings as cleared.
     */
    private UserSatisfactionPromptPartView target;

    /**
     * One raw View per clickable button. They exist only so unbind can detach the listeners, and
     * unbind nulls them.
     */
    private View prompt1NegativeButtonView;
    private View prompt1PositiveButtonView;
    private View prompt2aNegativeButtonView;
    private View prompt2aPositiveButtonView;
    private View prompt2bNegativeButtonView;
    private View prompt2bPositiveButtonView;

    public UserSatisfactionPromptPartView_ViewBinding(final UserSatisfactionPromptPartView target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming mPromptMessage1 when source lacks this id or the
        // view found is not a TextView.
        target.mPromptMessage1 = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_message_1, "field 'mPromptMessage1'", TextView.class);
        // Each button is fetched as a plain View first, so the same object can be cast into the
        // field and given the listener. The description names both the field and the handler,
        // since both break if the id is missing.
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_1_negative_button, "field 'mPrompt1NegativeButton' and method 'onPrompt1NegativeButtonClick'");
        target.mPrompt1NegativeButton = Utils.castView(view, R.id.user_satisfaction_prompt_1_negative_button, "field 'mPrompt1NegativeButton'", Button.class);
        prompt1NegativeButtonView = view;
        // Repeat clicks in quick succession are dropped before doClick. The anonymous class
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt1NegativeButtonClick();
            }
        });
        // Each button gets its own listener calling its own handler, so a click on one step's
        // button never reaches another step's handler.
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_1_positive_button, "field 'mPrompt1PositiveButton' and method 'onPrompt1PositiveButtonClick'");
        target.mPrompt1PositiveButton = Utils.castView(view, R.id.user_satisfaction_prompt_1_positive_button, "field 'mPrompt1PositiveButton'", Button.class);
        prompt1PositiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt1PositiveButtonClick();
            }
        });
        // The 2a text views are plain lookups with no listener, so no raw view is kept for them.
        target.mPromptMessage2a = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_message_2a, "field 'mPromptMessage2a'", TextView.class);
        target.mPromptSubMessage2a = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_sub_message_2a, "field 'mPromptSubMessage2a'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_2a_negative_button, "field 'mPrompt2aNegativeButton' and method 'onPrompt2aNegativeButtonClick'");
        target.mPrompt2aNegativeButton = Utils.castView(view, R.id.user_satisfaction_prompt_2a_negative_button, "field 'mPrompt2aNegativeButton'", Button.class);
        prompt2aNegativeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt2aNegativeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_2a_positive_button, "field 'mPrompt2aPositiveButton' and method 'onPrompt2aPositiveButtonClick'");
        target.mPrompt2aPositiveButton = Utils.castView(view, R.id.user_satisfaction_prompt_2a_positive_button, "field 'mPrompt2aPositiveButton'", Button.class);
        prompt2aPositiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt2aPositiveButtonClick();
            }
        });
        target.mPromptMessage2b = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_message_2b, "field 'mPromptMessage2b'", TextView.class);
        target.mPromptSubMessage2b = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_sub_message_2b, "field 'mPromptSubMessage2b'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_2b_negative_button, "field 'mPrompt2bNegativeButton' and method 'onPrompt2bNegativeButtonClick'");
        target.mPrompt2bNegativeButton = Utils.castView(view, R.id.user_satisfaction_prompt_2b_negative_button, "field 'mPrompt2bNegativeButton'", Button.class);
        prompt2bNegativeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt2bNegativeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_satisfaction_prompt_2b_positive_button, "field 'mPrompt2bPositiveButton' and method 'onPrompt2bPositiveButtonClick'");
        target.mPrompt2bPositiveButton = Utils.castView(view, R.id.user_satisfaction_prompt_2b_positive_button, "field 'mPrompt2bPositiveButton'", Button.class);
        prompt2bPositiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrompt2bPositiveButtonClick();
            }
        });
        // The containers come last. The part view changes their visibility and alpha, but they
        // carry no listener.
        target.mPrompt1Container = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_1_container, "field 'mPrompt1Container'", LinearLayout.class);
        target.mPrompt2aContainer = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_2a_container, "field 'mPrompt2aContainer'", LinearLayout.class);
        target.mPrompt2bContainer = Utils.findRequiredViewAsType(source, R.id.user_satisfaction_prompt_2b_container, "field 'mPrompt2bContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserSatisfactionPromptPartView target = this.target;
        // target is copied into a local before the field is nulled, so the clearing below still
        // works while a second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the part view no longer holds its views, and any later use
        // of them in the part view hits null.
        target.mPromptMessage1 = null;
        target.mPrompt1NegativeButton = null;
        target.mPrompt1PositiveButton = null;
        target.mPromptMessage2a = null;
        target.mPromptSubMessage2a = null;
        target.mPrompt2aNegativeButton = null;
        target.mPrompt2aPositiveButton = null;
        target.mPromptMessage2b = null;
        target.mPromptSubMessage2b = null;
        target.mPrompt2bNegativeButton = null;
        target.mPrompt2bPositiveButton = null;
        target.mPrompt1Container = null;
        target.mPrompt2aContainer = null;
        target.mPrompt2bContainer = null;

        // Each listener captured target, so it is detached from its button and the kept reference
        // is dropped. Without this, the buttons would keep the part view reachable.
        prompt1NegativeButtonView.setOnClickListener(null);
        prompt1NegativeButtonView = null;
        prompt1PositiveButtonView.setOnClickListener(null);
        prompt1PositiveButtonView = null;
        prompt2aNegativeButtonView.setOnClickListener(null);
        prompt2aNegativeButtonView = null;
        prompt2aPositiveButtonView.setOnClickListener(null);
        prompt2aPositiveButtonView = null;
        prompt2bNegativeButtonView.setOnClickListener(null);
        prompt2bNegativeButtonView = null;
        prompt2bPositiveButtonView.setOnClickListener(null);
        prompt2bPositiveButtonView = null;
    }
}
