// Stand-in for the remote-data SDK's refresh status (urbanairship, never takes off).
package app.remotedata;

public class RefreshStatus {
}
