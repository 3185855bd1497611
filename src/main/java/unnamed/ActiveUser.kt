/*
 * The home screen's rows as one value, published in MainViewModel once every row has loaded
 * (AdsLoader builds it, naming it AdsBundle): the part-watched items, the recent live history, the
 * first live page, the newest movies and series, and the ads picked for the home banner and the
 * sponsored card. A list the loader reads through runInBackground stays as the query returned it.
 */
package unnamed

class ActiveUser(
    @JvmField val featured: List<MediaItem>,
    @JvmField val recent: Any,
    @JvmField val livePage: List<MediaItem>,
    @JvmField val movies: Any,
    @JvmField val series: Any,
    @JvmField val homeBanner: Ad?,
    @JvmField val sponsored: Ad?
)
