// Stands for the Usercentrics SDK's settings API (named under this package by the release build; the SDK is not served): where its base URL comes from and what performs the request.
package com.google.android.gms.internal.measurement;

public class SettingsApi {
    public Object config;
    public Object requester;
}
