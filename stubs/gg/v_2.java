// Stands for okhttp3.MultipartBody (R8 short name gg.v_2): e the mixed and f the form-data type; built from the boundary, the type and
// the parts, it writes as the real MultipartBody.
package gg;

import java.io.IOException;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class v_2 extends RequestBody {
    public static final t_2 e = new t_2(MultipartBody.MIXED);
    public static final t_2 f = new t_2(MultipartBody.FORM);
    private final MultipartBody body;

    public v_2(vg.i_2 boundary, t_2 type, List parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type.mediaType);
        for (Object part : parts) builder.addPart((MultipartBody.Part) part);
        this.body = builder.build();
    }

    @Override public MediaType contentType() { return body.contentType(); }
    @Override public long contentLength() throws IOException { return body.contentLength(); }
    @Override public void writeTo(BufferedSink sink) throws IOException { body.writeTo(sink); }
}
