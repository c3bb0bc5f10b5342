// Stands for Airship's ActionRunRequestFactory (not served).
package actionrequests;

public class ActionRequestFactory {
}
