/*
 * Uploads up to two attachments, a brand file and a barcode file, as one multipart form POST,
 * wrapped as a zero-argument Kotlin function whose invoke() blocks on the call. Label 0 sends the
 * form to lines/<lineId>/images on the industries API, and any other label sends it to
 * <lineId>/images on the offers API. Both branches build the form the same way from the two stored
 * attachments. A successful reply that has a body yields Unit, and every throwable leaves invoke()
 * through rethrowUnchecked.
 */
package com.velvalix.app.api;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import api.client.BaseApiClient;

import com.velvalix.app.model.SupportTicketAttachment;

import java.util.regex.Pattern;


public final class UploadTicketAttachments extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which request invoke() performs
    public final int label;
    /**
     * Either attachment may be null, in which case its form part is left out.
     */
    public final SupportTicketAttachment barcodeAttachment;
    public final APIClient api;
    public final SupportTicketAttachment brandAttachment;
    public final int lineId;

    /**
     * super(0) gives the Lambda the arity of Function0, and lineId becomes a path segment of the
     * upload URL.
     */
    public UploadTicketAttachments(APIClient apiClient, int lineId, SupportTicketAttachment brandAttachment, SupportTicketAttachment barcodeAttachment, int label) {
        super(0);
        this.label = label;
        this.api = apiClient;
        this.lineId = lineId;
        this.brandAttachment = brandAttachment;
        this.barcodeAttachment = barcodeAttachment;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.label) {
                case 0: {
                    BaseApiClient industriesApi = APIClient.getIndustriesApi(this.api);
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    // FORM sets the multipart/form-data content type, so each part carries a form
                    // field name and a file name.
                    multipartBuilder.setType(MultipartBody.FORM);
                    SupportTicketAttachment brandAttachment = this.brandAttachment;
                    if (brandAttachment != null) {
                        String fileName = brandAttachment.getFileName();
                        byte[] rawData = brandAttachment.getRawData();
                        // MediaType.parse yields null for a malformed type string, and the part is
                        // then sent without a content type.
                        MediaType mediaType = MediaType.parse(brandAttachment.getType());
                        int length = rawData.length;
                        // The range 0 to length always fits the array, so the whole raw byte array
                        // becomes the part body.
                        okhttp3.internal.Util.checkOffsetAndCount(rawData.length, 0, length);
                        // The brand file goes into the form field "brand" under its own file name.
                        multipartBuilder.addFormDataPart("brand", fileName, RequestBody.create(mediaType, rawData, 0, length));
                    }
                    SupportTicketAttachment barcodeAttachment = this.barcodeAttachment;
                    if (barcodeAttachment != null) {
                        String fileName = barcodeAttachment.getFileName();
                        byte[] rawData = barcodeAttachment.getRawData();
                        MediaType mediaType = MediaType.parse(barcodeAttachment.getType());
                        int length = rawData.length;
                        okhttp3.internal.Util.checkOffsetAndCount(rawData.length, 0, length);
                        // The barcode file goes into the form field "barcode". When both
                        // attachments are present, the form has two parts, with brand first.
                        multipartBuilder.addFormDataPart("barcode", fileName, RequestBody.create(mediaType, rawData, 0, length));
                    }
                    // OkHttp refuses to build a multipart body with no parts. If both attachments
                    // are null, this throws IllegalStateException before any request is sent.
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request.Builder requestBuilder = industriesApi.buildHeaders(null);
                    // For example, lineId 12 gives a path ending in lines/12/images under the
                    // industries base URL.
                    HttpUrl.Builder urlBuilder = industriesApi.buildUrl("lines");
                    urlBuilder.addPathSegment(String.valueOf(this.lineId));
                    urlBuilder.addPathSegment("images");
                    requestBuilder.url(urlBuilder.build());
                    // method("POST", ...) sends the multipart form as the request body.
                    requestBuilder.method("POST", multipartBody);
                    Response response = ((OkHttpClient) industriesApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    // The body check comes first, so a reply without a body throws
                    // missingBodyException whatever its status. Only a successful reply is closed
                    // and answered with Unit.
                    if (response.body() == null) {
                        throw BaseApiClient.missingBodyException(response);
                    } else if (response.isSuccessful()) {
                        response.close();
                        return kotlin.Unit.INSTANCE;
                    } else {
                        throw BaseApiClient.errorResponseException(response);
                    }
                }
                default: {
                    // This is the offers-API version: the same form, posted to <lineId>/images
                    // directly under the base returned for "/".
                    BaseApiClient offersApi = APIClient.getOffersApi(this.api);
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    SupportTicketAttachment brandAttachment = this.brandAttachment;
                    if (brandAttachment != null) {
                        String fileName = brandAttachment.getFileName();
                        byte[] rawData = brandAttachment.getRawData();
                        MediaType mediaType = MediaType.parse(brandAttachment.getType());
                        int length = rawData.length;
                        okhttp3.internal.Util.checkOffsetAndCount(rawData.length, 0, length);
                        multipartBuilder.addFormDataPart("brand", fileName, RequestBody.create(mediaType, rawData, 0, length));
                    }
                    SupportTicketAttachment barcodeAttachment = this.barcodeAttachment;
                    if (barcodeAttachment != null) {
                        String fileName = barcodeAttachment.getFileName();
                        byte[] rawData = barcodeAttachment.getRawData();
                        MediaType mediaType = MediaType.parse(barcodeAttachment.getType());
                        int length = rawData.length;
                        okhttp3.internal.Util.checkOffsetAndCount(rawData.length, 0, length);
                        multipartBuilder.addFormDataPart("barcode", fileName, RequestBody.create(mediaType, rawData, 0, length));
                    }
                    MultipartBody multipartBody = multipartBuilder.build();
                    Request.Builder requestBuilder = offersApi.buildHeaders(null);
                    HttpUrl.Builder urlBuilder = offersApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(this.lineId));
                    urlBuilder.addPathSegment("images");
                    requestBuilder.url(urlBuilder.build());
                    requestBuilder.method("POST", multipartBody);
                    Response response = ((OkHttpClient) offersApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    if (response.body() == null) {
                        throw BaseApiClient.missingBodyException(response);
                    } else if (response.isSuccessful()) {
                        response.close();
                        return kotlin.Unit.INSTANCE;
                    } else {
                        throw BaseApiClient.errorResponseException(response);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as the IOException from execute(), propagate unchanged
            // because Function0.invoke() declares none.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased T is not checked at run time, so the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
