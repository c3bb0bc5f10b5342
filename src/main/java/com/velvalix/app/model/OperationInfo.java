package com.velvalix.app.model;

/**
 * The "info" part of an operation result. The app reads nothing from it.
 */
public class OperationInfo {
}
