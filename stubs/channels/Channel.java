// Stands for the Airship SDK's Channel (the push SDK is not served): only logged.
package channels;

public class Channel {
}
