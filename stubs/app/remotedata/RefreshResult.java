// Stand-in for the remote-data SDK's refresh result (urbanairship, never takes off).
package app.remotedata;

public class RefreshResult {
}
