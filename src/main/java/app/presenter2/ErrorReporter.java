/*
 * Kotlin one-argument function that forwards a Throwable and the stored title to the presenter's
 * reportError. Variant 0 reports with code 200, and any other variant with 201.
 */
package app.presenter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorReporter extends Lambda implements Function1 {
   // Selects which error code is reported.
   public final int variant;
   public final SearchResultsPresenter presenter;
   public final String title;

   public ErrorReporter(SearchResultsPresenter presenter, String title, int variant) {
      super(1);
      this.variant = variant;
      this.presenter = presenter;
      this.title = title;
   }

   @Override
   public final Object invoke(Object o) {
      switch (variant) {
         case 0: {
            // The argument is cast without a type check, so a non-Throwable fails with
            // ClassCastException.
            Throwable throwable = (Throwable) o;
            presenter.reportError(200, title, throwable);
            return Unit.INSTANCE;
         }
         default: {
            Throwable throwable = (Throwable) o;
            presenter.reportError(201, title, throwable);
            return Unit.INSTANCE;
         }
      }
   }
}
