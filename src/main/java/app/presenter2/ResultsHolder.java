/*
 * Mutable holder pairing an item list with a ResultsContainer; both fields start null.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

public final class ResultsHolder {
    public List items;
    public ResultsContainer results;
}
