// Stands for kotlin.io.FileSystemException (R8 short name wf.m_2): the file, the other file and the reason.
package wf;

import java.io.File;

public class m_2 extends kotlin.io.FileSystemException {
    public m_2(File file, File other, String reason) {
        super(file, other, reason);
    }
}
