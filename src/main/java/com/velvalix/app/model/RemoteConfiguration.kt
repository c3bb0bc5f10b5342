/*
 * Gson-exposed root of remote configuration: experiments plus boolean feature flags.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as a_2

data class RemoteConfiguration(
    @a_2
    val experiments: List<RemoteExperiment>,
    @a_2
    val featureFlags: List<RemoteFeatureFlag>
)
