// Stands for the push SDK's cached source info (Airship's remote data info): the time it expires, an optional contact id and the value.
package sourceinfo;

public class SourceInfo {
    public final long time;
    public final String contactId;
    public final String value;

    public SourceInfo(long time, String contactId, String value) {
        this.time = time;
        this.contactId = contactId;
        this.value = value;
    }
}
