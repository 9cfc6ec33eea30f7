/*
 * Single callback invoked with a clicked cluster item, which may be null.
 */
package com.garrano.closcawater.util.listener

import com.garrano.closcawater.model.MyClusterItem

interface MarkerItemClickListener {
    fun onItemClickedListener(clusterItem: MyClusterItem?)
}
