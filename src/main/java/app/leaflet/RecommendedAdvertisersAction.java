/*
 * Two-argument function that updates a recommended-advertisers view. It stores the image loader,
 * replaces the view's item list in place and sets hasItems to the opposite of the adapter's
 * hasAdvertisers. It then renders through CaseDispatchLambda code 5 when both the loader and the
 * list are non-null, and returns Unit.
 */
package app.leaflet;

import com.velvalix.app.ui.RecommendedAdvertisersPartView;

import java.util.List;

import app.lambda.CaseDispatchLambda;

public final class RecommendedAdvertisersAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RecommendedAdvertisersViewHolder adapterHolder;
    public final FavoritesAdapter this$0;

    public RecommendedAdvertisersAction(RecommendedAdvertisersViewHolder recommendedAdvertisersViewHolder, FavoritesAdapter favoritesAdapter) {
        super(2);
        this.adapterHolder = recommendedAdvertisersViewHolder;
        this.this$0 = favoritesAdapter;
    }

    @Override // yf.p_2
    public final Object invoke(Object picassoObject, Object advertisersObject) {
        ya.x_2 imageLoader = (ya.x_2) picassoObject;
        List list = (List) advertisersObject;
        RecommendedAdvertisersPartView recommendedAdvertisersPartView = (RecommendedAdvertisersPartView) this.adapterHolder.binding.first;
        recommendedAdvertisersPartView.picasso = imageLoader;
        List items = recommendedAdvertisersPartView.items;
        // Clearing and refilling keeps the same list object, so any other code holding that
        // reference sees the new contents.
        items.clear();
        items.addAll(list);
        recommendedAdvertisersPartView.hasItems = !this.this$0.hasAdvertisers;
        ya.x_2 currentPicasso = recommendedAdvertisersPartView.picasso;
        CaseDispatchLambda renderAction = new CaseDispatchLambda(5, recommendedAdvertisersPartView);
        if (!(currentPicasso == null || items == null)) {
            renderAction.invoke(currentPicasso, items);
        }
        return kotlin.Unit.INSTANCE;
    }
}
