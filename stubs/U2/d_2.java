// Stands for the Facebook SDK's ModelManager.TaskHandler (R8 short name U2.d_2): a model's use-case name (a), its rules file URL (c) and version (d); as a download task (worker.SlaveTask) it is given the downloaded file.
package U2;

public class d_2 extends worker.SlaveTask {
    public final String a;
    public final String c;
    public final int d;

    public d_2(String useCase, String rulesUrl, int version) {
        this.a = useCase;
        this.c = rulesUrl;
        this.d = version;
    }
}
