/*
 * Plain event value classes, each holding its data in final fields set once by its constructor.
 * The sign-in and sign-out classes carry no data, so their type alone is the message.
 */
package com.velvalix.app;

import android.location.Location;

import com.velvalix.app.model.Configuration;

public class GlobalEvents {

    public static class ApiConfigurationObtained {
        public final Configuration configuration;

        public ApiConfigurationObtained(Configuration configuration) {
            this.configuration = configuration;
        }
    }

    public static class ClientKeyObtained {
        public final String clientKey;

        public ClientKeyObtained(String clientKey) {
            this.clientKey = clientKey;
        }
    }

    public static class UserDeviceSignIn {

        public UserDeviceSignIn() {
        }
    }

    public static class UserDeviceSignInInvalidated {
        public final String reason;

        public UserDeviceSignInInvalidated(String reason) {
            this.reason = reason;
        }
    }

    public static class UserDeviceSignOut {

        public UserDeviceSignOut() {
        }
    }

    public static class LocationChanged {
        public final Location location;
        public final String provider;
        /**
         * A boxed Boolean, so null is possible alongside true and false.
         */
        public final Boolean enabled;

        public LocationChanged(final Location location, final String provider, final Boolean enabled) {
            this.location = location;
            this.provider = provider;
            this.enabled = enabled;
        }
    }
}
