/*
 * Declares how a screen receives advertiser flight data: a full render with an image loader, the
 * collection and paging state, plus appended pages.
 */
package app.ui;

import com.velvalix.app.model.AdvertiserFlightCollection;

import java.util.List;

import presentation.StatefulView;

public interface AdvertiserFlightsView extends StatefulView {
    void addMoreData(List flights, boolean hasMorePages);

    void setRenderData(ya.x_2 imageLoader,
                       AdvertiserFlightCollection advertiserFlightCollection,
                       boolean isTeaser,
                       boolean hasMorePages,
                       int totalCount);
}
