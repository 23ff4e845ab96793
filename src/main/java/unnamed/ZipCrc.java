package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrc {
  /**
   * Returns the CRC-32 of the central directory bytes only, not of the whole file. The file is
   * closed even when no record is found.
   */
  public static long computeZipCrc(File rawZipFile) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(rawZipFile, "r");

    try {
      EndOfCentralDirectory eocd = findEndOfCentralDirectory(raf);

      return computeCrc(raf, eocd);
    } finally {
      raf.close();
    }
  }

  static long computeCrc(RandomAccessFile raf, EndOfCentralDirectory eocd) throws IOException {
    CRC32 crc = new CRC32();

    // Example: a 40000-byte directory is read in chunks of 16384, 16384 and 7232 bytes.
    long bytesRemaining = eocd.size;

    raf.seek(eocd.offset);

    int numBytes = (int) Math.min(16384L, bytesRemaining);

    byte[] buffer = new byte[16384];

    int dataOffset = raf.read(buffer, 0, numBytes);

    // Ends at end of file or once size bytes are consumed. A size of 0 reads zero bytes and exits
    // on the first pass.
    while (dataOffset != -1) {
      crc.update(buffer, 0, dataOffset);

      bytesRemaining -= dataOffset;

      if (bytesRemaining == 0) {
        break;
      }

      numBytes = (int) Math.min(16384L, bytesRemaining);

      dataOffset = raf.read(buffer, 0, numBytes);
    }

    return crc.getValue();
  }

  static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf) throws IOException, ZipException {
    long endOffsetSearchLowerBound = 0;  // Offset in file at which the end-of-central-directory record can first appear.
    long offset;  // offset of potential end-of-central-directory record.  Decrement until actual end-of-central-directory record is found or runs out of candidates.

    // Start search at the fixed offset of a record with no ZIP file comment.

    offset = raf.length() - 22;

    // Anything shorter than the fixed 22-byte record cannot hold one.
    if (offset < 0) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // Example: a 100-byte file starts the scan at 78, and the bound stays 0.
    long expectedOffset = offset - 65536;  // Max length of ZIP file comment (unsigned short).

    if (expectedOffset >= 0) {
      endOffsetSearchLowerBound = expectedOffset;
    }

    // End-of-central-directory signature in the byte order readInt() returns it.
    int candidateEndOfCentralDirectoryOffset = Integer.reverseBytes(101010256);

    // Steps back one byte at a time, so the match nearest the end of the file wins.
    do {
      raf.seek(offset);

      int potentialEndOfCentralDirectoryOffset = raf.readInt();

      if (potentialEndOfCentralDirectoryOffset == candidateEndOfCentralDirectoryOffset) {
        raf.skipBytes(2);  // ushort disknum;
        raf.skipBytes(2);  // ushort disk;
        raf.skipBytes(2);  // ushort entries;
        raf.skipBytes(2);  // ushort centot;

        EndOfCentralDirectory eocd = new EndOfCentralDirectory();

        // Fields are little-endian. reverseBytes converts them, and the mask keeps values above
        // 2^31 positive.
        eocd.size = Integer.reverseBytes(raf.readInt()) & 0x00000000FFFFFFFFL;  // int size.
        eocd.offset = Integer.reverseBytes(raf.readInt()) & 0x00000000FFFFFFFFL;  // int offset;

        return eocd;
      }

      offset--;
    } while (offset >= endOffsetSearchLowerBound);

    throw new ZipException("End Of Central Directory signature not found");
  }

  static class EndOfCentralDirectory {
    long offset, size;
  }
}
