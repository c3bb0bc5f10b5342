package app.shopping;

import com.velvalix.app.model.FavoriteKeyword;

import java.util.List;

/**
 * Saves the keywords chosen during onboarding as search subscriptions, one after the other, for
 * the chosen zip code and place; the first failure goes to the emitter and stops the rest.
 */
public final class KeywordSelectionsTask implements xe.d_2 {
    public final List<FavoriteKeyword> keywords;
    public final FavoriteKeywordsRepository repository;
    public final String zipCode;
    public final String placeName;

    public KeywordSelectionsTask(List<FavoriteKeyword> keywords, FavoriteKeywordsRepository repository, String zipCode, String placeName) {
        this.keywords = keywords;
        this.repository = repository;
        this.zipCode = zipCode;
        this.placeName = placeName;
    }

    @Override
    public final void n(He.a_2 emitter) {
        try {
            for (FavoriteKeyword keyword : this.keywords) {
                this.repository.saveSubscription(keyword.getTermValue(), this.zipCode, this.placeName).blockingAwait();
            }
        } catch (Exception e) {
            emitter.e(e);
            return;
        }
        emitter.b();
    }
}
