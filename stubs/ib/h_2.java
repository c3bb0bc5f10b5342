// Stands for a library class that R8 merged with others (R8 short name ib.h_2); callers hold it only as a reference
// (a CameraX metering-repeating session, a session or owner handed on). No member of it is called.
package ib;

public class h_2 {
}
