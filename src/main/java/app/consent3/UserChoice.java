/*
 * Four consent outcomes: accept all, deny all, granular, no interaction.
 */
package app.consent3;

public enum UserChoice {
    ACCEPT_ALL,
    DENY_ALL,
    GRANULAR,
    NO_INTERACTION
}
