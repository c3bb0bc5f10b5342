/*
 * Base checked exception whose subtypes share a code and a bracketed text form.
 */
package error;

public class SdkException extends Exception
{
    public final int errorCode;

    public SdkException(String message)
    {
        super(message);
        // Every instance gets 100001, since no constructor takes a code; toString gives e.g.
        // "[errorCode:100001 message:bad token]".
        this.errorCode = 100001;
    }

    public final String toString()
    {
        return "[errorCode:" + this.errorCode + " message:" + getMessage() + "]";
    }
}
