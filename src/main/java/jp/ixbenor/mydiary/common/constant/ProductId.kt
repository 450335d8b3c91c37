/*
 * Product identifier strings for purchases and subscriptions; only adPurchaseID is a compile-time
 * constant.
 */
package jp.ixbenor.mydiary.common.constant

class ProductId {
    companion object {
        val premiumSubsID = "premium_plan"

        const val adPurchaseID = "ad_block"

        val adSubsID = "ads_block_plan"
    }
}
