// Stands for the consent SDK's settings (not served; no settings are ever loaded): general.customization is the banner's customisation.
package consent;

public class ConsentSettings {
    public static class General {
        public Object customization;
    }

    public final General general = new General();
}
