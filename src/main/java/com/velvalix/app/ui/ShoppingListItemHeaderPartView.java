/*
 * Inflates a shopping-list item header layout into this ConstraintLayout, requires sixteen child
 * views, two of them includes bound as Pair2 and MultiRoleHolder, and keeps them in a
 * ShoppingListItemHeaderBinding. The setters work through the public item field: setTitle and
 * setQuantity write into its ShoppingListItemData before redrawing the title, and updateValidity
 * reads getItemValidity to pick a date and show the expired label. item is not assigned in this
 * class, so callers set it first; setQuantity throws when the item, its data or its header is
 * missing. setPrice formats the price row, and the two callback setters only store their argument.
 */
package com.velvalix.app.ui;

import app.regex.ListUtils;

import app.presenter.AppUtilsKt;

import app.holder.MultiRoleHolder;

import app.ui.ShoppingListItemHandler;
import app.ui.SwitchingClickListener;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.model.ShoppingListItemData;

import filter.FilterState;

import java.util.Date;
import java.util.Objects;

import app.support.DateFormatter;

import views.ViewFinder;

import pairs.Pair2;

public final class ShoppingListItemHeaderPartView extends ConstraintLayout {
   public final ShoppingListItemHeaderBinding binding;
   /**
    * Public and assigned from outside; when null, setTitle shows no quantity prefix,
    * updateValidity treats validity as unknown and setQuantity throws.
    */
   public ShoppingListItem item;
   public FilterState leafletCallback;
   public FilterState campaignCallback;
   public ShoppingListItemHandler quantityView;
   public static final int DEFAULT_INT = 0;

