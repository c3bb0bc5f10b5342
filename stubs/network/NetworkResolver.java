// Stands for the network resolver of an unserved SDK (Airship): holds nothing.
package network;

public class NetworkResolver {
}
