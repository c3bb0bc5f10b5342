// Stands for OkHttp's MultipartBody.Builder (the kind argument of the release build's merged builder class is not used): setType, add
// or addPart (a form field), addFilePart (a file part) and build.
package multipart;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ConstraintBinding {
    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    public ConstraintBinding(int kind) {
    }

    public ConstraintBinding setType(MediaType type) {
        builder.setType(type);
        return this;
    }

    public ConstraintBinding add(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    public ConstraintBinding addPart(String name, String value) {
        return add(name, value);
    }

    public ConstraintBinding addFilePart(String name, String fileName, RequestBody body) {
        builder.addFormDataPart(name, fileName, body);
        return this;
    }

    public RequestBody build() {
        return builder.build();
    }
}
