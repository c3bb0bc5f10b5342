// Stands for the androidx.activity ActivityResultContracts merged by R8 (short name androidx.fragment.app.Z_2): kind 1 OpenDocument (mime types in, Uri out), kind 5 StartActivityForResult, kind 6 TakePicture (Uri in, Boolean out), others GetContent.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class Z_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    public final ActivityResultContract contract;

    public Z_2(int kind) {
        this.kind = kind;
        this.contract = kind == 1 ? new ActivityResultContracts.OpenDocument() : kind == 5 ? new ActivityResultContracts.StartActivityForResult()
                : kind == 6 ? new ActivityResultContracts.TakePicture() : new ActivityResultContracts.GetContent();
    }

    @Override public Intent createIntent(Context context, Object input) { return contract.createIntent(context, input); }
    @Override public Object parseResult(int resultCode, Intent intent) { return contract.parseResult(resultCode, intent); }
    @Override public SynchronousResult<Object> getSynchronousResult(Context context, Object input) { return contract.getSynchronousResult(context, input); }
}
