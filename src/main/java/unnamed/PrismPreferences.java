/*
 * Reads and writes app settings in the private "prism" SharedPreferences file, committing every
 * write asynchronously through apply. getSettings flattens four settings into strings and
 * restoreSettings parses that same shape back. The two must therefore agree on the keys, the
 * "true" spelling and the comma separator. setPin stores only a salted PBKDF2 record built by
 * hashPin and resets the PIN failure state in the same edit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.nocturnal.prismtv.PrismApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Typed wrapper over the "prism" SharedPreferences file. */
public final class PrismPreferences {

    public final SharedPreferences prefs;

    public PrismPreferences(PrismApp app) {
        this.prefs = app.getSharedPreferences("prism", 0);
    }

    /**
     * Derives a 256-bit PBKDF2-HMAC-SHA256 key from str with salt bArr and i iterations. It
     * returns a '|'-separated record of a scheme prefix, the iteration count, the Base64 salt and
     * the Base64 digest. A 16-byte salt with 30000 iterations gives "30000", a 24-character salt
     * and a 44-character digest. Checked exceptions from the crypto provider are rethrown
     * unwrapped.
     */
    public static String hashPin(String str, byte[] bArr, int i) {
        try {
            PBEKeySpec pBEKeySpec = new PBEKeySpec(Objects.requireNonNull(str.toCharArray()), bArr, i, 256);

            byte[] digest = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(pBEKeySpec).getEncoded();

            // Padded Base64 with no line breaks, so each encoded field stays on a single line.
            List parts = Lists.ofArray(new String[]{StringTools.trimEndChar("pbkdf2|", '|'), String.valueOf(i), BaseEncoder.BASE64.encode(bArr), BaseEncoder.BASE64.encode(digest)});
            return CollectionTools.join(parts, "|", null, null, null, 62);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Missing values fall back to false for personalisedAds and true for goalAlerts. String sets
     * are joined with commas, and the LinkedHashMap keeps the four keys in this fixed order.
     */
    public final Map getSettings() {
        SharedPreferences prefs = this.prefs;
        Pair2 personalisedAds = new Pair2("personalisedAds", String.valueOf(prefs.getBoolean("personalisedAds", false)));
        Pair2 goalAlerts = new Pair2("goalAlerts", String.valueOf(isGoalAlertsEnabled()));
        Set emptySet = EmptyItemSet.INSTANCE;
        Set<String> stringSet = prefs.getStringSet("leagues", emptySet);
        Set leagues = stringSet != null ? stringSet : emptySet;
        Pair2[] entries = new Pair2[4];
        entries[0] = personalisedAds;
        entries[1] = goalAlerts;
        entries[2] = new Pair2("leagues", CollectionTools.join((Iterable) leagues, ",", null, null, null, 62));
        entries[3] = new Pair2("hiddenAdvertisers", CollectionTools.join((Iterable) getHiddenAdvertisers(), ",", null, null, null, 62));
        Map map = new LinkedHashMap<>(MapTools.capacityFor(4));
        for (int i = 0; i < 4; i++) {
            Pair2 entry = entries[i];
            map.put(entry.first, entry.second);
        }
        return map;
    }

    public final boolean hasPin() {
        return this.prefs.contains("pin");
    }

    public final boolean isGoalAlertsEnabled() {
        return this.prefs.getBoolean("goalAlerts", true);
    }

    public final Set getHiddenAdvertisers() {
        // SharedPreferences expects the returned set not to be modified, so callers should copy it
        // before changing it.
        Set emptySet = EmptyItemSet.INSTANCE;
        Set<String> stringSet = this.prefs.getStringSet("hiddenAdvertisers", emptySet);
        if (stringSet == null) {
            return emptySet;
        }
        return stringSet;
    }

    /**
     * Keys absent from the map leave their stored values untouched. A boolean is true only for the
     * exact text "true", so "TRUE" or "1" store false. Lists are split on commas with blank pieces
     * dropped, so "a, ,b" stores a and b.
     */
    public final void restoreSettings(HashMap settings) {
        String str = (String) settings.get("personalisedAds");
        if (str != null) {
            setPersonalisedAds(str.equals("true"));
        }
        String str2 = (String) settings.get("goalAlerts");
        if (str2 != null) {
            setGoalAlerts(str2.equals("true"));
        }
        String str3 = (String) settings.get("leagues");
        if (str3 != null) {
            Iterable iterable = StringTools.splitOn(str3, new char[]{','});
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!StringTools.isBlank((String) next)) {
                    arrayList.add(next);
                }
            }
            this.prefs.edit().putStringSet("leagues", CollectionTools.toSet(arrayList)).apply();
        }
        String str4 = (String) settings.get("hiddenAdvertisers");
        if (str4 != null) {
            Iterable iterable2 = StringTools.splitOn(str4, new char[]{','});
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (!StringTools.isBlank((String) next2)) {
                    arrayList2.add(next2);
                }
            }
            setHiddenAdvertisers(CollectionTools.toSet(arrayList2));
        }
        // Writes a profile value of 1 after every restore, even when the map held none of the
        // settings keys.
        this.prefs.edit().putLong("profile", 1L).apply();
    }

    public final void putBoolean(String str, boolean z) {
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public final void putInt(String str, int i) {
        this.prefs.edit().putInt(str, i).apply();
    }

    /**
     * A null value removes the key instead of storing null.
     */
    public final void putString(String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (str2 == null) {
            edit.remove(str);
        } else {
            edit.putString(str, str2);
        }
        edit.apply();
    }

    public final void setGoalAlerts(boolean z) {
        this.prefs.edit().putBoolean("goalAlerts", z).apply();
    }

    public final void setHiddenAdvertisers(Set set) {
        this.prefs.edit().putStringSet("hiddenAdvertisers", set).apply();
    }

    public final void setPersonalisedAds(boolean z) {
        this.prefs.edit().putBoolean("personalisedAds", z).apply();
    }

    /**
     * A null PIN removes the stored record; otherwise a fresh 16-byte random salt and 30000
     * iterations are used. Both paths clear pinFailures and pinLockedUntil in the same edit.
     */
    public final void setPin(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (str == null) {
            edit.remove("pin");
        } else {
            byte[] bArr2 = new byte[16];

            new SecureRandom().nextBytes(bArr2);
            edit.putString("pin", hashPin(str, bArr2, 30000));
        }
        edit.remove("pinFailures");
        edit.remove("pinLockedUntil");
        edit.apply();
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
