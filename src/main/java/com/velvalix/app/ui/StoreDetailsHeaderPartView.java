/*
 * Draws the header of a store details screen: a frame that inflates its own layout and shows the
 * store's name, address, logo with an open or closed mark, the optional distance from the user,
 * and an embedded Google map centred on the store. Callers configure it with withPicasso and
 * withMapClickListener, then pass the store to bindStore or withStore. When the store has a logo,
 * picasso must already be set. The current MapView is held in mapView, so a rebind or detaching
 * from the window pauses and destroys it. Map taps go to the click listener once the map reports
 * ready.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.DistanceHelper;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.Store;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

public class StoreDetailsHeaderPartView extends FrameLayout implements GoogleMap.OnMapClickListener, OnMapReadyCallback
{

	@BindView(R.id.store_details_root)
	RelativeLayout mStoreDetailsRoot;
	@BindView(R.id.store_header_content_overlay)
	LinearLayout mStoreHeaderContentOverlayLayout;
	@BindView(R.id.store_info_1)
	TextView mStoreInfo1;
	@BindView(R.id.store_info_2)
	TextView mStoreInfo2;
	@BindView(R.id.store_logo)
	AdvertiserStoreLogoPartView mStoreLogo;
	@BindView(R.id.map_container)
	View mHeader;
	@BindView(R.id.store_distance)
	TextView mStoreDistance;
	@BindView(R.id.store_distance_icon)
	ImageView mStoreDistanceIcon;


	/**
	 * Set asynchronously in onMapReady, and null until the map has loaded.
	 */
	private GoogleMap googleMap = null;
	/**
	 * The MapView created by the latest bind; releaseMap sets it back to null.
	 */
	private MapView mapView = null;
	private SimpleClickListener mapClickListener;
	private Picasso picasso;


	public StoreDetailsHeaderPartView(Context context)
	{
		super(context);

		initViews();
	}


	public StoreDetailsHeaderPartView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews();
	}

	public StoreDetailsHeaderPartView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initViews();
	}


	private void initViews()
	{
		View rootView = inflate(getContext(), R.layout.part_view_store_details_header, this);
		ButterKnife.bind(rootView);
	}


	public StoreDetailsHeaderPartView withMapClickListener(SimpleClickListener mapClickListener)
	{
		setOnMapClick(mapClickListener);

		return this;
	}


	public StoreDetailsHeaderPartView withPicasso(Picasso picasso)
	{
		setPicasso(picasso);

		return this;
	}


	@Override
	public void onMapReady(GoogleMap googleMap)
	{
		// Registering this view as the map's click listener routes every tap to onMapClick.
		this.googleMap = googleMap;
		this.googleMap.setOnMapClickListener(this);
	}

	@Override
	public void onMapClick(LatLng latLng)
	{
		// Taps are ignored while no listener has been set.
		if (mapClickListener != null)
		{
			mapClickListener.onClick();
		}
	}


	/**
	 * Precondition: store and its location must be non-null, and the location's zip code list must
	 * hold at least one entry, because getZipCodes().get(0) is read without a guard.
	 */
	public void bindStore(Store store, Location currentLocation, FragmentActivity activity,
						  FrameLayout mapContainerLayout, boolean isTablet)
	{
		ViewGroup.LayoutParams layoutParams = mStoreDetailsRoot.getLayoutParams();
		// The height becomes 178 dp on tablets and 146 dp otherwise, converted to pixels by
		// LayoutHelper.
		layoutParams.height = LayoutHelper.dpToPx(getContext(), isTablet ? 178.0F : 146.0F);

		mStoreDetailsRoot.setLayoutParams(layoutParams);

		// Without both coordinates, no map is created and the distance views keep whatever
		// visibility they had before.
		if (store.getLocation().getLatitude() != null && store.getLocation().getLongitude() != null)
		{
			LatLng latLng = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());

			GoogleMapOptions googleMapOptions = new GoogleMapOptions()
					.i(true)
					.mapType(GoogleMap.MAP_TYPE_NORMAL)
					.j(false);
			// The camera centres on the store at zoom level 17.
			googleMapOptions.camera(CameraPosition.fromLatLngZoom(latLng, 17.0F));

			// Distance is shown only when the user's location is known; otherwise the distance
			// text and its icon are both hidden.
			if (currentLocation != null && store.getLocation() != null && store.getLocation().getLatitude() != null && store.getLocation().getLongitude() != null)
			{
				LatLng distanceTo = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());
				String distance = DistanceHelper.formatDistance(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), distanceTo);

				mStoreDistance.setText(distance);
				mStoreDistance.setVisibility(View.VISIBLE);
				mStoreDistanceIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				mStoreDistance.setVisibility(View.GONE);
				mStoreDistanceIcon.setVisibility(View.GONE);
			}

			// A map from an earlier bind is paused and destroyed before the new one is made.
			releaseMap();
			MapView map = new MapView(activity, googleMapOptions);
			mapView = map;
			map.setClickable(true);
			// onMapReady is called back on this view once the map is ready, which hooks up tap
			// forwarding.
			map.getMapAsync(StoreDetailsHeaderPartView.this);
			map.a((Bundle) null);
			map.a();

			// use the given container if set, otherwise the header's own map container
			FrameLayout selectedMapContainerLayout = mapContainerLayout != null ? mapContainerLayout : ButterKnife.findById(mStoreDetailsRoot, R.id.map_container);
			selectedMapContainerLayout.addView(map);
		}

		// The overlay is white when the map sits in a caller-supplied container, and the map
		// overlay colour otherwise.
		if (mapContainerLayout != null) {
			mStoreHeaderContentOverlayLayout.setBackgroundColor(getResources().getColor(R.color.mg_white));
		} else {
			mStoreHeaderContentOverlayLayout.setBackgroundColor(getResources().getColor(R.color.mg2_store_details_map_overlay));
		}

		mStoreInfo1.setText(store.getName());
		// The second line reads the address, a line break, then the first zip code and the
		// location name, formatted with LocalConfig.LOCALE.
		mStoreInfo2.setText(String.format(LocalConfig.LOCALE, "%s\n%s %s", store.getLocation().getAddress(), store.getLocation().getZipCodes().get(0), store.getLocation().getName()));

		if (store.getStoreLogoImageURL() != null)
		{
			// Uses the small logo URL, sized 100 by 100 on tablets and 70 by 70 otherwise; picasso
			// must have been set before this call.
			mStoreLogo.loadLogo(picasso, store.getStoreLogoImageURL().getUrl("small"), isTablet ? 100.0F : 70.0F, isTablet ? 100.0F : 70.0F);

			// isOpen is a nullable Boolean: true marks the logo open, false marks it closed, and
			// null leaves it unmarked.
			if (store.isOpen() != null && store.isOpen()) {
				mStoreLogo.markAsOpen();
			}
			if (store.isOpen() != null && !store.isOpen()) {
				mStoreLogo.markAsClosed();
			}
		}

		// FontHelper applies one numeric style code to each of the three text views.
		FontHelper.getInstance(getContext())
				.applyTextStyle(1011, new View[]{mStoreInfo1})
				.applyTextStyle(1021, new View[]{mStoreInfo2})
				.applyTextStyle(1023, new View[]{mStoreDistance});
	}


	public StoreDetailsHeaderPartView withStore(Store store, Location currentLocation, FragmentActivity activity,
												FrameLayout mapContainerLayout, boolean isTablet)
	{
		bindStore(store, currentLocation, activity, mapContainerLayout, isTablet);

		return this;
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Detaching from the window releases the map, so its lifecycle ends along with the view.
		releaseMap();
	}


	/**
	 * Does nothing when no map exists, so repeated calls are harmless; pause runs before destroy.
	 */
	private void releaseMap()
	{
		if (mapView != null)
		{
			mapView.onPause();
			mapView.onDestroy();
			mapView = null;
		}
	}


	public void setOnMapClick(SimpleClickListener mapClickListener)
	{
		this.mapClickListener = mapClickListener;
	}


	public void setPicasso(Picasso picasso)
	{
		this.picasso = picasso;
	}
}
