/*
 * Final SdkException subtype that adds nothing beyond the message.
 */
package error;

public final class AuthException extends SdkException
{
    public AuthException(String message)
    {
        super(message);
    }
}
