/*
 * Adapts stored Kotlin lambdas to four single-method interfaces, choosing the concrete lambda type
 * by an integer kind. The four-argument and two-argument methods check every argument for null and
 * return the lambda's result. The one-argument accept forwards without a null check and discards
 * the result. apply_2 checks its argument, ignores kind and always returns kotlin.Unit.
 */
package app.presenter2;

import app.handler.AdvertiserResultHandler;
import app.integration.ErrorCallback;

public final class LambdaAdapter implements Ce.c_2, Ce.b_2, Ce.e_2, Ce.f_2 {
   /**
    * Kept as the common Lambda supertype and cast on each call, so pairing a kind with the wrong
    * lambda fails only at call time with ClassCastException.
    */
   public final kotlin.jvm.internal.Lambda delegate;
   /**
    * The same kind value is read by a, accept and b, so one instance serves one role only.
    */
   public final int kind;

   public LambdaAdapter(final kotlin.jvm.internal.Lambda delegate, final int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public Object a(final Object p0, final Object p1, final Object p2, final Object p3) {
      // Kind 4 and every other kind run identical code, so any instance reaching a must hold a
      // ResultsCombiner.
      switch (kind) {
         case 4: {
            ResultsCombiner combiner = (ResultsCombiner) delegate;
            // Each argument is checked in order, and the first null one throws before the combiner
            // runs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
            return combiner.invoke(p0, p1, p2, p3);
         }
         default: {
            ResultsCombiner combiner = (ResultsCombiner) delegate;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
            return combiner.invoke(p0, p1, p2, p3);
         }
      }
   }

   @Override
   public void accept(final Object p0) {
      // Several kinds share one delegate type, for example 6, 8, 9, 21 and 24 to 27 all use
      // SearchResultHandler2.
      switch (kind) {
         case 0:
            ((LocationResultHandler) delegate).invoke(p0);
            break;
         case 2:
            ((ShoppingListSearchHandler) delegate).invoke(p0);
            break;
         case 3:
            ((ShoppingListSearchHandler) delegate).invoke(p0);
            break;
         case 5:
            ((SearchResultsHandler) delegate).invoke(p0);
            break;
         case 6:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 7:
            ((SearchObserver) delegate).invoke(p0);
            break;
         case 8:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 9:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 11:
            ((SearchResultsHandler2) delegate).invoke(p0);
            break;
         case 12:
            ((SearchObserver) delegate).invoke(p0);
            break;
         case 14:
            ((AdvertiserResultHandler) delegate).invoke(p0);
            break;
         case 15:
            ((SearchObserver) delegate).invoke(p0);
            break;
         case 17:
            ((ErrorCallback) delegate).invoke(p0);
            break;
         case 18:
            ((SearchObserver) delegate).invoke(p0);
            break;
         case 19:
            ((AdvertiserErrorLambda) delegate).invoke(p0);
            break;
         case 20:
            ((AdvertiserFailureHandler) delegate).invoke(p0);
            break;
         case 21:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 22:
            ((AdvertiserFailureHandler) delegate).invoke(p0);
            break;
         case 23:
            ((AdvertiserErrorLambda) delegate).invoke(p0);
            break;
         case 24:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 25:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 26:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 27:
            ((SearchResultHandler2) delegate).invoke(p0);
            break;
         case 28:
            ((SearchResultsHandler2) delegate).invoke(p0);
            break;
         // Kinds with no case of their own, such as 1, 4, 10, 13, 16 and anything above 28, all
         // reach this branch.
         default:
            ((SearchResultsHandler2) delegate).invoke(p0);
            break;
      }
   }

   @Override
   public Object apply_2(final Object p0) {
      // This method never reads kind, so it only works when the delegate is a
      // FrontPageImageUpdater.
      FrontPageImageUpdater updater = (FrontPageImageUpdater) delegate;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
      updater.invoke(p0);
      // kotlin.Unit is returned whatever the updater produced.
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public Object b(final Object p0, final Object p1) {
      // Both branches do the same thing, so any kind reaching b needs a SearchCombiners delegate.
      switch (kind) {
         case 1: {
            SearchCombiners combiner = (SearchCombiners) delegate;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            return combiner.invoke(p0, p1);
         }
         default: {
            SearchCombiners combiner = (SearchCombiners) delegate;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            return combiner.invoke(p0, p1);
         }
      }
   }
}
