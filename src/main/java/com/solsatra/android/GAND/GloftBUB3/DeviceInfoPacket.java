/*
 * Gathers device and app details at construction and writes them through NetworkByteWriter as a
 * tagged record.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class DeviceInfoPacket {  
    String imei;
    int osCode;
    String platform;
    String appId;
    String osVersion;
    int protocolVersion; 
    public DeviceInfoPacket(String appId)   { 
    	 this.appId = appId;
    	 imei = GameInstance.getImei();
    	 osCode = GameInstance.getOsCode();
    	 platform = "Java-GLOTv3";
    	 osVersion = GameInstance.getOsDescription();
    	 // Drops the first seven characters of the OS description; a description shorter than
    	 // seven characters throws StringIndexOutOfBoundsException.
    	 osVersion = osVersion.substring(7);
    	 protocolVersion = Integer.valueOf("330");


    } 

    public void writeTo(NetworkByteWriter writer) {

        writer.writeTypeHeader(20);

        writer.writeTypeHeader(18);

        // The leading 7 gives the field count. Each field then follows as a varint tag and its
        // value. Tag 2 carries the constant 2, while protocolVersion goes under tag 6 with the
        // value 330.
        writer.writeIntField(7, true);
        writer.writeIntField(0, true);//platform
        writer.writeUtf8(platform);

        writer.writeIntField(1, true);//osCode
        writer.writeIntField(osCode, true);

        writer.writeIntField(3, true);//imei
        writer.writeUtf8(imei);


        writer.writeIntField(2, true);//packetVersion

        writer.writeIntField(2, true);

        writer.writeIntField(4, true);//appID
        writer.writeUtf8(appId);


        writer.writeIntField(5, true);//osVersion
        writer.writeUtf8(osVersion);

        writer.writeIntField(6, true);//protocolVersion
        writer.writeIntField(protocolVersion, true);


    }


}
