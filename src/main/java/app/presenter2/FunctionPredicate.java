/*
 * Adapts the Function1 filters in ResultsLambda to java.util.function.Predicate, choosing one by
 * kind: kinds 0 to 4 pick fixed fields and any other value uses isLeaflet3.
 */
package app.presenter2;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final int kind;

    public FunctionPredicate(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {

            case 0:
                Function1 isLeafletOrEmpty = ResultsLambda.isLeafletOrEmpty;
                // Each branch unboxes the function's result, so a null result throws
                // NullPointerException and a non-Boolean one throws ClassCastException.
                return ((Boolean) isLeafletOrEmpty.invoke(object)).booleanValue();

            case 1:
                Function1 isLeaflet = ResultsLambda.isLeaflet;
                return ((Boolean) isLeaflet.invoke(object)).booleanValue();

            case 2:
                // Uses isEmptyOrLeaflet, a different field from the isLeafletOrEmpty of kind 0.
                Function1 isLeafletOrEmpty2 = ResultsLambda.isEmptyOrLeaflet;
                return ((Boolean) isLeafletOrEmpty2.invoke(object)).booleanValue();

            case 3:
                Function1 isLeaflet2 = ResultsLambda.isLeaflet2;
                return ((Boolean) isLeaflet2.invoke(object)).booleanValue();

            case 4:
                Function1 isLeaflet4 = ResultsLambda.isLeaflet4;
                return ((Boolean) isLeaflet4.invoke(object)).booleanValue();

            default:
                Function1 isLeaflet3 = ResultsLambda.isLeaflet3;
                return ((Boolean) isLeaflet3.invoke(object)).booleanValue();


        }
    }
}
