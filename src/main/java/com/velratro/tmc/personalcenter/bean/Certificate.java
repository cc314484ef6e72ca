package com.velratro.tmc.personalcenter.bean;

/**
 * One certificate of an employee being edited: its holder's date of birth (yyyyMMdd).
 */
public class Certificate {
    private String birthday;

    /** Sets the date of birth and hands it back for the screen to show. */
    public String setBirthday(String birthday) {
        this.birthday = birthday;
        return birthday;
    }
}
