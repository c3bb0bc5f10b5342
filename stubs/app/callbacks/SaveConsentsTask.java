// Stand-in for the consent SDK's save-consents task (Usercentrics, not served): there is no backend to save to.
package app.callbacks;

public class SaveConsentsTask implements Runnable {
    public final ConsentSaver saver;
    public final com.usercentrics.sdk.v2.consent.data.SaveConsentsData data;
    public final Object continuation;

    public SaveConsentsTask(ConsentSaver saver, com.usercentrics.sdk.v2.consent.data.SaveConsentsData data, Object continuation) {
        this.saver = saver;
        this.data = data;
        this.continuation = continuation;
    }

    @Override
    public void run() {
    }
}
