/*
 * Reads and writes values through a wrapped Parcel. A text unit is written as a type tag byte,
 * followed by its float only when the type is non-zero, and readTextUnit reads back the same
 * layout.
 */
package unnamed;

import android.os.Parcel;

public class TextUnitParcel {
    public Parcel parcel;

    public final long readLong() {
        long readLong = this.parcel.readLong();
        // The low six bits are raised by one when they are 16 or more.
        long low = readLong & 63;
        if (low >= 16) {
            low++;
        }
        // Example: a raw 84 has low bits 20, which become 21, giving 85; a raw 10 comes back
        // unchanged.
        return low | (-64 & readLong);
    }

    public final long readTextUnit() {
        long type;
        Parcel parcel = this.parcel;
        byte readByte = parcel.readByte();
        if (readByte == 1) {
            type = 4294967296L;
        } else if (readByte != 2) {
            type = 0;
        } else {
            type = 8589934592L;
        }
        // Tag 0, or any tag other than 1 or 2, reads no float and returns a NaN value with type 0,
        // which matches a writer that skipped the float.
        if (TextUnitType.equalsImpl(type, 0L)) {
            return TextUnitKt.TextUnit(Float.NaN, 0L);
        }
        return TextUnitKt.TextUnit(parcel.readFloat(), type);
    }

    public final void writeType(byte b) {
        this.parcel.writeByte(b);
    }

    public final void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    public final void writeTextUnit(long textUnit) {
        long typeUnit = TextUnit.getType(textUnit);
        int tag = 0;
        if (!TextUnitType.equalsImpl(typeUnit, 0L)) {
            if (TextUnitType.equalsImpl(typeUnit, 4294967296L)) {
                tag = 1;
            } else if (TextUnitType.equalsImpl(typeUnit, 8589934592L)) {
                tag = 2;
            }
        }
        writeType((byte) tag);
        // The float follows only a non-zero type, so reads and writes must keep this same order.
        if (!TextUnitType.equalsImpl(TextUnit.getType(textUnit), 0L)) {
            writeFloat(TextUnit.getValue(textUnit));
        }
    }
}
