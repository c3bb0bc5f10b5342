// Stands for the check of the accepted terms version of a user profile, called with the emitter that waits for it.
package session;

public interface TermsVersionChecker {
    void onTermsVersion(emitters.ResultEmitter emitter, int acceptedVersion);
}
