/*
 * Serves as a one-argument callback bound to one industry: variant 0 stores the argument, cast to
 * String, as the industry's vector image, while any other variant ignores the argument and reports
 * the industry's id and name to the logger.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.Industry;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import logs.Logger;

/**
 * Callback whose action depends on variant. It always returns Unit.INSTANCE.
 */
public final class ContentViewHolder extends Lambda implements Function1 {
    public final int variant;
    public final Industry industry;

    public ContentViewHolder(Industry industry, int variant) {
        super(1);
        this.variant = variant;
        this.industry = industry;
    }

    @Override
    public final Object invoke(Object obj) {
        Industry industry = this.industry;
        switch (variant) {
            case 0:
                // A non-String argument throws ClassCastException here.
                industry.setVectorImage((String) obj);
                return Unit.INSTANCE;
            default:
                Logger.report(new Object[]{industry.getId(), industry.getName()});
                return Unit.INSTANCE;
        }
    }
}
