/*
 * Binds UserSevenPassEmailVerifyActivity to its layout: two description text views and the cancel
 * button, whose debounced click calls onCancelButtonClick on the activity. unbind nulls the three
 * fields, removes the click listener, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserSevenPassEmailVerifyActivity_ViewBinding implements Unbinder {
    private UserSevenPassEmailVerifyActivity target;

    /**
     * Kept only so unbind can remove the click listener, which holds the activity.
     */
    private View cancelButtonView;

    public UserSevenPassEmailVerifyActivity_ViewBinding(final UserSevenPassEmailVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.mEmailVerifyDescText = Utils.findRequiredViewAsType(source, R.id.email_verify_desc_text, "field 'mEmailVerifyDescText'", TextView.class);
        target.mEmailVerifyCancelDescText = Utils.findRequiredViewAsType(source, R.id.email_verify_cancel_desc_text, "field 'mEmailVerifyCancelDescText'", TextView.class);
        // The id is cancel_button but the field is mCancelVerificationButton. The description
        // names the field and its handler, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelVerificationButton' and method 'onCancelButtonClick'");
        target.mCancelVerificationButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelVerificationButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserSevenPassEmailVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmailVerifyDescText = null;
        target.mEmailVerifyCancelDescText = null;
        target.mCancelVerificationButton = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
