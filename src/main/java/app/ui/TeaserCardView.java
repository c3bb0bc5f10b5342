/*
 * Card view that shows one cashback offer with a title and a show-all button. setData inflates the
 * layout afresh and binds the found views into binding and bindingInfo. It then wires the click
 * and long-click listeners and fills the feed title, image, value text and loyalty label from the
 * Cashback. Title, button text and button visibility are kept in fields so that inflateViews can
 * apply them again after each inflation. Their setters write through to the views and throw if
 * called before the first inflation. Picasso must be set through setPicasso before setData loads
 * an image.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackImageURL;

import java.util.Arrays;

import app.binding.ConstraintBinding;
import callbacks.Action;
import callbacks.Consumer;
import collections.ListUtils;
import compat.ColorResources;
import compat.DrawableResources;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ui.binding.BindingHolder;
import app.util.DurationUtils;
import kotlin.jvm.internal.Intrinsics;
import app.regex.StringUtils;
import app.presenter.AppUtilsKt;
import helpers.ViewFinder;

public final class TeaserCardView extends FrameLayout {
   /**
    * Top-level bindings for the root, show-all button, card layout, title and item holder. The
    * field is null until inflateViews succeeds, and the setters throw with the name vb if they
    * read it earlier.
    */
   public ConstraintBinding binding;
   /**
    * Item bindings for the cashback row; when null they are reported with the name vbi.
    */
   public BindingHolder bindingInfo;
   public Picasso picasso;
   /**
    * Set from outside through setOnCashbackClick and setShowAllClick; setData hands this view to
    * the click listeners it attaches.
    */
   public Consumer onCashbackClick;
   public Action showAllClick;
   /**
    * The cashback last passed to setData.
    */
   public Cashback cashback;
   /**
    * Cached so that inflateViews can apply them again. Null means never set, and the Boolean stays
    * null until setShowAllButtonVisible is called.
    */
   public String allButtonText;
   public String tapTitle;
   public Boolean showAllButtonVisible;

   public TeaserCardView(Context context) {
      super(context);
   }

   /**
    * Clears any earlier content, inflates the card layout into this frame, then looks up each
    * required view in turn. missingId and missingItemId always hold the id being looked up. When a
    * lookup returns null, control falls out of the nested ifs and a NullPointerException naming
    * that resource is thrown. Ids searched inside itemView are reported from the item view, the
    * others from the root.
    */
   public final void inflateViews() {
      removeAllViews();
      // Inflated with attachToRoot false and added explicitly, so after removeAllViews the new
      // root is this frame's only child.
      View root = LayoutInflater.from(getContext()).inflate(2131558830, this, false);
      addView(root);
      int missingId = 2131361928;
      AppCompatButton allButton = (AppCompatButton) ViewFinder.find(root, 2131361928);
      if (allButton != null) {
         missingId = 2131362076;
         LinearLayout cardLayout = (LinearLayout) ViewFinder.find(root, 2131362076);
         if (cardLayout != null) {
            missingId = 2131362496;
            // Some lookups are only checked for presence; their views are not kept in a binding.
            if ((LinearLayout) ViewFinder.find(root, 2131362496) != null) {
               missingId = 2131362500;
               TextView titleView = (TextView) ViewFinder.find(root, 2131362500);
               if (titleView != null) {
                  missingId = 2131362557;
                  View itemView = ViewFinder.find(root, 2131362557);
                  if (itemView != null) {
                     int missingItemId = 2131362071;
                     TextView valueView = (TextView) ViewFinder.find(itemView, 2131362071);
                     if (valueView != null) {
                        missingItemId = 2131362072;
                        if ((LinearLayout) ViewFinder.find(itemView, 2131362072) != null) {
                           // The item view itself is the RelativeLayout, and it is passed twice to
                           // BindingHolder.
                           RelativeLayout itemLayout = (RelativeLayout) itemView;
                           missingItemId = 2131362083;
                           ImageView imageView = (ImageView) ViewFinder.find(itemView, 2131362083);
                           if (imageView != null) {
                              missingItemId = 2131362084;
                              if ((ConstraintLayout) ViewFinder.find(itemView, 2131362084) != null) {
                                 missingItemId = 2131362085;
                                 TextView labelView = (TextView) ViewFinder.find(itemView, 2131362085);
                                 if (labelView != null) {
                                    missingItemId = 2131362089;
                                    if (ViewFinder.find(itemView, 2131362089) != null) {
                                       missingItemId = 2131362096;
                                       TextView feedTitleView = (TextView) ViewFinder.find(itemView, 2131362096);
                                       if (feedTitleView != null) {
                                          missingItemId = 2131362545;
                                          if ((MaterialCardView) ViewFinder.find(itemView, 2131362545) != null) {
                                             BindingHolder holder = new BindingHolder(itemLayout, valueView, itemLayout,
                                                   imageView, labelView, feedTitleView);
                                             LinearLayout rootLayout = (LinearLayout) root;
                                             this.binding = new ConstraintBinding(rootLayout, allButton, cardLayout,
                                                   titleView, holder);
                                             this.bindingInfo = holder;
                                             // The item background colour is set on every
                                             // inflation, because each inflation creates fresh
                                             // views.
                                             itemLayout.setBackgroundColor(ColorResources.getColor(getContext(),
                                                   2131100561));
                                             // Re-apply values that were set before the views existed
                                             String title = this.tapTitle;
                                             if (title != null) {
                                                setTapTitle(title);
                                             }
                                             String buttonText = this.allButtonText;
                                             if (buttonText != null) {
                                                setAllButtonText(buttonText);
                                             }
                                             Boolean buttonVisible = this.showAllButtonVisible;
                                             if (buttonVisible != null) {
                                                setShowAllButtonVisible(buttonVisible);
                                             }
                                             return;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // Reached only when a lookup inside the item failed; missingItemId names the
                     // one that returned null.
                     String resourceName = itemView.getResources().getResourceName(missingItemId);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }
               }
            }
         }
      }
      // Reached when a root-level lookup, including the one for the item view itself, returned
      // null.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Stores the text first so that a later inflation applies it again, then writes it to the
    * button. Before the first inflation the write throws, but the field is already saved.
    */
   public final void setAllButtonText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.allButtonText = text;
      ConstraintBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      ((AppCompatButton) binding.button).setText(text);
   }

   @SuppressLint("SetTextI18n")
   public final void setData(Cashback cashback) {
      Intrinsics.checkNotNullParameter(cashback, "cashback");
      inflateViews();
      ConstraintBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      ((AppCompatButton) binding.button).setOnClickListener(new ActionClickListener(this, 0));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      ((LinearLayout) binding.layout).setOnClickListener(new ActionClickListener(this, 1));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      ((LinearLayout) binding.layout).setOnLongClickListener(new LongClickHandler(this, 1));
      this.cashback = cashback;
      BindingHolder itemBinding = this.bindingInfo;
      if (itemBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vbi");
         throw null;
      }
      ((TextView) itemBinding.feedTitleText).setText(cashback.getFeedTitle());
      // The image is loaded only when at least one URL exists. It always comes from the first URL
      // at the xlarge size, with a placeholder shown while loading, and an unset picasso throws
      // here.
      if (cashback.getCashbackImageURLs().size() > 0) {
         Picasso picasso = this.picasso;
         Intrinsics.checkNotNull(picasso);
         RequestCreator request = picasso.load(
               ((CashbackImageURL) ListUtils.first(cashback.getCashbackImageURLs())).getUrl("xlarge"));
         Drawable placeholder = DrawableResources.getDrawable(getContext(), 2131231780);
         Intrinsics.checkNotNull(placeholder);
         request.placeholder(placeholder);
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         request.into((ImageView) itemBinding.image, null);
      }
      // The type is matched, ignoring case, against the four Cashback type constants in order; a
      // type that matches none leaves the value text as inflated.
      String type = cashback.getType();
      Cashback.Companion companion = Cashback.Companion;
      if (StringUtils.equalsIgnoreCase(type, companion.getTYPE_ABSOLUTE(), true)) {
         // x % 1 is 0.0 only for whole numbers, so 5.0 prints as the euro sign, a space and 5,
         // while 4.5 goes to formatEuro.
         if (cashback.getCashbackValue() % 1 == 0.0) {
            itemBinding = this.bindingInfo;
            if (itemBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vbi");
               throw null;
            }
            String value = String.format(LocalConfig.DEFAULT_LOCALE, "\u20ac %d",
                  Arrays.copyOf(new Object[]{Integer.valueOf(DurationUtils.toInt(cashback.getCashbackValue()))}, 1));
            ((TextView) itemBinding.valueText).setText(value);
         } else {
            itemBinding = this.bindingInfo;
            if (itemBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vbi");
               throw null;
            }
            String value = AppUtilsKt.formatEuro(cashback.getCashbackValue());
            ((TextView) itemBinding.valueText).setText(value);
         }
      } else if (StringUtils.equalsIgnoreCase(cashback.getType(), companion.getTYPE_PERCENT(), true)) {
         // Same whole-number test for percentages: 10.0 prints as 10%, while 2.5 is passed to
         // formatPrice with false and then gets the percent sign appended.
         if (cashback.getCashbackValue() % 1 == 0.0) {
            itemBinding = this.bindingInfo;
            if (itemBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vbi");
               throw null;
            }
            // %% in the pattern emits a literal percent sign.
            String value = String.format(LocalConfig.DEFAULT_LOCALE, "%d%%",
                  Arrays.copyOf(new Object[]{Integer.valueOf(DurationUtils.toInt(cashback.getCashbackValue()))}, 1));
            ((TextView) itemBinding.valueText).setText(value);
         } else {
            itemBinding = this.bindingInfo;
            if (itemBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vbi");
               throw null;
            }
            String value = String.format(LocalConfig.DEFAULT_LOCALE, "%s%%",
                  Arrays.copyOf(new Object[]{AppUtilsKt.formatPrice(cashback.getCashbackValue(), false)}, 1));
            ((TextView) itemBinding.valueText).setText(value);
         }
      } else if (StringUtils.equalsIgnoreCase(cashback.getType(), companion.getTYPE_FREEBIE(), true)) {
         // Freebies show no value and no label, so both texts are hidden. Each setData inflates
         // fresh views, so this hiding does not carry over to the next offer.
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         ((TextView) itemBinding.valueText).setVisibility(8);
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         ((TextView) itemBinding.labelText).setVisibility(8);
      } else if (StringUtils.equalsIgnoreCase(cashback.getType(), companion.getTYPE_QUANTITY(), true)) {
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         // Quantity offers read as buy plus get; for example, 2 and 1 give 2 + 1.
         String value = cashback.getQuantityBuy() + " + " + cashback.getQuantityGet();
         ((TextView) itemBinding.valueText).setText(value);
      }
      // Loyalty campaigns replace the label text and put an icon to the left of the value. The
      // icon is spaced 10 dp from the value, converted to pixels for the screen density.
      if (cashback.isLoyaltyCampaign()) {
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         Context context = getContext();
         Intrinsics.checkNotNull(context);
         String label = context.getString(2132017322);
         ((TextView) itemBinding.labelText).setText(label);
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         Drawable icon = DrawableResources.getDrawable(getContext(), 2131231112);
         ((TextView) itemBinding.valueText).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
         itemBinding = this.bindingInfo;
         if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
         }
         Context paddingContext = getContext();
         Intrinsics.checkNotNullExpressionValue(paddingContext, "getContext(...)");
         int padding = AppUtilsKt.dpToPx(paddingContext, 10.0F);
         ((TextView) itemBinding.valueText).setCompoundDrawablePadding(padding);
      }
   }

   public final void setOnCashbackClick(Consumer onCashbackClick) {
      Intrinsics.checkNotNullParameter(onCashbackClick, "onCashbackClick");
      this.onCashbackClick = onCashbackClick;
   }

   public final void setPicasso(Picasso picasso) {
      Intrinsics.checkNotNullParameter(picasso, "picasso");
      this.picasso = picasso;
   }

   /**
    * Saves the flag so it can be applied again after inflation, then shows the button (VISIBLE, 0)
    * or removes it from the layout (GONE, 8).
    */
   public final void setShowAllButtonVisible(boolean visible) {
      this.showAllButtonVisible = visible;
      ConstraintBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      int visibility = visible ? 0 : 8;
      ((AppCompatButton) binding.button).setVisibility(visibility);
   }

   public final void setShowAllClick(Action showAllClick) {
      Intrinsics.checkNotNullParameter(showAllClick, "showAllClick");
      this.showAllClick = showAllClick;
   }

   /**
    * Same pattern as setAllButtonText: the field is saved before the binding check, so
    * inflateViews can apply it later.
    */
   public final void setTapTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.tapTitle = title;
      ConstraintBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
      ((TextView) binding.title).setText(title);
   }
}
