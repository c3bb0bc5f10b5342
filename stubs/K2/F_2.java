// Stands for Airship's PermissionsActivity.PermissionRequest (R8 short name K2.F_2; Airship is not served): the permission asked for (a), whether a rationale was due before asking (b), when it was asked in ms (c) and the ResultReceiver told the result (d).
package K2;

public final class F_2 {
    public final String a;
    public final boolean b;
    public final long c;
    public final Object d;

    public F_2(String permission, boolean rationaleBefore, long time, Object receiver) {
        this.a = permission;
        this.b = rationaleBefore;
        this.c = time;
        this.d = receiver;
    }
}
