package com.android.billingclient.api

/** Test-only: makes the Play Billing stand-in report paid subscriptions, and takes them back. */
object BillingJobsPurchases {
    fun addSubscription(sku: String, purchaseTime: Long, state: Int = Purchase.PurchaseState.PURCHASED): Purchase {
        val purchase = Purchase(BillingClient.SkuType.SUBS, sku, "token-$sku-$purchaseTime", purchaseTime, state, false)
        synchronized(BillingClient.purchases) { BillingClient.purchases.add(purchase) }
        return purchase
    }

    fun clear(vararg added: Purchase) {
        synchronized(BillingClient.purchases) { BillingClient.purchases.removeAll(added.toSet()) }
    }
}
