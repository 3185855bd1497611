/*
 * Decodes a metadata buffer in one of two ways, chosen by the kind byte given at construction.
 * Kind 0 reads a bit-packed table whose first byte must be 116, walks its entries and their tagged
 * descriptors, and collects one entry for each that carries both a tag-2 string and a tag-21
 * string. Other kinds read a single record of two strings, two unsigned integers and trailing
 * bytes. Both return a MetadataBundle, or null when a kind-0 buffer yields no entry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class MetadataParser extends BufferMetadataDecoder {
   public final byte kind;

   public MetadataParser(byte kind) {
      this.kind = kind;
   }

   public static EventRecord readRecord(ParseableBytes reader) {
      String first = reader.readString();
      String second = reader.readString();
      long firstNumber = reader.readUnsignedInt();
      long secondNumber = reader.readUnsignedInt();
      // The payload is every byte from the reader's position to its limit, taken after the four
      // fields have been read.
      byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
      return new EventRecord(first, second, firstNumber, secondNumber, payload);
   }

   @Override
   public MetadataBundle decode(DecoderInput input, ByteBuffer buffer) {
      switch (this.kind) {
         case 0:
            MetadataBundle decodedHandwritingMetadata = null;
            // Only tables with id 116 are parsed
            if (buffer.get() != 116) {
               return null;
            } else {
               byte[] data = buffer.array();
               int length = buffer.limit();
               BitReader rawBits = new BitReader(data, length);
               rawBits.skipBits(12);
               int sectionLength = rawBits.readBits(12);
               // Section end in bytes, leaving out the section's last four bytes; if the length
               // field ends at byte 3 and holds 40, entries are read until byte 39.
               int sectionEndOffset = rawBits.getBytePosition() + sectionLength - 4;
               rawBits.skipBits(44);
               rawBits.skipBytes(rawBits.readBits(12));
               rawBits.skipBits(16);
               ArrayList<AitEntry> handwritingMetadata = new ArrayList<>();
               // Each pass reads one entry: fixed fields, an 8-bit value kept with the result, and
               // a 12-bit length that bounds its descriptors.
               while (rawBits.getBytePosition() < sectionEndOffset) {
                  rawBits.skipBits(48);
                  int descriptorsStartOffset = rawBits.readBits(8);
                  rawBits.skipBits(4);
                  int sectionInfoLength = rawBits.readBits(12);
                  int sectionInfoEndOffset = rawBits.getBytePosition() + sectionInfoLength;
                  String writingSystem = null;
                  String mimeType = null;
                  while (rawBits.getBytePosition() < sectionInfoEndOffset) {
                     int descriptorTag = rawBits.readBits(8);
                     int descriptorLength = rawBits.readBits(8);
                     int descriptorDataEndOffset = rawBits.getBytePosition() + descriptorLength;
                     if (descriptorTag == 2) {
                        int metadataInputLeakRate = rawBits.readBits(16);
                        rawBits.skipBits(8);
                        // Strings are read only when the 16-bit field equals 3; each is
                        // length-prefixed ASCII followed by a count of length-prefixed blocks that
                        // are skipped, and a later string replaces an earlier one.
                        if (metadataInputLeakRate == 3) {
                           while (rawBits.getBytePosition() < descriptorDataEndOffset) {
                              int serviceIdentificationLength = rawBits.readBits(8);
                              byte[] serviceIdentification = new byte[serviceIdentificationLength];
                              rawBits.readBytes(serviceIdentification, serviceIdentificationLength);
                              writingSystem =
                                      new String(
                                              serviceIdentification, StandardCharsets.US_ASCII);
                              int serviceIdentificationDataLength = rawBits.readBits(8);
                              for (int index = 0; index < serviceIdentificationDataLength; ++index) {
                                 rawBits.skipBytes(rawBits.readBits(8));
                              }
                           }
                        }
                     } else if (descriptorTag == 21) {
                        byte[] descriptorData = new byte[descriptorLength];
                        rawBits.readBytes(descriptorData, descriptorLength);
                        mimeType =
                                new String(descriptorData, StandardCharsets.US_ASCII);
                     }

                     // Jumping to the descriptor's end, converted from bytes to bits (byte 20
                     // becomes bit 160), skips unread or unknown descriptor data so the next tag
                     // is read in line.
                     rawBits.setPosition(descriptorDataEndOffset << 3);
                  }
                  rawBits.setPosition(sectionInfoEndOffset << 3);

                  // An entry is kept only when both strings were found, and the two are joined
                  // with no separator.
                  if (writingSystem != null && mimeType != null) {
                     handwritingMetadata.add(new AitEntry(writingSystem + mimeType, descriptorsStartOffset));
                  }
               }
               if (!handwritingMetadata.isEmpty()) {
                  decodedHandwritingMetadata =
                          new MetadataBundle(handwritingMetadata);
               }
               return decodedHandwritingMetadata;
            }
         default:
            SampleMetadataProvider[] entries = new SampleMetadataProvider[]{readRecord(new ParseableBytes(buffer.array(), buffer.limit()))};
            return new MetadataBundle(entries);
      }
   }
}
