// Stands for the Airship SDK's RegistrationResult (the push SDK is not served): only logged.
package registration;

public class RegistrationResult {
}
