/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes them back, using the alphabet
 * and reverse table that the static block builds. Decoding needs a length that is a multiple of 4.
 * decodeIgnoringWhitespace first drops spaces, tabs and line breaks so that wrapped text passes.
 * Encoding emits whole four-character groups and adds no line breaks.
 */
package com.solsatra.android.wrapper;

public class Base64Codec {
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
  private static final char[] ALPHABET = new char[64];

  /**
   * Indexed by char code below 128; -1 marks a character outside the alphabet.
   */
  private static final byte[] DECODE_TABLE = new byte[128];

  static
  {
    int j = 0;
    for (char c = 'A'; c <= 'Z'; c++)
      ALPHABET[j++] = c;
    for (char c = 'a'; c <= 'z'; c++)
      ALPHABET[j++] = c;
    for (char c = '0'; c <= '9'; c++)
      ALPHABET[j++] = c;
    ALPHABET[j++] = '+';
    ALPHABET[j++] = '/';

    // Filling with -1 first makes every ASCII character outside the alphabet fail decoding.
    for (int i = 0; i < DECODE_TABLE.length; i++)
      DECODE_TABLE[i] = -1;
    for (int i = 0; i < 64; i++)
      DECODE_TABLE[ALPHABET[i]] = (byte) i;
  }

  public static byte[] decode(char[] input)
  {
    return decode(input, 0, input.length);
  }

  /**
   * An empty input gives an empty array.
   */
  public static byte[] decode(char[] input, int offset, int length)
  {
    // This check runs before padding is stripped, so "QQ==" passes but "QQ" is rejected.
    if (length % 4 != 0)
    {
      throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
    }
    // Strip trailing padding
    while ((length > 0) && (input[(offset + length - 1)] == '='))
      length--;

    // Each four characters carry three bytes, and the floor drops leftover bits. For example,
    // "QQ==" strips to length 2, and 2*3/4 gives 1 byte.
    int outLength = length * 3 / 4;
    byte[] output = new byte[outLength];
    int end = offset + length;
    int pos = offset;
    int outPos = 0;
    while (pos < end)
    {
      char c0 = input[pos++];
      char c1 = input[pos++];
      // A missing third or fourth character of the last group reads as 'A' (value 0). The
      // outLength checks below discard the bytes it would feed.
      char c2 = pos < end ? input[pos++] : 'A';
      char c3 = pos < end ? input[pos++] : 'A';
      // This check comes before the table lookups so that a character above 127 cannot index past
      // the 128-entry table.
      if ((c0 > 127) || (c1 > 127) || (c2 > 127) || (c3 > 127))
      {
        throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
      }
      int b0 = DECODE_TABLE[c0];
      int b1 = DECODE_TABLE[c1];
      int b2 = DECODE_TABLE[c2];
      int b3 = DECODE_TABLE[c3];
      if ((b0 < 0) || (b1 < 0) || (b2 < 0) || (b3 < 0))
      {
        throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
      }
      // Joins four 6-bit values into 24 bits and splits them into three bytes.
      int o0 = b0 << 2 | b1 >>> 4;
      int o1 = (b1 & 0xF) << 4 | b2 >>> 2;
      int o2 = (b2 & 0x3) << 6 | b3;
      output[outPos++] = (byte) o0;
      if (outPos < outLength)
        output[outPos++] = (byte) o1;
      if (outPos < outLength)
        output[outPos++] = (byte) o2;
    }

    return output;
  }

  public static byte[] decodeString(String text)
  {
    return decode(text.toCharArray());
  }

  public static byte[] decodeIgnoringWhitespace(String text)
  {
    char[] buffer = new char[text.length()];
    int count = 0;
    for (int i = 0; i < text.length(); i++)
    {
      char ch = text.charAt(i);
      if ((ch != ' ') && (ch != '\r') && (ch != '\n') && (ch != '\t'))
      {
        buffer[count] = ch;
        count++;
      }
    }
    return decode(buffer, 0, count);
  }

  public static char[] encode(byte[] input, int offset, int length)
  {
    // Number of output chars that carry data; the rest is padding
    int dataLength = (length * 4 + 2) / 3;
    // Output is rounded up to whole groups. For example, 4 bytes give 8 characters: (16+2)/3 = 6
    // carry data and the last 2 are '='.
    char[] output = new char[4 * ((length + 2) / 3)];
    int end = offset + length;
    int pos = offset;
    int outPos = 0;
    while (pos < end)
    {
      int i0 = input[pos++] & 0xFF;
      // Missing bytes of the last group count as 0, so their bits reach only characters that
      // become padding.
      int i1 = pos < end ? input[pos++] & 0xFF : 0;
      int i2 = pos < end ? input[pos++] & 0xFF : 0;
      int o0 = i0 >>> 2;
      int o1 = (i0 & 0x3) << 4 | i1 >>> 4;
      int o2 = (i1 & 0xF) << 2 | i2 >>> 6;
      int o3 = i2 & 0x3F;
      output[outPos++] = ALPHABET[o0];
      output[outPos++] = ALPHABET[o1];
      // Positions at or past dataLength become '='. For example, the single byte 0x41 gives
      // dataLength 2 and the output "QQ==".
      output[outPos] = outPos < dataLength ? ALPHABET[o2] : '=';
      outPos++;
      output[outPos] = outPos < dataLength ? ALPHABET[o3] : '=';
      outPos++;
    }

    return output;
  }

  public static char[] encodeBytes(byte[] input)
  {
    return encode(input, 0, input.length);
  }
}
