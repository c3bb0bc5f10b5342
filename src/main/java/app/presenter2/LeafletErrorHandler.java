/*
 * Error callbacks for a LeafletSelectionPresenter, each holding a search term and a mode. Modes 0
 * and 2 show an error dialog, while mode 1 and any value above 2 call notifyError. Modes 0 and 1
 * use code 100, and the rest use code 101. Each passes the Throwable through and returns Unit.
 */
package app.presenter2;

import app.ui.IntentHolder3;

import com.velvalix.app.ui.LeafletSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeafletErrorHandler extends Lambda implements Function1 {
    /**
     * Example: mode 2 calls showErrorDialog with code 101 and the stored term, and mode 1 calls
     * notifyError with code 100.
     */
    public final int mode;
    public final LeafletSelectionPresenter owner;
    public final String searchTerm;

    public LeafletErrorHandler(LeafletSelectionPresenter leafletPresenter2, String str, int i) {
        super(1);
        this.mode = i;
        this.owner = leafletPresenter2;
        this.searchTerm = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                // The view is read when the error arrives, not at construction, so a null view at
                // that moment means nothing is shown; a non-null view must also be a
                // LeafletSelectionActivity.
                IntentHolder3 intentHolder3 = (IntentHolder3) this.owner.view;
                if (intentHolder3 != null) {
                    ((LeafletSelectionActivity) intentHolder3).showErrorDialog(100, this.searchTerm, th);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                IntentHolder3 intentHolder32 = (IntentHolder3) this.owner.view;
                if (intentHolder32 != null) {
                    ((LeafletSelectionActivity) intentHolder32).notifyError(100, this.searchTerm, th2);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th3 = (Throwable) obj;
                IntentHolder3 intentHolder33 = (IntentHolder3) this.owner.view;
                if (intentHolder33 != null) {
                    ((LeafletSelectionActivity) intentHolder33).showErrorDialog(101, this.searchTerm, th3);
                }
                return Unit.INSTANCE;
            default:
                Throwable th4 = (Throwable) obj;
                IntentHolder3 intentHolder34 = (IntentHolder3) this.owner.view;
                if (intentHolder34 != null) {
                    ((LeafletSelectionActivity) intentHolder34).notifyError(101, this.searchTerm, th4);
                }
                return Unit.INSTANCE;
        }
    }
}
