package app.support;

import android.os.Bundle;

import app.ui.PermissionRequestFragment;

/**
 * Makes the dialog that asks for permissions (PermissionRequestFragment): title, message, the
 * rationale and the denied texts (either may be null) and the permissions, as its arguments. The
 * answer comes back under "permissions_request_key".
 */
public final class PermissionDialogs {
    private PermissionDialogs() {
    }

    public static PermissionRequestFragment create(String title, String message, String rationalMessage,
            String deniedMessage, String... permissions) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("rational_message", rationalMessage);
        arguments.putString("denied_message", deniedMessage);
        arguments.putStringArray("permissions", permissions);
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
