/*
 * Final SdkException subtype that adds nothing beyond the message.
 */
package error;

public final class InvalidInputException extends SdkException
{
    public InvalidInputException(String message)
    {
        super(message);
    }
}
