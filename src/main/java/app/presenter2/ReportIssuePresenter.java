package app.presenter2;

import app.logging.LoggerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The error callbacks that CallbackDispatcher hands its failures to, one shared instance per
 * callback: each logs the error it gets (with its number) and returns Unit. instance11 also takes
 * the values of CallbackDispatcher.apply_2.
 */
public final class ReportIssuePresenter extends Lambda implements Function1 {
    public static final ReportIssuePresenter instance0 = new ReportIssuePresenter(0);
    public static final ReportIssuePresenter instance4 = new ReportIssuePresenter(4);
    public static final ReportIssuePresenter instance5 = new ReportIssuePresenter(5);
    public static final ReportIssuePresenter instance6 = new ReportIssuePresenter(6);
    public static final ReportIssuePresenter instance7 = new ReportIssuePresenter(7);
    public static final ReportIssuePresenter instance8 = new ReportIssuePresenter(8);
    public static final ReportIssuePresenter instance9 = new ReportIssuePresenter(9);
    public static final ReportIssuePresenter instance10 = new ReportIssuePresenter(10);
    public static final ReportIssuePresenter instance11 = new ReportIssuePresenter(11);
    public static final ReportIssuePresenter instance12 = new ReportIssuePresenter(12);
    public static final ReportIssuePresenter instance13 = new ReportIssuePresenter(13);

    public final int kind;

    private ReportIssuePresenter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        LoggerHolder.logWarning(this.kind, value);
        return Unit.INSTANCE;
    }
}
