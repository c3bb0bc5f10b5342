// Stands for Airship's action runner of web pages (not served): runs no action.
package actionrunning;

public class ActionRunner {
    public void run(String name, com.urbanairship.actions.ActionValue value, int situation, Object requestFactory, Object callback) { }
}
