// Stands for the Usercentrics SDK's UsercentricsError (R8 short name rc.e_2): the failure its callbacks hand over, thrown on to Rx emitters.
package rc;

public class e_2 extends Exception {
    public e_2(String message, Throwable cause) { super(message, cause); }
}
