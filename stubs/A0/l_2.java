// Stands for a one-method library callback (R8 short name A0.l_2) whose only implementer is the cashback list's "mark all as viewed" action: l runs it.
package A0;

public interface l_2 {
    void l();
}
