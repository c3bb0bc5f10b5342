/*
 * Holds a raw list of items and a ResultsContainer, both null until assigned.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.List;

public final class ResultsState {
    public List items = null;
    public ResultsContainer results = null;
}
