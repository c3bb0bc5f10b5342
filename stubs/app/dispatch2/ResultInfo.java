// Stands for the defaults of ML Kit's result metadata (the release build's name app.dispatch2.ResultInfo): the value used when a result carries no state, kind, type or category.
package app.dispatch2;

public interface ResultInfo {
    ResultState unknownState();

    ResultKind unknownKind();

    ResultType unknownType();

    IndustryHolder defaultValue();
}
