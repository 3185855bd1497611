/*
 * Decides which ad, if any, fills a slot, using an ad-free flag read from preferences at
 * construction and exposed as a StateFlow. selectAds filters the cached ads plus the house ad,
 * then prefers a random ad that is not a house ad.
 */
package unnamed

class AdRepository(@JvmField val settings: PrismPreferences) {
    @JvmField val adFree = ObservableState(settings.prefs.getBoolean("adFree", false))

    @JvmField val adFreeState: ObservableState<Boolean> = adFree

    // Ads available for selection; the house ad is always added as a candidate.
    @Volatile private var cachedAds: List<Ad> = emptyList()

    suspend fun waitForAdFreeCheck() {
    }

    // Picks a random eligible ad that is not a house ad for the slot, else the first eligible one allowed.
    // Returns null if the user is ad-free or nothing eligible is available.
    suspend fun selectAds(
        slot: AdSlot,
        familySafeOnly: Boolean,
        followedIds: Set<String>
    ): Ad? {
        // Immediate bypass if user is already known ad-free
        if (adFree.value) return null

        waitForAdFreeCheck()

        val now = System.currentTimeMillis()
        val hiddenCompanies = settings.getHiddenAdvertisers()
        val personalisedAds = settings.prefs.getBoolean("personalisedAds", false)

        // Keeps an ad only if it targets this slot, has not ended, and its advertiser is not
        // hidden. It must also be family-safe when required, and follower-only ads need
        // personalised ads on and at least one follow.
        val eligibleAds = (cachedAds + Ad.HOUSE_AD)
            .filter { ad ->
                slot in ad.placements &&
                        ad.endsAt > now &&
                        ad.advertiserId !in hiddenCompanies &&
                        (!familySafeOnly || ad.familySafe) &&
                        (!ad.forFollowers || (personalisedAds && followedIds.isNotEmpty()))
            }

        val realAds = eligibleAds.filterNot { it.isHouseAd() }

        // Only house ads reach the fallback, and it rejects them when familySafeOnly is set, so
        // that case returns null.
        return realAds.randomOrNull()
            ?: eligibleAds.firstOrNull { !(familySafeOnly && it.isHouseAd()) }
    }
}
