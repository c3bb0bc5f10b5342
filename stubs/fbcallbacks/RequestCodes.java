// Stands for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset, as the inlined login code names it; hands on to the real one.
package fbcallbacks;

import com.facebook.internal.CallbackManagerImpl;

public enum RequestCodes {
    Login(CallbackManagerImpl.RequestCodeOffset.Login);

    public final CallbackManagerImpl.RequestCodeOffset offset;

    RequestCodes(CallbackManagerImpl.RequestCodeOffset offset) {
        this.offset = offset;
    }

    public int toRequestCode() {
        return offset.toRequestCode();
    }
}
