/*
 * App bar offset listener that shows or hides a tap teaser depending on whether the bar is fully
 * collapsed; the offset's absolute value equals the total scroll range only at full collapse. Kind
 * 0 treats the owner as an IndustryCampaignsFragment and gets the teaser through getTeaserView.
 * Any other kind treats the owner as an AdCollectionsFragment and reads its tapTeaserView field.
 */
package app.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.velvalix.app.ui.TapTeaserPartView;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;
import presentation.AdvertiserListView;

public final class TeaserOffsetListener implements OnOffsetChangedListener {
   public final int kind;
   public final AdvertiserListView owner;

   public TeaserOffsetListener(AdvertiserListView owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onOffsetChanged(AppBarLayout layout, int offset) {
      switch (this.kind) {
         case 0: {
            IndustryCampaignsFragment fragment = (IndustryCampaignsFragment) this.owner;
            int totalScrollRange = layout.getTotalScrollRange();
            // Tell the teaser whether the app bar is fully collapsed (its visibility stays with showTapTeaser)
            if (Math.abs(offset) == totalScrollRange) {
               TapTeaserPartView teaser = fragment.getTeaserView();
               // Because of the teaserShown check, repeated offset callbacks call showTeaser or
               // hideTeaser only when the state changes; a null teaser is ignored.
               if (teaser != null && !teaser.teaserShown) {
                  teaser.showTeaser();
               }
            } else {
               TapTeaserPartView teaser = fragment.getTeaserView();
               if (teaser != null && teaser.teaserShown) {
                  teaser.hideTeaser();
               }
            }
            return;
         }
         default: {
            AdCollectionsFragment fragment = (AdCollectionsFragment) this.owner;
            int totalScrollRange = layout.getTotalScrollRange();
            // For example, with a scroll range of 200, an offset of -200 shows the teaser and -199
            // hides it.
            if (Math.abs(offset) == totalScrollRange) {
               TapTeaserPartView teaser = fragment.tapTeaserView;
               if (teaser != null && !teaser.teaserShown) {
                  teaser.showTeaser();
               }
            } else {
               TapTeaserPartView teaser = fragment.tapTeaserView;
               if (teaser != null && teaser.teaserShown) {
                  teaser.hideTeaser();
               }
            }
            return;
         }
      }
   }
}
