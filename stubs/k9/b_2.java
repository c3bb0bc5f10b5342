// Stands for okhttp3.MultipartBody.Part.Companion (R8 short name k9.b_2): a makes a form-data part with a file name.
package k9;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class b_2 {
    private b_2() {}
    public static MultipartBody.Part a(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
