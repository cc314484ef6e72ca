package com.velratro.tmc.debug;

/**
 * One phone number offered in the call bottom sheet.
 */
public class IOSBottomData {
    private String phoneNumber;

    public IOSBottomData(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
