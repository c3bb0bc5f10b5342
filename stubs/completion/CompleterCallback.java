// Stands for CameraX's completer-setting lambda (R8-merged): completes the completer with the result it is given.
package completion;

import androidx.core.util.Consumer;

import completers.Completer;

public class CompleterCallback implements Consumer<Object> {
    public final Completer completer;
    public final int kind;
    public Object result;

    public CompleterCallback(Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        this.result = value;
    }
}
