package unnamed;

public class StringTable {
    public static final String[] charTable = {""};
    public static final String[] indexTable = {""};
    public static final String[] chunkTable = {""};

    /**
     * Decodes the string with the given index. Each entry in the chunk table
     * holds a start offset as two chars (low and high half); the next entry's
     * offset marks the end. Each offset points into the index table, whose
     * chars select characters from the char table.
     */
    public static String getString(int index) {
        final int chunkIndex1 = index / 4096;
        final int chunkOffset1 = index % 4096;
        final int index1 = index + 1;
        final int chunkIndex2 = index1 / 4096;
        final int chunkOffset2 = index1 % 4096;

        String chunk1 = chunkTable[chunkIndex1];
        String chunk2 = chunkTable[chunkIndex2];

        int start = chunk1.charAt(chunkOffset1 * 2) | (chunk1.charAt(chunkOffset1 * 2 + 1) << 16);
        int end = chunk2.charAt(chunkOffset2 * 2) | (chunk2.charAt(chunkOffset2 * 2 + 1) << 16);
        int length = end - start;
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            final int charIndex1 = start + i;
            final int chunkIndex = charIndex1 / 8192;
            final int chunkOffset = charIndex1 % 8192;
            int charIndex = indexTable[chunkIndex].charAt(chunkOffset);
            final int charChunkIndex = charIndex / 8192;
            final int charChunkOffset = charIndex % 8192;
            result[i] = charTable[charChunkIndex].charAt(charChunkOffset);
        }
        return new String(result);
    }

}
