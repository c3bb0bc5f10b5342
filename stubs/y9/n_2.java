// Stands for the Huawei UCS credential SDK's service-URL provider (R8 short name y9.n_2; the HMS SDK is not served): i the HA URL, b the credentials URL, a the component-file URL.
package y9;

public interface n_2 {
    String i();

    String b();

    String a();
}
