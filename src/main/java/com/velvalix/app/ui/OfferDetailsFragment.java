/*
 * Shows one offer on a detail screen whose presenter is attached through the @RequiresPresenter
 * annotation. onCreateContentView inflates the layout and binds the @BindView fields, and
 * showOffer then fills those fields from an Offer, loading images through the Picasso instance it
 * is given. showOffer also toggles optional rows and wires taps on the image and on both buttons
 * to presenter methods. It ends with showContentView, so the content appears only after every view
 * holds the offer's data. showOffer must therefore run after the view has been created and bound.
 */
package com.velvalix.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.DateTimeHelper;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Offer;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.OfferDetailsPresenter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;
import com.squareup.picasso.Picasso;

import org.threeten.bp.format.DateTimeFormatter;

@RequiresPresenter(presenterClass = OfferDetailsPresenter.class)
public class OfferDetailsFragment
        extends NucleusLCESupportFragment<OfferDetailsPresenter>
        implements OfferDetailsBase
{

    /**
     * Puts the offer (as a Serializable) and the source string into the fragment arguments under
     * "target_offer" and "common_source". Arguments set this way outlive recreation of the
     * fragment, unlike constructor parameters, and anything reading them must use these exact
     * keys.
     */
    public static OfferDetailsFragment newInstance(Offer offer, String commonSource)
    {
        OfferDetailsFragment f = new OfferDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("target_offer", offer);
        args.putString("common_source", commonSource);
        f.setArguments(args);
        return f;
    }


    /**
     * These fields are package-private rather than private because
     * OfferDetailsFragment_ViewBinding, in the same package, assigns and clears them directly.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.discount_percent)
    TextView discountPercent;
    @BindView(R.id.discount_percent_background)
    View discountPercentBackground;
    @BindView(R.id.offer_image)
    ImageView offerImage;
    @BindView(R.id.advertiser_logo)
    AdvertiserLogoPartView advertiserLogo;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.offer_valid)
    TextView offerValid;
    @BindView(R.id.price_title)
    TextView priceTitle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.old_price_title)
    TextView priceOldTitle;
    @BindView(R.id.old_price)
    TextView priceOld;
    @BindView(R.id.price_per_unit_title)
    TextView pricePerUnitTitle;
    @BindView(R.id.price_per_unit)
    TextView pricePerUnit;
    @BindView(R.id.button_web_link)
    Button webLinkButton;
    @BindView(R.id.button_next_store)
    Button nextStoreButton;
    @BindView(R.id.offer_description)
    TextView description;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m(false);

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_offer_details, container, true);

        // Binding right after inflation fills every @BindView field. showOffer dereferences them
        // without null checks, so it must not be called before this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * The offer must be non-null, since its getters are called without a check. Optional parts
     * such as the image, logo, dates, old price, unit price and link are each checked separately.
     */
    @Override
    public void showOffer(Offer offer, Picasso picasso)
    {
        if (offer.getFrontImageURL() != null) {
            // Large screens ask for the "large" image variant and others for "medium". The tap
            // listener that opens the offer is attached only when an image URL exists.
            String imageFormat = isLargeScreen() ? "large" : "medium";
            picasso.a(offer.getFrontImageURL().getUrl(imageFormat))
                    .a(offerImage);

            offerImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getPresenter().openOffer();
                }
            });
        }

        if (offer.getAdvertiser() != null && offer.getAdvertiser().getLogoURL() != null) {

            advertiserLogo.loadLogo(picasso, offer.getAdvertiser().getLogoURL().getUrl("small"),
                             60.f, 100.f);
        }

        // A missing product or brand gives an empty text rather than leaving the previous offer's
        // name in place.
        productName.setText(offer.getProduct() != null ? offer.getProduct().getName() : "");
        brandName.setText(offer.getBrand() != null ? offer.getBrand().getName() : "");
        FontHelper.getInstance(getContext())
                .applyTextStyle(1011, productName)
                .applyTextStyle(1022, brandName);
        FontHelper.getInstance(getContext())
                .applyTextStyle(1022, offerValid);

        // Both dates are needed. Each is converted to a local date, formatted as dd.MM.yyyy and
        // filled into the offer_detail_valid text under LocalConfig.LOCALE. If either date is
        // null, the row reads "N/A".
        offerValid.setText(offer.getValidFrom() != null && offer.getValidTo() != null ?
                                   String.format(LocalConfig.LOCALE, a(R.string.offer_detail_valid),
                                                 DateTimeHelper
                                                         .toLocalDate(offer.getValidFrom())
                                                         .format(DateTimeFormatter
                                                                    .ofPattern("dd.MM.yyyy")),
                                                 DateTimeHelper
                                                         .toLocalDate(offer.getValidTo())
                                                         .format(DateTimeFormatter
                                                                    .ofPattern("dd.MM.yyyy")))
                                   : "N/A"
                          );

        price.setText(RegionLocaleHelper.formatEuro(offer.getPrice()));

        FontHelper.getInstance(getContext())
                .applyTextStyle(1041,
                                priceTitle, priceOldTitle, priceOld)
                .applyTextStyle(1042, price);

        // Both branches set visibility explicitly, so showing another offer later does not keep
        // the old-price row from the previous one.
        if (offer.getOldPrice() != null) {
            priceOldTitle.setVisibility(View.VISIBLE);
            priceOld.setVisibility(View.VISIBLE);
            priceOld.setText(RegionLocaleHelper.formatEuro(offer.getOldPrice()));
        } else {
            priceOldTitle.setVisibility(View.GONE);
            priceOld.setVisibility(View.GONE);
        }

        // The discount badge needs both prices. Without either of them it is hidden.
        if (offer.getOldPrice() != null && offer.getPrice() != null) {
            // The discount is the new price as a rounded percentage of the old one. For example,
            // price 7.49 and old price 9.99 give 749 / 9.99 = 74.97, which rounds to 75, so the
            // badge reads "- 25%".
            long discount = Math.round(offer.getPrice() * 100. / offer.getOldPrice());
            // A badge appears for any reduction that rounds to between 1 and 99 percent of the old
            // price. It also appears for a free item with a positive old price, where 0 / old is 0
            // and the badge reads "- 100%". An equal or higher price gives 100 or more and hides
            // it. An old price of 0 fails both tests and hides it too.
            if ((discount < 100 && discount > 0) || (offer.getPrice() == 0 &&
                                                     offer.getOldPrice() > 0 && discount == 0)) {
                discountPercent.setVisibility(View.VISIBLE);
                discountPercentBackground.setVisibility(View.VISIBLE);

                discountPercent.setText(String.format(LocalConfig.LOCALE, "- %s%%", 100 - discount));
                FontHelper.getInstance(getContext())
                        .applyTextStyle(1042, discountPercent);
            } else {
                discountPercent.setVisibility(View.GONE);
                discountPercentBackground.setVisibility(View.GONE);
            }
        } else {
            discountPercent.setVisibility(View.GONE);
            discountPercentBackground.setVisibility(View.GONE);
        }

        FontHelper.getInstance(getContext())
                .applyTextStyle(1022, pricePerUnitTitle)
                .applyTextStyle(1021, pricePerUnit);

        // The per-unit row needs both a reference price and a unit. The unit's short name is
        // inserted into the offer_detail_price_per_unit title.
        if (offer.getReferencePrice() != null && offer.getUnit() != null) {
            pricePerUnitTitle.setText(a(R.string.offer_detail_price_per_unit,
                                        offer.getUnit().getShortName()));
            pricePerUnit.setText(RegionLocaleHelper.formatEuro(offer.getReferencePrice()));

            pricePerUnitTitle.setVisibility(View.VISIBLE);
            pricePerUnit.setVisibility(View.VISIBLE);
        } else {
            pricePerUnitTitle.setVisibility(View.GONE);
            pricePerUnit.setVisibility(View.GONE);
        }

        // web link
        if (!TextUtils.isEmpty(offer.getExternalUrl())) {
            // TextUtils.isEmpty treats null and "" alike, so the button is hidden for both.
            webLinkButton.setVisibility(View.VISIBLE);
            webLinkButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getPresenter().getLoading();
                }
            });

            FontHelper.getInstance(getContext())
                    .applyTextStyle(1051, webLinkButton);
        } else {
            webLinkButton.setVisibility(View.GONE);
        }

        // Unlike the image and web-link listeners, this one is attached for every offer, calling
        // the presenter's openOfferById.
        nextStoreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getPresenter().openOfferById();
            }
        });
        FontHelper.getInstance(getContext())
                .applyTextStyle(1051, nextStoreButton);

        // description
        description.setText(offer.getDescription());
        FontHelper.getInstance(getContext())
                .applyStyle(1061,
                            2.0F, description);

        // Called last, so the content view is revealed only once every field above has been set.
        showContentView();
    }

}
