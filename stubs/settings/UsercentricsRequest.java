// Stands for the consent SDK's settings request (merged by the release build into settings.UsercentricsRequest): the language it asks for.
package settings;

public class UsercentricsRequest {
    public String language;
}
