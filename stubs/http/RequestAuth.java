// Stands for Airship's RequestAuth (not served).
package http;

public enum RequestAuth {
    APP_TOKEN
}
