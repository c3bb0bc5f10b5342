/*
 * Final SdkException subtype that adds nothing beyond the message.
 */
package error;

public final class StorageException extends SdkException
{
    public StorageException(String message)
    {
        super(message);
    }
}
