/*
 * Connects OfferDetailsFragment's view fields to the views of an inflated layout. The constructor
 * looks up each id in source and assigns the matching fragment field. unbind sets every field back
 * to null and can run only once per binding object. Layout ids and field types must match the
 * fragment's @BindView declarations, or the lookup fails at bind time.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks this binding as already cleared.
   */
  private OfferDetailsFragment target;

  public OfferDetailsFragment_ViewBinding(OfferDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is passed along to identify which binding failed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.discountPercent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'discountPercent'", TextView.class);
    // The field is declared as a plain View, so the untyped lookup is enough here.
    target.discountPercentBackground = Utils.findRequiredView(source, R.id.discount_percent_background, "field 'discountPercentBackground'");
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", ImageView.class);
    target.advertiserLogo = Utils.findRequiredViewAsType(source, R.id.advertiser_logo, "field 'advertiserLogo'", AdvertiserLogoPartView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.offerValid = Utils.findRequiredViewAsType(source, R.id.offer_valid, "field 'offerValid'", TextView.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceOldTitle = Utils.findRequiredViewAsType(source, R.id.old_price_title, "field 'priceOldTitle'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'priceOld'", TextView.class);
    target.pricePerUnitTitle = Utils.findRequiredViewAsType(source, R.id.price_per_unit_title, "field 'pricePerUnitTitle'", TextView.class);
    target.pricePerUnit = Utils.findRequiredViewAsType(source, R.id.price_per_unit, "field 'pricePerUnit'", TextView.class);
    target.webLinkButton = Utils.findRequiredViewAsType(source, R.id.button_web_link, "field 'webLinkButton'", Button.class);
    target.nextStoreButton = Utils.findRequiredViewAsType(source, R.id.button_next_store, "field 'nextStoreButton'", Button.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferDetailsFragment target = this.target;
    // Clearing target before the fields ensures that a second unbind call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding on to views after its view hierarchy has
    // been torn down.
    target.scrollView = null;
    target.discountPercent = null;
    target.discountPercentBackground = null;
    target.offerImage = null;
    target.advertiserLogo = null;
    target.productName = null;
    target.brandName = null;
    target.offerValid = null;
    target.priceTitle = null;
    target.price = null;
    target.priceOldTitle = null;
    target.priceOld = null;
    target.pricePerUnitTitle = null;
    target.pricePerUnit = null;
    target.webLinkButton = null;
    target.nextStoreButton = null;
    target.description = null;
  }
}
