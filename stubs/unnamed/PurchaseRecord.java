/*
 * Stand-in for a billing purchase (billing is not rebuilt here): its JSON record.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseRecord {
    public final JSONObject json;

    public PurchaseRecord(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}
