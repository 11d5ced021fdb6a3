package com.nortalio.chat.presentation.utils

/** The paywall screen a flow opens. */
class PaywallArgs(val destinationId: Int) : androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
