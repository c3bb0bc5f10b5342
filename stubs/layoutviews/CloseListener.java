// Stands for an Airship layout web-view close listener (not served): the layout model it closes.
package layoutviews;

public class CloseListener {
    public Model model;
    public static class Model {
        public Environment environment;
        public Object layoutData;
        public Object scope;
    }
    public static class Environment {
        public Object displayTimer;
        public Object reporter;
    }
}
