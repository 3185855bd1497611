/*
 * Supplies a default value on demand, chosen by kind in b(). Kinds 0 to 13 give small fixed
 * values, fresh objects or null. Two of those kinds throw IllegalStateException instead of
 * returning a value. Kind 14 and above build vector icons through the icon catalog (IconCatalog.buildIcon). Cases
 * that call a constructor create a new object on every call, so no two calls share the result.
 */
package unnamed;

import android.graphics.PathMeasure;

// Default value factories; kind selects which value is produced.
public final class CompositionLocalDefaults implements NoArgumentCallback {
	/**
	 * Fixed at construction; any value outside 0 to 28 falls into the default case.
	 */
	public final byte kind;

	public CompositionLocalDefaults(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object b() {
		switch (kind) {
			case 0:
				return new n81(0, 0);
			case 1:
				return MutableStateShortcuts.s(-1L);
			case 2:
				return MutableStateShortcuts.s(-1L);
			case 3:
				return null;
			case 4:
				// Kinds 4 and 7 never return: reading this default throws with a message naming
				// the owner that was not present.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 5:
				return null;
			case 6: {
				LocalKey holder = hd1.a;
				return dq0.H;
			}
			case 7:
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
			case 8:
				return kp1.b;
			case 9:
				return new gv1();
			case 10:
				return new l8(new PathMeasure());
			case 11:
				return null;
			case 12: {
				b60 holder = ba0.a;
				return j50.l;
			}
			case 13:
				return null;
			case 14: {
				// Each icon case builds a new icon on every call, wrapping either a
				// VectorIconBuilder or an IconDrawFunction with its own byte selector.
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 19));
			}
			case 15: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 2));
			}
			case 16: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 23));
			}
			case 17: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 6));
			}
			case 18: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 12));
			}
			case 19: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 29));
			}
			case 20: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 24));
			}
			case 21: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 21));
			}
			case 22: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 19));
			}
			case 23: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 13));
			}
			case 24: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 8));
			}
			case 25: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 11));
			}
			case 26: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 15));
			}
			case 27: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 16));
			}
			case 28: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new VectorIconBuilder((byte) 9));
			}
			// Every kind not listed, including any negative byte, builds the IconDrawFunction 27
			// icon.
			default: {
				IconSet base = IconCatalog.a;
				return IconCatalog.buildIcon(new IconDrawFunction((byte) 27));
			}
		}
	}
}
