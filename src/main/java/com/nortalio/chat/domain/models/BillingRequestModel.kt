package com.nortalio.chat.domain.models

import java.io.Serializable

/** What a paywall is opened for (the older gallery's locked categories): the permission asked for, e.g. "hot_gallery_beach". */
data class BillingRequestModel(val permissionText: String) : Serializable
