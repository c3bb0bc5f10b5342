package app.shopping;

import com.velvalix.app.model.FavoriteKeyword;

import java.util.List;

// Type token for a list of favorite keywords.
public final class FavoriteKeywordListType extends x6.a_2<List<? extends FavoriteKeyword>>{

}
