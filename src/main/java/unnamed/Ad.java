/*
 * Immutable record of one ad: advertiser and brand labels, headline texts, a color, an optional
 * link and image, audience flags, the placements it may fill and an end time. Equality covers
 * every field, and hashCode folds in the same fields so that equal ads hash alike. One predefined
 * house ad is kept as a constant, and isHouseAd recognises it by id alone.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class Ad {
    public final String id;
    public final String advertiserId;
    public final String brand;
    public final String mark;
    public final long color;
    public final String headline;
    public final String subline;
    public final String callToAction;
    public final String url;
    public final String reason;
    public final boolean forFollowers;
    public final boolean familySafe;
    /**
     * Built by SetsKt.setOf for the house ad; equals and hashCode rely on the set's own equality and
     * hash.
     */
    public final Set placements;
    public final String imageUrl;
    public final long endsAt;
    /**
     * House ad: no link, no image, not limited to followers, family safe, offered in HOME_BANNER
     * and SPONSORED_CARD, and endsAt is Long.MAX_VALUE, the largest long.
     */
    public static final Ad HOUSE_AD = new Ad("prism-house", "prism", "Prism", "P", 4286209279L, "Prefer Prism without ads?", "Pay once and they're gone for good. No subscription.", "Remove Ads", null, "This is Prism's own message. It's shown to everyone who hasn't removed ads.", false, true, SetsKt.setOf(new AdSlot[]{AdSlot.HOME_BANNER, AdSlot.SPONSORED_CARD}), null, Long.MAX_VALUE);

    public Ad(String id, String advertiserId, String brand, String mark, long color, String headline, String subline, String callToAction, String url, String reason, boolean forFollowers, boolean familySafe, Set placements, String imageUrl, long endsAt) {
        this.id = id;
        this.advertiserId = advertiserId;
        this.brand = brand;
        this.mark = mark;
        this.color = color;
        this.headline = headline;
        this.subline = subline;
        this.callToAction = callToAction;
        this.url = url;
        this.reason = reason;
        this.forFollowers = forFollowers;
        this.familySafe = familySafe;
        this.placements = placements;
        this.imageUrl = imageUrl;
        this.endsAt = endsAt;
    }

    /**
     * Only the id is compared, so any ad that reuses the house ad's id counts as the house ad even
     * if its other fields differ.
     */
    public final boolean isHouseAd() {
        String houseId = HOUSE_AD.id;
        return id.equals(houseId);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise fields are checked in declaration
        // order and the first mismatch returns false.
        boolean isDifferent = this != other;

        if (isDifferent) {
            boolean isAd = other instanceof Ad;
            if (!isAd) {
                return false;
            }

            Ad that = (Ad) other;
            // The non-null fields call equals on this object's value, so they must never be null;
            // url and imageUrl may be null and go through Equality.areEqual.
            boolean idMatch = id.equals(that.id);
            if (idMatch) {
                boolean advertiserMatch = advertiserId.equals(that.advertiserId);
                if (advertiserMatch) {
                    boolean brandMatch = brand.equals(that.brand);
                    if (brandMatch) {
                        boolean markMatch = mark.equals(that.mark);
                        if (markMatch) {
                            boolean colorMatch = color == that.color;
                            if (colorMatch) {
                                boolean headlineMatch = headline.equals(that.headline);
                                if (headlineMatch) {
                                    boolean sublineMatch = subline.equals(that.subline);
                                    if (sublineMatch) {
                                        boolean ctaMatch = callToAction.equals(that.callToAction);
                                        if (ctaMatch) {
                                            boolean urlMatch = Equality.areEqual(url, that.url);
                                            if (urlMatch) {
                                                boolean reasonMatch = reason.equals(that.reason);
                                                if (reasonMatch) {
                                                    boolean followersMatch = forFollowers == that.forFollowers;
                                                    if (followersMatch) {
                                                        boolean safeMatch = familySafe == that.familySafe;
                                                        if (safeMatch) {
                                                            boolean placementsMatch = placements.equals(that.placements);
                                                            if (placementsMatch) {
                                                                boolean imageMatch = Equality.areEqual(imageUrl, that.imageUrl);
                                                                if (imageMatch) {
                                                                    return endsAt == that.endsAt;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash and folds in each field in the same order as equals, multiplying
        // by 31 between steps through the uv2.e and wi0 helpers.
        int result = id.hashCode();
        result = uv2.e(result * 31, 31, advertiserId);
        result = uv2.e(result, 31, brand);
        result = uv2.e(result, 31, mark);
        result = wi0.d(result, 31, color);
        result = uv2.e(result, 31, headline);
        result = uv2.e(result, 31, subline);
        result = uv2.e(result, 31, callToAction);
        // n and i take the hashes of imageUrl and url, with 0 for null, so the nullable fields
        // never throw here.
        int n = 0;
        int i = (url == null) ? 0 : url.hashCode();
        result = uv2.e((result + i) * 31, 31, reason);
        result = wi0.e(result, 31, forFollowers);
        result = wi0.e(result, 31, familySafe);
        result = (result + placements.hashCode()) * 31;
        if (imageUrl != null) {
            n = imageUrl.hashCode();
        }

        result = (result + n) * 31;
        // Long.hashCode folds both 32-bit halves of endsAt; it is added last, with no final
        // multiply.
        return Long.hashCode(endsAt) + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form Ad(id=..., advertiserId=..., ...) covering every field; wi0.p
        // and wi0.w append the label and value pairs, and a missing imageUrl prints as null.
        StringBuilder builder = wi0.p("Ad(id=", id, ", advertiserId=", advertiserId, ", brand=");
        wi0.w(builder, brand, ", mark=", mark, ", color=");
        builder.append(color);
        builder.append(", headline=");
        builder.append(headline);
        wi0.w(builder, ", subline=", subline, ", callToAction=", callToAction);
        wi0.w(builder, ", url=", url, ", reason=", reason);
        builder.append(", forFollowers=");
        builder.append(forFollowers);
        builder.append(", familySafe=");
        builder.append(familySafe);
        builder.append(", placements=");
        builder.append(placements);
        builder.append(", imageUrl=");
        builder.append(imageUrl);
        builder.append(", endsAt=");
        builder.append(endsAt);
        builder.append(")");
        return builder.toString();
    }
}
