// Stands for a library client whose state a posted task sets (the release build's name StoreTransactionScope; the library is not identified).
package app.json.parsing;

public class StoreTransactionScope {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
