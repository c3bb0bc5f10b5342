/*
 * Receives results for a FileSourcePickerFragment and posts the follow-up work to the main looper,
 * chosen by kind. Kind 0 takes a Uri and posts a DispatchLambda in mode 20 that carries it. Any
 * other kind takes a Boolean and posts a PhotoCaptureAction in mode 0 only when the value is true.
 */
package app.ui;

import android.net.Uri;
import app.airship.deeplink.DispatchLambda;
import f.a_2;

public final class ResultCallback implements a_2 {
    public final int kind;
    public final FileSourcePickerFragment owner;

    public ResultCallback(FileSourcePickerFragment fileSourcePickerFragment, int i) {
        this.kind = i;
        this.owner = fileSourcePickerFragment;
    }

    @Override // f.a_2
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                FileSourcePickerFragment fileSourcePickerFragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileSourcePickerFragment, "this$0");
                FileSourcePickerFragment.postToMainLooper(new DispatchLambda(fileSourcePickerFragment, 20, uri)::invoke);
                return;
            default:
                Boolean bool = (Boolean) obj;
                FileSourcePickerFragment fileSourcePickerFragment2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileSourcePickerFragment2, "this$0");
                // The Boolean must be non-null or checkNotNull throws; false posts nothing.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    FileSourcePickerFragment.postToMainLooper(new PhotoCaptureAction(fileSourcePickerFragment2, 0));
                    return;
                }
                return;
        }
    }
}
