package app.shopping;

import com.velvalix.app.model.FavoriteKeyword;

import java.util.List;
import com.google.gson.reflect.TypeToken;

// Type token for a list of favorite keywords.
public final class FavoriteKeywordListType extends TypeToken<List<? extends FavoriteKeyword>>{

}
