package com.velvalix.app.model

import com.google.gson.annotations.Expose

/**
 * The ids of the leaflet flights recommended after one flight.
 */
class NextFlightListResponse(
    @Expose val leafletFlightIds: List<Int>? = null
)
