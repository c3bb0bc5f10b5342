// Stand-in for a holder of the Airship SDK's runtime config (R8 short name kb.b_2; the SDK is not served): c is the config source, c.l() the current config, whose g holds a value in a; none is set here.
package kb;

public final class b_2 {
    public final Source c = new Source();

    public static final class Source {
        private final Config current = new Config();

        public Config l() {
            return current;
        }
    }

    public static final class Config {
        public Value g;
    }

    public static final class Value {
        public Object a;
    }
}
