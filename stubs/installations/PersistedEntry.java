// Stands for Firebase installations' PersistedInstallationEntry: the stored installation id and tokens.
package installations;

public class PersistedEntry {
    public final String fid;
    /**
     * The status is a plain int here, where Firebase's entry holds a RegistrationStatus enum.
     */
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;
    public PersistedEntry(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid; this.registrationStatus = registrationStatus; this.authToken = authToken; this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs; this.tokenCreationEpochInSecs = tokenCreationEpochInSecs; this.fisError = fisError;
    }
}
