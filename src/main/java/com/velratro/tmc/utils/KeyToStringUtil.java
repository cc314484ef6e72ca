package com.velratro.tmc.utils;

/** Names of the codes the server sends. */
public class KeyToStringUtil {

    /**
     * The name of a certificate type code: "1" 身份证, "B" 护照, "C" 港澳通行证, "G" 台胞证 (the codes the
     * passenger forms send); any other code gives "".
     */
    public static String getCertName(String certType) {
        if (certType == null) {
            return "";
        }
        switch (certType) {
            case "1":
                return "身份证";
            case "B":
                return "护照";
            case "C":
                return "港澳通行证";
            case "G":
                return "台胞证";
            default:
                return "";
        }
    }
}
