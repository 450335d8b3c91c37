// Stand-in for billing-ktx: the suspend form of acknowledging a purchase.
package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)
