/*
 * Shows a sideways-scrolling list of industry options and reports taps and errors back through the
 * enclosing screen. onCreateContentView must run first, because it builds the binding that
 * setIndustryFilters and showAllIndustries use; calling either earlier throws
 * UninitializedPropertyAccessException. setIndustryFilters builds a new OptionAdapter on each
 * call, puts the "all" entry at the head of the list and passes in the presenter's selectedIndex.
 * showAllIndustries later selects that entry through the same adapter. Errors are passed to the
 * listener set by withIndustryFilterErrorListener, which must be set before any error arrives.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.DataLoadPresenter;

import app.shopping.ActionDispatcher;

import inflation.ViewInflater;

import app.ui.IndustryFilterView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presentation.StatefulCustomView;

import com.velvalix.app.model.Industry;

import app.util2.MultiPurposeHolder;

import app.ui.list.OptionAdapter;

import app.ui.decor.SpacingItemDecoration;

import res.ColorResources;

import java.util.ArrayList;
import java.util.List;

import app.regex.ListUtils;

import kotlin.jvm.functions.Function0;

import listeners.Consumer;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(DataLoadPresenter.class)
public final class IndustrySingleTopFilterPartView extends StatefulCustomView implements IndustryFilterView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until setIndustryFilters runs; until then showAllIndustries skips the selection step
     * and only scrolls.
     */
    public OptionAdapter adapter;
    public MultiPurposeHolder binding;
    public Consumer industryClickListener;
    /**
     * Required by errorReport; set only through withIndustryFilterErrorListener.
     */
    public Function0 errorListener;

    public IndustrySingleTopFilterPartView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public IndustrySingleTopFilterPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public IndustrySingleTopFilterPartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void errorReport(String error) {
        // The error text must be non-null but is not passed on, because the listener takes no
        // arguments. With no listener set, the call ends in UninitializedPropertyAccessException.
        Intrinsics.checkNotNullParameter(error, "error");
        Function0 errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.invoke();
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mErrorListener");
            throw null;
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the view is not added to parent here; the root is
        // handed back to the caller.
        View view = ViewInflater.inflate(inflater, "inflater", 2131558810, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root RecyclerView fills both primary and secondary, so setup done through secondary
        // changes the same list that is returned through primary.
        this.binding = new MultiPurposeHolder((RecyclerView) view, (RecyclerView) view, false, 10);
        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so the first
        // entry sits at the left edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        MultiPurposeHolder multiPurposeHolder = this.binding;
        if (multiPurposeHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) multiPurposeHolder.secondary).setLayoutManager(linearLayoutManager);
        MultiPurposeHolder multiPurposeHolder2 = this.binding;
        if (multiPurposeHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) multiPurposeHolder2.secondary).setHasFixedSize(true);
        MultiPurposeHolder multiPurposeHolder3 = this.binding;
        if (multiPurposeHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Context context2 = getContext();
        // The colour argument is the resolved colour resource when a context is present, and null
        // otherwise.
        SpacingItemDecoration listSpacingDecoration = new SpacingItemDecoration(context, 20.0f, 16.0f, 10.0f, 6.0f, context2 != null ? Integer.valueOf(ColorResources.getColor(context2, 2131100457)) : null);
        ((RecyclerView) multiPurposeHolder3.secondary).addItemDecoration(listSpacingDecoration, -1);
        MultiPurposeHolder multiPurposeHolder4 = this.binding;
        if (multiPurposeHolder4 != null) {
            return (RecyclerView) multiPurposeHolder4.primary;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    @Override
    public void setIndustryFilters(List<Industry> industries) {
        // A synthetic "all" entry with id -1 is always placed first
        Industry industry = new Industry(-1, getContext().getString(2132017907), "all", null, null, 24, null);
        // A null list still produces a one-item list that holds only the "all" entry.
        ArrayList mutableIndustries = industries != null ? ListUtils.toArrayList(industries) : new ArrayList();
        mutableIndustries.add(0, industry);
        // Each call replaces the adapter, and the starting selection comes from the presenter
        // rather than from the adapter being discarded.
        OptionAdapter optionAdapter = new OptionAdapter(((DataLoadPresenter) getPresenter()).selectedIndex, mutableIndustries);
        // Adapter events go to an ActionDispatcher bound to this view; showAllIndustries calls the
        // same dispatcher directly.
        optionAdapter.alignment = new ActionDispatcher(21, this);
        this.adapter = optionAdapter;
        MultiPurposeHolder multiPurposeHolder = this.binding;
        if (multiPurposeHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) multiPurposeHolder.secondary).setAdapter(optionAdapter);
        // Marks the view as having data even when the list holds only the "all" entry.
        setHasData(true);
    }

    public final void showAllIndustries() {
        OptionAdapter optionAdapter = this.adapter;
        if (optionAdapter != null) {
            // Id -1 matches the "all" entry. Every entry with that id is dispatched and followed
            // by a refresh. With [all, A, B] that is one dispatch and one notifyDataSetChanged.
            // With no dispatcher, only the refresh runs.
            optionAdapter.selectedId = -1;
            for (Industry industry : (ArrayList<Industry>) optionAdapter.source) {
                if (industry.getId() == -1) {
                    ActionDispatcher actionDispatcher = (ActionDispatcher) optionAdapter.alignment;
                    if (actionDispatcher != null) {
                        actionDispatcher.consume(industry);
                    }
                    optionAdapter.notifyDataSetChanged();
                }
            }
        }
        MultiPurposeHolder multiPurposeHolder = this.binding;
        if (multiPurposeHolder != null) {
            ((RecyclerView) multiPurposeHolder.secondary).scrollToPosition(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Both setters return this so that they can be chained when the view is configured.
     */
    public final IndustrySingleTopFilterPartView withIndustryFilterErrorListener(Function0 errorListener) {
        Intrinsics.checkNotNullParameter(errorListener, "listener");
        this.errorListener = errorListener;
        return this;
    }

    public final IndustrySingleTopFilterPartView withOnIndustryFilterClickListener(Consumer consumer) {
        Intrinsics.checkNotNullParameter(consumer, "listener");
        this.industryClickListener = consumer;
        return this;
    }
}
