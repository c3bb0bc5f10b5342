package com.velvalix.app.model

import u6.a_2

data class RemoteFeatureFlag(
    @a_2
    val name: String,
    @a_2
    val value: Boolean
)
