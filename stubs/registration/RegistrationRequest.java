// Stands for the Airship SDK's RegistrationRequest (the push SDK is not served): only logged.
package registration;

public class RegistrationRequest {
}
