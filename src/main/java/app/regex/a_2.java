package app.regex;

import secure.BksSocketFactory;
import secure.Alignment;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import verifier.HostnameVerifierImpl;

public class a_2 {

    private static final HostnameVerifier a = new HostnameVerifierImpl();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Builds an SSL socket factory from the brand specific BKS trust store in the assets.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream is = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            Alignment trustedAlignment = new Alignment(is);
            return new BksSocketFactory(trustedAlignment);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }
    }
}
