// Stands for a firebase-messaging class (R8 short name i6.l_2) whose a() gives the value that a posted task is
// completed with (a failure fails the task). Which class of the library it is has not been identified; firebase
// messaging is not used by the app here (no push service).
package i6;

public interface l_2 {
    Object a() throws Exception;
}
