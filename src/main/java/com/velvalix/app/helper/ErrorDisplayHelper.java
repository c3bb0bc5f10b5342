package com.velvalix.app.helper;

/**
 * Turns a failure into the short message shown in error states.
 */
public class ErrorDisplayHelper
{
  public static String getErrorMessage(Throwable error)
  {
    if (error == null)
      return "";
    String message = error.getMessage();
    if (message == null || message.isEmpty())
      message = error.getClass().getSimpleName();
    Throwable cause = error.getCause();
    if (cause != null && cause != error && cause.getMessage() != null)
      message = message + " (" + cause.getMessage() + ")";
    return message;
  }
}
