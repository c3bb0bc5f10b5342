// Stands for okhttp3's Handshake (R8 short name gg.p_2): a() the certificates the peer presented.
package gg;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public final List peerCertificates;

    public p_2(List peerCertificates) { this.peerCertificates = peerCertificates; }

    public List a() { return new ArrayList(peerCertificates); }
}
