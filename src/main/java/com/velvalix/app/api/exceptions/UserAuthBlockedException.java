/*
 * Checked exception with no fields or message of its own.
 */
package com.velvalix.app.api.exceptions;

public class UserAuthBlockedException extends Exception {
}
