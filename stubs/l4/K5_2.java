// Stands for okhttp3's CertificateChainCleaner (R8 short name l4.K5_2): a(hostname, chain) gives the chain to check for that host; this one keeps the chain as the server sent it.
package l4;

import java.util.List;

public class K5_2 {
    public List a(String hostname, List chain) { return chain; }
}
