/*
 * Routes a single callback value to one of several static handlers, chosen by the index fixed at
 * construction. accept looks the index up: 0, 1, 2, 5 and 7 go to ResultsHandler loggers, and 14
 * to 21, 23 and 25 go to ReportIssuePresenter instances. Every other index, including 24 and
 * anything out of range, returns without using the value. apply_2 ignores the index, requires a
 * non-null argument, always passes it to ReportIssuePresenter.instance11 and returns Unit.
 */
package app.presenter2;

public final class CallbackDispatcher implements Ce.c_2, Ce.f_2 {
    /**
     * Fixed per instance and read only by accept, so an instance used only through apply_2 behaves
     * the same whatever this holds.
     */
    public final int index;

    public CallbackDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ResultsHandler.logErrorEighteen.invoke(obj);
                break;
            case 1:
                ResultsHandler.logErrorNineteen.invoke(obj);
                break;
            case 2:
                ResultsHandler.logErrorTwenty.invoke(obj);
                break;
            case 3:
                // errors of these variants are ignored
                return;
            case 4:
                return;
            case 5:
                ResultsHandler.logErrorTwentyOne.invoke(obj);
                break;
            case 6:
                return;
            case 7:
                ResultsHandler.logErrorTwentyTwo.invoke(obj);
                break;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                ReportIssuePresenter.instance0.invoke(obj);
                break;
            case 15:
                ReportIssuePresenter.instance4.invoke(obj);
                return;
            case 16:
                ReportIssuePresenter.instance5.invoke(obj);
                return;
            case 17:
                ReportIssuePresenter.instance6.invoke(obj);
                return;
            case 18:
                ReportIssuePresenter.instance7.invoke(obj);
                return;
            case 19:
                ReportIssuePresenter.instance8.invoke(obj);
                return;
            case 20:
                ReportIssuePresenter.instance9.invoke(obj);
                return;
            case 21:
                ReportIssuePresenter.instance10.invoke(obj);
                return;
            case 22:
                return;
            case 23:
                ReportIssuePresenter.instance13.invoke(obj);
                return;
            case 25:
                ReportIssuePresenter.instance12.invoke(obj);
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            // Reached by 24, by negative indexes and by anything above 28, all of which drop the
            // value like the explicit no-op cases.
            default:
                return;
        }
    }

    @Override
    public final Object apply_2(Object p0) {
        // Throws on null before the handler runs, so instance11 never receives a null argument
        // from here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        ReportIssuePresenter.instance11.invoke(p0);
        return kotlin.Unit.INSTANCE;
    }
}
