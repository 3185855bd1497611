/*
 * One live stream, film or series as read from an Xtream Codes list; XtreamClient refills the
 * same instance for each element it reads.
 */
package unnamed;

public final class StreamEntry {
    public String id;
    public String name;
    public String iconUrl;
    public String categoryId;
    public String epgChannelId;
    public String containerExtension;
    public String year;
    public boolean tvArchive;
    public Double rating;
    public Long addedAt;
}
