/*
 * Immutable node in a chain of encoded segments that holds the cumulative size, in bits, of the
 * chain up to and including itself. It starts from the parent's size, adds a header cost when the
 * type or bit width changes, then adds the cost of this segment's data by type ordinal.
 */
package unnamed;

public final class EncodedTypeSize
{
        public final EncodedType type;
        public final int offset;
        public final int bitWidth;
        public final byte  dimension;
        public final EncodedTypeSize parent;
        public final int size;

        public EncodedTypeSize(QrEncoderInput lookaheadNode, EncodedType newType, int start, int bitWidth, int length, EncodedTypeSize parent, SizeResolver sizeResolver) {
            EncodedType encodedType = EncodedType.BYTE;
            this.type = newType;
            this.offset = start;
            // Only BYTE segments or chain roots take the given bitWidth. Every other segment
            // inherits the parent's width.
            this.bitWidth = (newType == encodedType || parent == null) ? bitWidth : parent.bitWidth;
            this.dimension = (byte) length;
            this.parent = parent;
            int size = parent != null ? parent.size : 0;
            // A change means either a BYTE root with a nonzero width or a width that differs from
            // the parent's.
            boolean encodingChanged = (newType == encodedType && parent == null && this.bitWidth != 0) || (parent != null && this.bitWidth != parent.bitWidth);
            if(parent == null || newType != parent.type || encodingChanged) {
                // A new header costs the type's typeSize plus 4.
                size += newType.typeSize(sizeResolver) + 4;
            }

            // Ordinals not listed add only the header cost, if any.
            switch(newType.ordinal()) {
                case 1:
                    // Length 1 adds 4, length 2 adds 7, and anything longer adds 10.
                    size += length == 1 ? 4 : length == 2 ? 7 : 10;
                    break;
                case 2:
                    size += length == 1 ? 6 : 11;
                    break;
                case 4:
                    /* eight bits per byte of the substring in the selected charset */
                    size += ((String) lookaheadNode.text).substring(start, length + start)
                            .getBytes(((EncoderSet) lookaheadNode.charsets).encoders[bitWidth].charset()).length << 3;
                    // An encoding change on a case-4 segment costs 12 more bits on top of its
                    // data.
                    if(encodingChanged) {
                        size += 12;
                    }
                    break;
                case 6:
                    size += 13;
                    break;
            }
            this.size = size;
        }
    }
