// Stands for the push SDK's message-center DAO (R8-merged holder): the database it works on.
package binding;

public class ConstraintBinding {
    public final Object database;

    public ConstraintBinding(Object database) {
        this.database = database;
    }
}
