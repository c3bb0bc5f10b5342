// Stands for the consent SDK's stored controller data (the SDK is not served): no data, empty language.
package consentstate;

public class ControllerDataRepository {
    public static class Data {
        public String language = "";
    }

    public final Data data = new Data();
}
