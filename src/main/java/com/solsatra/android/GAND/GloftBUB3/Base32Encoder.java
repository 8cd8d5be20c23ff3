/*
 * Encodes a byte array as base 32 text. Each 5-byte group becomes 8 characters taken from an
 * alphabet that leaves out I, L, O and U. A last group of 1 to 4 bytes is zero-filled and padded
 * with '=' up to a full 8 characters. The output length is fixed before encoding starts, so the
 * method fills one preallocated array and returns it.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class Base32Encoder
{
    /**
     * Indexed 0 to 31, so each 5-bit value picks exactly one character.
     */
    private final char[] base32Alphabet = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();

    public char[] encode(byte[] data)
    {
        assert data != null;
        // The cap keeps the output length in int range: 1342177271 bytes give (1342177271 + 4) / 5
        // = 268435455 groups, or 2147483640 characters. Both asserts run only when assertions are
        // enabled.
        assert data.length <= 1342177271;

        // Rounds up to whole groups: 6 bytes give (6 + 4) / 5 = 2 groups, or 16 characters. An
        // empty array gives a zero-length result, and none of the tail branches below matches it.
        char[] encoded = new char[((data.length + 4) / 5) * 8];

        int j = 0;
        int i = 0;
        // Runs while a full 5-byte group remains, so afterwards 0 to 4 bytes are left for the tail
        // branches.
        while (j + 4 < data.length)
        {
            // Packs the 5 bytes big-endian into the low 40 bits; masking with 0xff stops negative
            // bytes from sign-extending into the higher bits.
            long x = ((long) (data[j + 0] & 0xff) << 32)
                    | ((long) (data[j + 1] & 0xff) << 24)
                    | ((long) (data[j + 2] & 0xff) << 16)
                    | ((long) (data[j + 3] & 0xff) << 8)
                    | ((long) (data[j + 4] & 0xff));

            // Each shift takes the next 5 bits from the top: bits 39 to 35 first, down to bits 4
            // to 0 last.
            encoded[i + 0] = base32Alphabet[(int) (x >> 35) & 0x1f];
            encoded[i + 1] = base32Alphabet[(int) (x >> 30) & 0x1f];
            encoded[i + 2] = base32Alphabet[(int) (x >> 25) & 0x1f];
            encoded[i + 3] = base32Alphabet[(int) (x >> 20) & 0x1f];
            encoded[i + 4] = base32Alphabet[(int) (x >> 15) & 0x1f];
            encoded[i + 5] = base32Alphabet[(int) (x >> 10) & 0x1f];
            encoded[i + 6] = base32Alphabet[(int) (x >> 5) & 0x1f];
            encoded[i + 7] = base32Alphabet[(int) (x >> 0) & 0x1f];

            j += 5;
            i += 8;
        }
        // Four bytes are 32 bits, so 7 characters (35 bits, the last 3 zero) cover them and one
        // '=' pads the group.
        if (j + 4 == data.length)
        {
            long x = ((long) (data[j + 0] & 0xff) << 32)
                    | ((long) (data[j + 1] & 0xff) << 24)
                    | ((long) (data[j + 2] & 0xff) << 16)
                    | ((long) (data[j + 3] & 0xff) << 8);

            encoded[i + 0] = base32Alphabet[(int) (x >> 35) & 0x1f];
            encoded[i + 1] = base32Alphabet[(int) (x >> 30) & 0x1f];
            encoded[i + 2] = base32Alphabet[(int) (x >> 25) & 0x1f];
            encoded[i + 3] = base32Alphabet[(int) (x >> 20) & 0x1f];
            encoded[i + 4] = base32Alphabet[(int) (x >> 15) & 0x1f];
            encoded[i + 5] = base32Alphabet[(int) (x >> 10) & 0x1f];
            encoded[i + 6] = base32Alphabet[(int) (x >> 5) & 0x1f];
            encoded[i + 7] = '=';
        } else if (j + 3 == data.length)
        {
            // Three bytes are 24 bits: 5 characters cover them, followed by 3 pads.
            long x = ((long) (data[j + 0] & 0xff) << 32)
                    | ((long) (data[j + 1] & 0xff) << 24)
                    | ((long) (data[j + 2] & 0xff) << 16);

            encoded[i + 0] = base32Alphabet[(int) (x >> 35) & 0x1f];
            encoded[i + 1] = base32Alphabet[(int) (x >> 30) & 0x1f];
            encoded[i + 2] = base32Alphabet[(int) (x >> 25) & 0x1f];
            encoded[i + 3] = base32Alphabet[(int) (x >> 20) & 0x1f];
            encoded[i + 4] = base32Alphabet[(int) (x >> 15) & 0x1f];
            encoded[i + 5] = '=';
            encoded[i + 6] = '=';
            encoded[i + 7] = '=';
        } else if (j + 2 == data.length)
        {
            // Two bytes are 16 bits: 4 characters cover them, followed by 4 pads.
            long x = ((long) (data[j + 0] & 0xff) << 32) | ((long) (data[j + 1] & 0xff) << 24);

            encoded[i + 0] = base32Alphabet[(int) (x >> 35) & 0x1f];
            encoded[i + 1] = base32Alphabet[(int) (x >> 30) & 0x1f];
            encoded[i + 2] = base32Alphabet[(int) (x >> 25) & 0x1f];
            encoded[i + 3] = base32Alphabet[(int) (x >> 20) & 0x1f];
            encoded[i + 4] = '=';
            encoded[i + 5] = '=';
            encoded[i + 6] = '=';
            encoded[i + 7] = '=';
        } else if (j + 1 == data.length)
        {
            // One byte is 8 bits: 2 characters cover it, followed by 6 pads. For example, 6 bytes
            // leave j at 5 after the loop, so this branch writes characters 8 to 15.
            long x = ((long) (data[j + 0] & 0xff) << 32);

            encoded[i + 0] = base32Alphabet[(int) (x >> 35) & 0x1f];
            encoded[i + 1] = base32Alphabet[(int) (x >> 30) & 0x1f];
            encoded[i + 2] = '=';
            encoded[i + 3] = '=';
            encoded[i + 4] = '=';
            encoded[i + 5] = '=';
            encoded[i + 6] = '=';
            encoded[i + 7] = '=';
        }


        return encoded;
    }
}
