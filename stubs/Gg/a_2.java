// Stands for a library's SecureRandom subclass (R8 short name Gg.a_2; the library is not identified): the platform's SecureRandom.
package Gg;

import java.security.SecureRandom;

public class a_2 extends SecureRandom {
}
