/*
 * Holds two nullable Booleans that AdvertiserFollowCallback branch 0 unpacks.
 */
package app.presenter2;

public final class FlagPair {

    public Boolean first;
    public Boolean second;
}
