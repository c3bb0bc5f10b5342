/*
 * Runs one of three deferred tasks on a LeafletPageFragment, chosen by type. Code 0 hides the
 * overlays, and code 1 resets the tap counter, clears every queued handler message and hides the
 * pie view. The default handles a completed tap at the fragment's normalised touch point. For a
 * two-page spread it picks the left or right page and rescales x into that page; for a single page
 * it uses the point as is. The first child whose coordinates contain the point gets a tooltip.
 * Otherwise, if a shopping list repository is set, it posts a PageTapEvent and starts a
 * shopping-list check for the page. Every path ends by hiding the pie view, clearing queued
 * handler work and posting hideHintTask.
 */
package app.ui;

import android.graphics.PointF;
import android.os.Handler;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.LeafletCoordinates;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.model.manip.LeafletPageDoubleChewed;
import com.velvalix.app.model.manip.LeafletPageSingleChewed;
import com.filippudak.ProgressPieView.ProgressPieView;

import app.databinding.LeafletPageBinding;
import app.presenter2.CallbackAdapter2;
import presenter.LeafletPageFragmentPresenter;
import app.presenter2.ToggleCallback;
import app.shopping.LeafletListChecker;
import app.shopping.ShoppingListManager;

import java.util.Iterator;
import java.util.List;

public final class LeafletTapRunnable implements Runnable {

    public final LeafletPageFragment owner;
    /**
     * 0 and 1 have their own cases, and every other value runs the tap handling in default.
     */
    public final int type;

