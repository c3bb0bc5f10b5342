// Stand-in for the consent SDK's run condition of an action (the SDK is not served): whether preparation must run first.
package conditions;

public interface Condition {
    boolean isMet();
}
