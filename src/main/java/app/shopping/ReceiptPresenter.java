package app.shopping;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/**
 * The A/B experiments the app knows by name; a remote experiment counts only when its name matches
 * one of them (RemoteConfigManager). The release build kept no experiment names, so none is listed
 * and no remote experiment is counted.
 */
public enum ReceiptPresenter {
    ;

    public static final sf.a_2 entries = new Entries(Arrays.asList(values()));

    public final String experimentName;

    ReceiptPresenter(String experimentName) {
        this.experimentName = experimentName;
    }

    public final String getExperimentName() {
        return this.experimentName;
    }

    /** The enum's entries as Kotlin's EnumEntries list. */
    static final class Entries extends AbstractList<ReceiptPresenter> implements sf.a_2<ReceiptPresenter> {
        private final List<ReceiptPresenter> items;

        Entries(List<ReceiptPresenter> items) {
            this.items = items;
        }

        @Override
        public ReceiptPresenter get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    }
}
