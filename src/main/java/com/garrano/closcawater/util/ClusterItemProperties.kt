package com.garrano.closcawater.util

import com.garrano.closcawater.model.MyClusterItem

/** Property-style access to MyClusterItem's getters, as ClusterHelper and GarranoMarkerRenderer read them. */
val MyClusterItem.id get() = getId()
val MyClusterItem.image get() = getImage()
