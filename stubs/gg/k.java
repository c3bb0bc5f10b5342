// Stands for okhttp3's CertificatePinner (R8 short name gg.k): b is its certificate chain cleaner, null when none is set.
package gg;

public class k {
    public l4.K5_2 b;
}