   public ShoppingListItemHeaderPartView(Context context, AttributeSet attrs) {
      // Passes 0 as the default style attribute.
      super(context, attrs, 0);
      // Inflated without attaching so the lookups run on the inflated view itself, which is then
      // added to this layout.
      View view = LayoutInflater.from(context).inflate(2131558827, this, false);
      this.addView(view);
      // id of the view looked up last, reported when it is missing
      int missingId = 2131361916;
      AdvertiserLogoPartView logoView = (AdvertiserLogoPartView) ViewFinder.findChildViewById(view, 2131361916);
      if (logoView != null) {
         missingId = 2131361960;
         CashbackAvailabilityBarPartView cashbackBarView = (CashbackAvailabilityBarPartView) ViewFinder.findChildViewById(view, 2131361960);
         if (cashbackBarView != null) {
            missingId = 2131361966;
            TextView firstLabel = (TextView) ViewFinder.findChildViewById(view, 2131361966);
            if (firstLabel != null) {
               missingId = 2131361970;
               TextView secondLabel = (TextView) ViewFinder.findChildViewById(view, 2131361970);
               if (secondLabel != null) {
                  missingId = 2131362046;
                  View validityInclude = ViewFinder.findChildViewById(view, 2131362046);
                  if (validityInclude != null) {
                     // The include is bound as its own Pair2, whose dateText updateValidity later
                     // fills.
                     Pair2 validityRow = Pair2.bind(validityInclude);
                     missingId = 2131362054;
                     TextView thirdLabel = (TextView) ViewFinder.findChildViewById(view, 2131362054);
                     if (thirdLabel != null) {
                        missingId = 2131362073;
                        // Only its presence is required; it is not stored in the binding.
                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362073) != null) {
                           missingId = 2131362268;
                           TextView fourthLabel = (TextView) ViewFinder.findChildViewById(view, 2131362268);
                           if (fourthLabel != null) {
                              missingId = 2131362357;
                              TextView fifthLabel = (TextView) ViewFinder.findChildViewById(view, 2131362357);
                              if (fifthLabel != null) {
                                 missingId = 2131362464;
                                 TextView sixthLabel = (TextView) ViewFinder.findChildViewById(view, 2131362464);
                                 if (sixthLabel != null) {
                                    missingId = 2131362545;
                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131362545);
                                    if (contentLayout != null) {
                                       missingId = 2131362606;
                                       RoundedImageView imageView = (RoundedImageView) ViewFinder.findChildViewById(view, 2131362606);
                                       if (imageView != null) {
                                          missingId = 2131362617;
                                          TextView seventhLabel = (TextView) ViewFinder.findChildViewById(view, 2131362617);
                                          if (seventhLabel != null) {
                                             missingId = 2131363145;
                                             View priceInclude = ViewFinder.findChildViewById(view, 2131363145);
                                             if (priceInclude != null) {
                                                // This include becomes a MultiRoleHolder: its
                                                // primary view gets visibility 8 below, and setPrice
                                                // writes into its secondary view.
                                                MultiRoleHolder priceRow = MultiRoleHolder.bindTwoTextRow(priceInclude);
                                                missingId = 2131363147;
                                                TextView eighthLabel = (TextView) ViewFinder.findChildViewById(view, 2131363147);
                                                if (eighthLabel != null) {
                                                   missingId = 2131363256;
                                                   TextView ninthLabel = (TextView) ViewFinder.findChildViewById(view, 2131363256);
                                                   if (ninthLabel != null) {
                                                      this.binding = new ShoppingListItemHeaderBinding((ConstraintLayout) view, logoView, cashbackBarView, firstLabel, secondLabel, validityRow, thirdLabel, fourthLabel, fifthLabel, sixthLabel, contentLayout, imageView, seventhLabel, priceRow, eighthLabel, ninthLabel);
                                                      ((TextView) priceRow.getPrimary()).setVisibility(8);
                                                      // SwitchingClickListener receives tag 14 and this
                                                      // view, so clicks on the content layout are handled
                                                      // there.
                                                      contentLayout.setOnClickListener(new SwitchingClickListener(14, this));
                                                      return;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; missingId holds the id that was checked last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Replaces any earlier callback; null is stored like any other value.
    */
   public final void setLeafletImageLoadedCallback(FilterState callback) {
      this.leafletCallback = callback;
   }

   /**
    * Same as the leaflet setter, for campaignCallback.
    */
   public final void setCampaignImageLoadedCallback(FilterState callback) {
      this.campaignCallback = callback;
   }

   /**
    * Validity 2 shows alternativeDate and passes true as the first formatter flag; validity 0
    * passes true as the second flag and shows expiredLabel; any other value, or a null item,
    * formats date with both flags false. For example, validity 0 formats date with (false, true)
    * and leaves expiredLabel at visibility 0.
    */
   public final void updateValidity(Date date, Date alternativeDate) {
      ShoppingListItem shoppingListItem = this.item;
      Integer validity;
      if (shoppingListItem != null) {
         validity = shoppingListItem.getItemValidity();
      } else {
         validity = null;
      }
      Pair2 validityRow = (Pair2) this.binding.validityRow;
      TextView expiredLabel = (TextView) this.binding.expiredLabel;
      expiredLabel.setVisibility(8);
      TextView dateText = (TextView) validityRow.dateText;
      Context context = this.getContext();
      dateText.setText(DateFormatter.formatRelativeTime(context, (validity != null && validity.intValue() == 2) ? alternativeDate : date, validity != null && validity.intValue() == 2, validity != null && validity.intValue() == 0));

      // Same test as the formatter's last flag: only validity 0 gives visibility 0, while null and
      // every other value give 8.
      boolean expired = validity != null && validity.intValue() == 0;
      ((TextView) this.binding.expiredLabel).setVisibility(expired ? 0 : 8);
   }

   /**
    * Stores title as the data's header, then draws it in bold, prefixed by "<quantity>x " when the
    * stored quantity is above 1. Quantity is read from the item again at each step, so every read
    * sees the value setQuantity has just stored.
    */
   public final void setTitle(String title) {
      ShoppingListItem shoppingListItem = this.item;
      ShoppingListItemData data;
      if (shoppingListItem != null) {
         data = shoppingListItem.getData();
      } else {
         data = null;
      }
      if (data != null) {
         data.setHeader(title);
      }

      ShoppingListItem currentItem = this.item;
      ShoppingListItemData currentData;
      Integer quantity;
      if (currentItem != null && (currentData = currentItem.getData()) != null) {
         quantity = currentData.getQuantity();
      } else {
         quantity = null;
      }

      SpannableStringBuilder builder;
      if (quantity != null) {
         ShoppingListItem quantityItem = this.item;
         ShoppingListItemData quantityData;
         Integer currentQuantity;
         if (quantityItem != null && (quantityData = quantityItem.getData()) != null) {
            currentQuantity = quantityData.getQuantity();
         } else {
            currentQuantity = null;
         }
         Objects.requireNonNull(currentQuantity);
         // Quantities of 1, 0 or below fall through to the plain title without a prefix.
         if (currentQuantity.intValue() > 1) {
            StringBuilder textBuilder = new StringBuilder();
            Integer shownQuantity = null;
            ShoppingListItem textItem = this.item;
            if (textItem != null) {
               ShoppingListItemData textData = textItem.getData();
               if (textData != null) {
                  shownQuantity = textData.getQuantity();
               }
            }

            // StringBuilder.append writes the Integer as its digits, so quantity 3 and title
            // "Milk" give "3x Milk".
            String text = textBuilder.append(shownQuantity).append("x ").append(title).toString();
            builder = new SpannableStringBuilder(text);
            // only the part after the quantity prefix is bold
            int start = ListUtils.indexOf(text, "x", 0, false, 6) + 1;
            int end = text.length();
            // If ListUtils.indexOf reports 1 for "3x Milk", start is 2 and end is 7, so " Milk" is
            // styled, with its leading space.
            builder.setSpan(new StyleSpan(1), start, end, 33);
            ((TextView) this.binding.titleText).setText(builder);
            return;
         }
      }

      // With no item, no data, no quantity or a quantity of at most 1, the whole title is styled
      // from 0 to its length.
      builder = new SpannableStringBuilder(title);
      builder.setSpan(new StyleSpan(1), 0, title.length(), 33);
      ((TextView) this.binding.titleText).setText(builder);
   }

   /**
    * Stores quantity into the item's data, then rebuilds the title from the stored header through
    * setTitle, which writes the header back and applies the new prefix. requireNonNull throws
    * NullPointerException when the item, data or header is null; with null data the quantity is
    * not stored and the call still throws.
    */
   public final void setQuantity(int quantity) {
      ShoppingListItem shoppingListItem = this.item;
      ShoppingListItemData data;
      if (shoppingListItem != null) {
         data = shoppingListItem.getData();
      } else {
         data = null;
      }
      if (data != null) {
         data.setQuantity(quantity);
      }

      ShoppingListItem currentItem = this.item;
      String header = null;
      if (currentItem != null) {
         ShoppingListItemData currentData = currentItem.getData();
         if (currentData != null) {
            header = currentData.getHeader();
         }
      }

      Objects.requireNonNull(header);
      this.setTitle(header);
   }

   /**
    * Null and NaN both show a fixed string resource instead of a number; any other value goes to
    * AppUtilsKt.formatPrice with true as its second argument, and the result lands in the price
    * row's secondary view.
    */
   public final void setPrice(Double price) {
      ((TextView) ((MultiRoleHolder) this.binding.priceRow).getSecondary())
            .setText(price != null && !Double.isNaN(price.doubleValue()) ? AppUtilsKt.formatPrice(price.doubleValue(), true)
            : this.getContext().getString(2132018150));
   }
}
