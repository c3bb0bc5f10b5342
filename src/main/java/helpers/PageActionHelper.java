package helpers;

import app.ui.IndustryCampaignsFragment;
import com.velvalix.app.ui.CampaignListByIndustryActivity;

/**
 * A "pageActionItemAdded" result for a campaign list: the row at position counts as a finished
 * action with the given code, as the screen's own result handler takes it.
 */
public final class PageActionHelper {
    private PageActionHelper() {
    }

    public static void showItemAdded(IndustryCampaignsFragment fragment, int position, int code) {
        fragment.handlePageActionResult(position, true, code, null);
    }

    public static void showItemAdded(CampaignListByIndustryActivity activity, int position, int code) {
        activity.handleFavoriteResult(position, true, code, null);
    }
}
