package com.velvalix.app.api;

/**
 * The parameters an action request is run with; handed on unread to the action runner.
 */
public class RequestParams {
}
