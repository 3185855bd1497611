/*
 * Resolves a platform Font for a request whose URI uses the systemfont scheme, taking the family
 * name from the URI authority. When the request has variation settings they are applied to the
 * font. Any miss returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontCompatImpl extends FontCompatBase {
    @Override // unnamed.FontCompatBase
    public final Font resolveFont(FontRequestInfo request) {
        Uri uri = request.uri;
        String fontVariationSettings = request.variationSettings;
        Typeface typeface = null;
        String authority = !Objects.equals(uri.getScheme(), "systemfont") ? null : uri.getAuthority();
        if (authority != null) {
            // Typeface.create falls back to the default typeface for unknown family names, so a
            // result equal to the default is treated as not found.
            Typeface create = Typeface.create(authority, 0);
            Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
            if (create != null && !create.equals(create2)) {
                typeface = create;
            }
        }
        if (typeface != null) {
            Font font = FontUtils.firstFontOf(typeface);
            if (font != null) {
                if (TextUtils.isEmpty(fontVariationSettings)) {
                    return font;
                }
                // Variation settings need a rebuilt Font; if building fails the error is logged
                // and null is returned.
                try {
                    return new Font.Builder(font).setFontVariationSettings(fontVariationSettings).build();
                } catch (IOException unused) {
                    Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    return null;
                }
            }
        }
        return null;
    }
}
