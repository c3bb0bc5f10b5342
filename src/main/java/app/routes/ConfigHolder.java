package app.routes;

import app.tasks3.ComponentHolder;

import binding.ButtonRowBinding;

public abstract class ConfigHolder {

    /**
     * Built once when the class is initialized; the binding is attached before the holder is
     * published, so readers of HOLDER never see it without one.
     */
    public static final ComponentHolder HOLDER;

    /** Where server reports are submitted (a stand-in for the outside analytics service). */
    public static final ServerReportSink defaultConfig = new ServerReportSink();

    static {
        ComponentHolder holder = new ComponentHolder(24, false);
        holder.value = new ButtonRowBinding(14);
        HOLDER = holder;
    }
}
