/*
 * Routes clicks from FavoritesAdapter rows to one of the adapter's callback fields, chosen by the
 * task code given at construction. Codes 0 and 1 both invoke favoritesFilter, and any other code
 * invokes emptyFilter. ButtonRowViewHolder uses code 0, and FilterViewHolder uses codes 1 and 2.
 * The field is read when the click happens, so a callback assigned after the holder was built
 * still takes effect, and a null field makes the click do nothing.
 */
package app.leaflet;

import android.view.View;

import app.ui.FavoritesFragmentAction;

public final class ActionClickListener implements View.OnClickListener {
    public final int $task;
    public final FavoritesAdapter this$0;

    public ActionClickListener(FavoritesAdapter favoritesAdapter, int i) {
        this.$task = i;
        this.this$0 = favoritesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$task) {
            case 0:
                FavoritesAdapter this$0 = this.this$0;
                FavoritesFragmentAction favoritesFragmentAction = this$0.favoritesFilter;
                if (favoritesFragmentAction != null) {
                    favoritesFragmentAction.invoke();
                    return;
                }
                return;
            case 1:
                FavoritesAdapter this$02 = this.this$0;
                FavoritesFragmentAction favoritesFragmentAction2 = this$02.favoritesFilter;
                if (favoritesFragmentAction2 != null) {
                    favoritesFragmentAction2.invoke();
                    return;
                }
                return;
            default:
                FavoritesAdapter this$03 = this.this$0;
                FavoritesFragmentAction favoritesFragmentAction3 = this$03.emptyFilter;
                if (favoritesFragmentAction3 != null) {
                    favoritesFragmentAction3.invoke();
                    return;
                }
                return;
        }
    }
}
