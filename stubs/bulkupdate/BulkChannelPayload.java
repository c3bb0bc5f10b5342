// Stands for the Airship SDK's BulkChannelPayload (the push SDK is not served): only logged.
package bulkupdate;

public class BulkChannelPayload {
}
