/*
 * Holds a reply as public fields: result code nRes plus nested status, data and msg.
 */
package com.ralnelio.hangtianeasygo.bean;

public class JoinWYCLBean {

    public ReturnDataBean returnData;
    public int nRes;

    public static class ReturnDataBean {

        public int status;
        public String data;
        public String msg;
    }
}
