package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for parts of a search result; every field stays null until assigned.
 */
public final class SearchResultsState {
    public ResultsContainer results;

    public List filters;

    public ArrayList categories;
    public List stores;
    public List advertisers;
    public List brochures;
    public List leaflets;
}
