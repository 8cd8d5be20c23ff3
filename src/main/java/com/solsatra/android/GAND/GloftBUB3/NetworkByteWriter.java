/*
 * Encodes tagged values into a binary stream. Each field opens with a one-byte header whose upper
 * bits hold a type code and whose low three bits hold size minus one. The payload follows as an
 * unsigned varint, a sign-flagged varint, big-endian float or double bytes, or a length-prefixed
 * UTF-8 string. The stream is static, so each constructor call repoints every writer at the newest
 * stream.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class NetworkByteWriter {
    public static ByteArrayOutputStream stream = null;

    public NetworkByteWriter(ByteArrayOutputStream inputBinaryStream) {
        stream = inputBinaryStream;
    }

    /**
     * Shifts the type left three bits and puts size minus one in the low three, so type 8 with
     * size 4 gives 67. Sizes must be 1 to 8, and types above 31 lose bits to the 255 mask.
     */
    public static byte packHeader(WireHeader header)
    { return (byte)(((int)header.type << 3 | (int)(header.size - 1)) & 255);
    }
    /**
     * Emits seven bits per byte, lowest first, and sets the top bit on every byte but the last, so
     * 300 becomes 0xAC 0x02. Zero is written as a single 0 byte. A negative value writes nothing,
     * because the loop runs only while the value is positive.
     */
    public static void writeVarInt(int inputValue, ByteArrayOutputStream binaryStream)
    {
        if(inputValue == 0) {
            binaryStream.write((int)0);
        } else {
            while(inputValue > 0) {
                byte byValue = (byte)(inputValue & 127);
                inputValue >>= 7;

                if(inputValue > 0) {
                    byValue = (byte)(byValue | 128);
                }
                binaryStream.write(byValue);
            }
        }
    }


    /// <summary>
    /// Write the signed int inputValue to the output binaryStream as byte array
    /// </summary>
    /// <param name="inputValue">The input inputValue</param>
    /// <param name="binaryStream">Binary output binaryStream</param>
    public static void writeSignedInt(int inputValue, ByteArrayOutputStream binaryStream)
    {
        // The first byte holds six value bits plus a sign flag in bit 6, later bytes hold seven
        // bits, and bit 7 marks that more follow. So -5 becomes 0x45 and 100 becomes 0xA4 0x01.
        boolean isFirst = true;
        boolean isNeg = false;
        if(inputValue == 0) {
            binaryStream.write((int)0);
        } else if(inputValue == -2147483648) {
            binaryStream.write(64);
        } else {
            if(inputValue < 0) {
                isNeg = true;
                inputValue = -inputValue;
            }
            while(inputValue > 0 ) {
                byte byValue;
                if(isFirst) {
                    byValue = (byte)(inputValue & 63);
                    inputValue >>= 6;
                    isFirst = false;
                    if(isNeg) {
                        byValue = (byte)(byValue | 64);

                    }
                } else {
                    byValue = (byte)(inputValue & 127);
                    inputValue >>= 7;
                }

                if(inputValue > 0) {
                    byValue = (byte)(byValue | 128);
                }
                binaryStream.write(byValue);
            }
        }
    }

    /**
     * Writes a type 17 header, then the UTF-8 byte count as a varint, then the bytes. The count is
     * in bytes, not characters, so "é" has length 2.
     */
    public void writeUtf8(String inputString)  {

        WireHeader header = new WireHeader();
        header.type = 17;
        header.size = 4;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);

        byte[] utf8Bytes = inputString.getBytes(Charset.forName("UTF-8"));
        writeVarInt(utf8Bytes.length,stream);



        // Write failures are logged and the stack trace printed, but nothing is rethrown.
        try {
            stream.write(utf8Bytes);
        } catch (IOException e) {
            Logger.logError("NetworkByteOrderStream:ToBinary<string>: Exception when write bytes array!");
            e.printStackTrace();
        }
    }

    /**
     * Same layout as writeUtf8, but the text first passes through Logger.encode, so the length
     * counts the encoded bytes.
     */
    public void writeText(String inputString)  {

        WireHeader header = new WireHeader();
        header.type = 17;
        header.size = 4;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);
        String encryptString = Logger.encode(inputString);
        byte[] utf8Bytes = encryptString.getBytes(Charset.forName("UTF-8"));
        writeVarInt(utf8Bytes.length,stream);
        try {
            stream.write(utf8Bytes);
        } catch (IOException e) {
            Logger.logError("NetworkByteOrderStream:ToBinary<string>: Exception when write bytes array!");
            e.printStackTrace();
        }
    }

    public void writeByte(byte inputByte) {
        stream.write(inputByte);
    }

    /**
     * Type 16 with size 8 packs to 135, and ByteBuffer's default big-endian order sets the byte
     * layout.
     */
    public void writeDouble(double inputDouble) {
        WireHeader header = new WireHeader();
        header.type = 16;
        header.size = 8;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);
        writeDoubleTo(inputDouble, stream);
    }

    public void writeDoubleTo(double pData,ByteArrayOutputStream binaryStream) {
        try {
            byte[] byData = ByteBuffer.allocate(8).putDouble(pData).array();
            binaryStream.write(byData);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }
    /**
     * Type 5 with size 4 packs to 43, followed by four big-endian bytes.
     */
    public void writeFloat(float inputFloat) {
        WireHeader header = new WireHeader();
        header.type = 5;
        header.size = 4;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);
        writeFloatTo(inputFloat, stream);
    }

    public void writeFloatTo(float pData,ByteArrayOutputStream binaryStream) {
        try {
            byte[] byData = ByteBuffer.allocate(4).putFloat(pData).array();
            binaryStream.write(byData);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    /**
     * Writes a bare header with no payload; type 20 gives 163.
     */
    public void writeTypeHeader(int type)
    {
        WireHeader header = new WireHeader();
        header.type = type;
        header.size = 4;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);
    }


    /**
     * Type 8 writes an unsigned varint, which emits nothing for negatives; type 7 writes the
     * sign-flagged form. The two headers pack to 67 and 59.
     */
    public void writeIntField(int inputInt,boolean isVarIntType)    {
        WireHeader header = new WireHeader();
        if(isVarIntType) {
            header.type = 8;
        }else {
            header.type = 7;
        }
        header.size = 4;
        byte packedHeader = packHeader(header);
        this.writeByte(packedHeader);
        if(isVarIntType) {
            writeVarInt(inputInt,stream);
        }else {
            writeSignedInt(inputInt, stream);
        }
    }


}
