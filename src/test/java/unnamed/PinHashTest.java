/*
 * Checks the string PrismPreferences.hashPin returns for a PIN, salt and iteration count: four
 * fields split on '|', the scheme name pbkdf2, the count 1000, the salt in Base64 with no line
 * breaks, and a 32-byte digest. Hashing again with the salt decoded from the record gives the same
 * string, and a PIN differing in its last digit gives a different one.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parental PIN's stored record: salt and digest in padded Base64, and the same PIN hashing alike. */
@RunWith(RobolectricTestRunner.class)
public class PinHashTest {
    @Test
    public void recordsSaltAndDigestInPaddedBase64() {
        byte[] salt = new byte[16];
        for (int i = 0; i < salt.length; i++) {
            // A fixed salt whose values wrap through the byte range; for i=15, 15*37-100=455 is
            // cast to -57.
            salt[i] = (byte) (i * 37 - 100);
        }
        String stored = PrismPreferences.hashPin("2468", salt, 1000);
        String[] parts = stored.split("\\|");
        assertEquals("pbkdf2", parts[0]);
        assertEquals("1000", parts[1]);
        assertEquals(Base64.encodeToString(salt, Base64.NO_WRAP), parts[2]);
        // 32 bytes make 43 Base64 characters plus one '=' pad, hence 44.
        assertEquals(44, parts[3].length());
        byte[] digest = Base64.decode(parts[3], Base64.NO_WRAP);
        assertEquals(32, digest.length);
        // Re-encoding the decoded digest gives the stored text back, so the record uses the
        // padded, unwrapped form.
        assertEquals(Base64.encodeToString(digest, Base64.NO_WRAP), parts[3]);
        assertEquals(stored, PrismPreferences.hashPin("2468", Base64.decode(parts[2], Base64.NO_WRAP), 1000));
        assertNotEquals(stored, PrismPreferences.hashPin("2469", salt, 1000));
    }
}
