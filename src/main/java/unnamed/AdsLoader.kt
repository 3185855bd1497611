/*
 * Assembles an AdsBundle: it picks a home banner and a sponsored ad, loads the featured, recent,
 * live, movie and series lists one after another, and publishes them together in state.activeUser.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun AdsLoader.load() {
    // Duplicate ids collapse in the set. selectAds only checks whether it is empty when deciding
    // on follower-only ads.
    val followedIds = cached.value.map { it.id }.toSet()

    val adRepo = state.app.adRepository()

    val homeBanner = adRepo.selectAds(
        slot = AdSlot.HOME_BANNER,
        familySafeOnly = personalised,
        followedIds = followedIds
    )

    // Don't show a house ad in the sponsored slot when the home banner is a house ad too
    val sponsored = state.app.adRepository().selectAds(
        slot = AdSlot.SPONSORED_CARD,
        familySafeOnly = personalised,
        followedIds = followedIds
    )?.takeUnless {
        it.isHouseAd() && homeBanner?.isHouseAd() == true
    }

    val featured = source.runInBackground(PageQuery(source, 12))
    val recent = source.runInBackground(StoreQuery(source, 8))
    val liveTotal = source.countItems(ItemType.LIVE)
    val livePage = source.fetchPage(liveTotal, 0, 20)
    val movies = source.runInBackground(ChannelLoadTask(source, ItemType.MOVIE, 1))
    val series = source.runInBackground(ChannelLoadTask(source, ItemType.SERIES, 1))

    // The bundle is published only after every load returns; if any call throws, the previous
    // value stays.
    state.activeUser.value = ActiveUser(
        featured = featured,
        recent = recent,
        livePage = livePage,
        movies = movies,
        series = series,
        homeBanner = homeBanner,
        sponsored = sponsored
    )
}

internal class AdsLoader(
    val state: MainViewModel,
    val personalised: Boolean,
    val source: PageDatabase,
    val cached: MutableState<List<FollowedTeam>>
)
