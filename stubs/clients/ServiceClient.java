// Stands for Play services' GmsClient (a client bound to a Play services service): getService (also service) is the bound service.
package clients;

public interface ServiceClient {
    Object getService();

    default Object service() {
        return getService();
    }
}
