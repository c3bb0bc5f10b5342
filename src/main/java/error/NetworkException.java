/*
 * Final SdkException subtype that adds nothing beyond the message.
 */
package error;

public final class NetworkException extends SdkException
{
    public NetworkException(String message)
    {
        super(message);
    }
}
