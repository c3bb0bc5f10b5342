/*
 * Assigns the seven views of a ReminderListOfferItemHolder from a source view and nulls them all
 * on unbind. The holder then keeps no view references, and this binding can't be reused.
 */
package com.velvalix.app.ui.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.common.R;

public class ReminderListOfferItemHolder_ViewBinding implements Unbinder {
  private ReminderListOfferItemHolder target;

  public ReminderListOfferItemHolder_ViewBinding(ReminderListOfferItemHolder target,
      View source) {
    this.target = target;

    // R here is the imported com.facebook.common.R, so only title resolves there, and the
    // remaining ids name the app's R explicitly. A missing view leaves its field null instead of
    // throwing.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBrand = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.brand, "field 'mBrand'", TextView.class);
    target.mValidity = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.validity, "field 'mValidity'", TextView.class);
    target.mNewPrice = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.price_new, "field 'mNewPrice'", TextView.class);
    target.mOriginalPrice = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.price_original, "field 'mOriginalPrice'", TextView.class);
    target.mBulkDelete = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.bulk_delete, "field 'mBulkDelete'", CheckBox.class);
    target.mOfferImage = Utils.findOptionalViewAsType(source, com.velvalix.android.R.id.offer_image, "field 'mOfferImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReminderListOfferItemHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBrand = null;
    target.mValidity = null;
    target.mNewPrice = null;
    target.mOriginalPrice = null;
    target.mBulkDelete = null;
    target.mOfferImage = null;
  }
}
