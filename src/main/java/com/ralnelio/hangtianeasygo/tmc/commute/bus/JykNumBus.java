/*
 * Carries one string, oneCardCode, which the constructor sets and the setter can later replace.
 * The class has no no-argument constructor.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bus;

public class JykNumBus {

    private String oneCardCode;

    public String getOneCardCode() {
        return oneCardCode;
    }

    public void setOneCardCode(String oneCardCode) {
        this.oneCardCode = oneCardCode;
    }

    public JykNumBus(String oneCardCode) {
        this.oneCardCode = oneCardCode;
    }
}