    public LeafletTapRunnable(LeafletPageFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        LeafletPageFragment owner = this.owner;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideOverlays();
                return;
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // removeCallbacksAndMessages(null) removes every pending callback and message on
                // uiHandler, not just one task.
                owner.touchCount = 0;
                Handler handler = owner.uiHandler;
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                handler.removeCallbacksAndMessages(null);
                LeafletPageBinding binding = owner.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((ProgressPieView) binding.pieView).setVisibility(8);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // touchCount is set to 2 before the lookup. The fragment must have stored
                // touchPointNorm by now, or the checkNotNull calls below throw.
                owner.touchCount = 2;
                LeafletPageFragmentPresenter presenter = (LeafletPageFragmentPresenter) owner.presenterHolder.getPresenter();
                PointF touch = owner.touchPointNorm;
                kotlin.jvm.internal.Intrinsics.checkNotNull(touch);
                float x = touch.x;
                PointF touch1 = owner.touchPointNorm;
                kotlin.jvm.internal.Intrinsics.checkNotNull(touch1);
                float y = touch1.y;
                LeafletPageChewed chewed = presenter.leafletPageChewed;

                // Open the tapped page child, or else add the tapped page to the shopping list
                l12:
                {
                    // With no page data loaded, the whole labelled block is skipped and only the
                    // cleanup after it runs.
                    if (chewed != null) {
                        float fraction;
                        int pageNumber;
                        List<LeafletChild> pageChildren;
                        String imageUrl;
                        float yValue;
                        if (chewed instanceof LeafletPageDoubleChewed) {
                            float scale = presenter.scaleFactor;
                            String pageImageUrl;
                            // scaleFactor is the split point between the two pages. For example,
                            // with scale 0.5, x 0.25 maps to 0.25/0.5 = 0.5 on the left page, and
                            // x 0.75 maps to (0.75-0.5)/(1-0.5) = 0.5 on the right page. An x
                            // equal to scale counts as the left page.
                            if (x <= scale) {
                                fraction = x / scale;
                                Integer leftPageNumber = ((LeafletPageDoubleChewed) chewed).getLeftPageNumber();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(leftPageNumber);
                                pageNumber = leftPageNumber;
                                // Each re-read of leafletPageChewed is checked again and throws an
                                // uninitialised-property error if the field is null by then.
                                LeafletPageChewed chewed1 = presenter.leafletPageChewed;
                                if (chewed1 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                    throw null;
                                }
                                pageImageUrl = ((LeafletPageDoubleChewed) chewed1).getLeftPageImageURL(false);
                                LeafletPageChewed chewed3 = presenter.leafletPageChewed;
                                if (chewed3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                    throw null;
                                }
                                pageChildren = ((LeafletPageDoubleChewed) chewed3).getLeftPageChildren();
                            } else {
                                fraction = (x - scale) / (1 - scale);
                                Integer rightPageNumber = ((LeafletPageDoubleChewed) chewed).getRightPageNumber();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(rightPageNumber);
                                pageNumber = rightPageNumber;
                                LeafletPageChewed chewed1 = presenter.leafletPageChewed;
                                if (chewed1 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                    throw null;
                                }
                                pageImageUrl = ((LeafletPageDoubleChewed) chewed1).getRightPageImageURL(false);
                                LeafletPageChewed chewed3 = presenter.leafletPageChewed;
                                if (chewed3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                    throw null;
                                }
                                pageChildren = ((LeafletPageDoubleChewed) chewed3).getRightPageChildren();
                            }
                            imageUrl = pageImageUrl;
                            yValue = y;
                        } else {
                            // Sentinel values for data that is not a spread. If the single-page
                            // check below also fails, the point becomes (-1, -1), pageChildren
                            // stays null and pageNumber stays -1.
                            fraction = -1.0f;
                            pageNumber = -1;
                            imageUrl = null;
                            pageChildren = null;
                            yValue = -1.0f;
                        }
                        LeafletPageChewed chewed1 = presenter.leafletPageChewed;
                        if (chewed1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                            throw null;
                        }
                        // A single page keeps the raw x and y. Only a spread replaces them with
                        // the page-local fraction and y computed above.
                        if (chewed1 instanceof LeafletPageSingleChewed) {
                            pageNumber = ((LeafletPageSingleChewed) chewed1).getPageNumber();
                            LeafletPageChewed chewed3 = presenter.leafletPageChewed;
                            if (chewed3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                throw null;
                            }
                            imageUrl = ((LeafletPageSingleChewed) chewed3).getPageImageURL(false);
                            LeafletPageChewed chewed4 = presenter.leafletPageChewed;
                            if (chewed4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLeafletPageChewed");
                                throw null;
                            }
                            pageChildren = ((LeafletPageSingleChewed) chewed4).getLeafletChildren();
                        } else {
                            x = fraction;
                            y = yValue;
                        }
                        if (pageChildren != null) {
                            Iterator previous;
                            // Only the first hit counts. As soon as a child's bounds contain the
                            // point, its tooltip is shown and the labelled block is left, skipping
                            // the shopping-list step.
                            for (Iterator current = pageChildren.iterator(); current.hasNext(); current = previous) {
                                LeafletChild child = (LeafletChild) current.next();
                                LeafletCoordinates coordinates = child.getCoordinates();
                                previous = current;
                                if (coordinates.isCoordinateInBounds(x, y)) {
                                    presenter.showTooltip(child);
                                    break l12;
                                }
                            }
                        }
                        // previousPage is pageNumber minus one: page 5 gives 4, and the -1
                        // sentinel gives -2. This same value goes to LeafletListChecker.
                        int previousPage = pageNumber - 1;
                        // Runs only when a shopping list repository exists. It posts PageTapEvent,
                        // checks this leaflet's page, and passes the image URL and index to
                        // ToggleCallback. Errors go to Ee.d_2.d.
                        if (presenter.shoppingListRepository != null) {
                            Tg.d_2.b().e(new PageTapEvent());
                            ShoppingListManager repository = presenter.shoppingListRepository;
                            if (repository == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
                                throw null;
                            }
                            Leaflet targetLeaflet = presenter.targetLeaflet;
                            if (targetLeaflet == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTargetLeaflet");
                                throw null;
                            }
                            int leafletId = targetLeaflet.getId();
                            // LeafletListChecker is built with the repository, the leaflet id, the
                            // page value and code 0. Its result reaches ToggleCallback code 1
                            // through CallbackAdapter2 code 13.
                            LeafletListChecker checker = new LeafletListChecker(repository, leafletId, previousPage, 0);
                            Le.d_2 flow = new Le.b_2(0, checker).g(if_.f_2.b);
                            ze.d_2 mainScheduler = ze.b_2.a();
                            xe.r_2 single = new Le.d_2(flow, 2, mainScheduler);
                            ToggleCallback toggleCallback = new ToggleCallback(presenter, imageUrl, previousPage, 1);
                            CallbackAdapter2 adapter = new CallbackAdapter2(toggleCallback, 13);
                            h9.a_2 errorHandler = Ee.d_2.d;
                            single.e(new Ge.b_2(adapter, 1, errorHandler));
                        }
                    }
                }

                // This cleanup runs after every path of the tap case, whether or not a child was
                // hit, and also when no page data is loaded.
                LeafletPageBinding binding = owner.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((ProgressPieView) binding.pieView).setVisibility(8);
                Handler handler = owner.uiHandler;
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                // Pending handler work is cleared before hideHintTask is posted, so the clear does
                // not remove the task just posted.
                handler.removeCallbacksAndMessages(null);
                Handler handler1 = owner.uiHandler;
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler1);
                handler1.post(owner.hideHintTask);
                return;
            }
        }
    }
}
