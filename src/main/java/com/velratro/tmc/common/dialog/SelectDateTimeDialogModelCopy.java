package com.velratro.tmc.common.dialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What a minutes picker offers: for each kind of value a rule that says which values pass; a kind
 * without a rule lets every value pass.
 */
public class SelectDateTimeDialogModelCopy {

    public enum DateTimeType {DAY, HOUR, MIN}

    /** Says whether a value may be picked. */
    public interface Role {
        boolean isPass(int value);
    }

    private final HashMap<DateTimeType, Role> roles = new HashMap<>();

    public void setRole(DateTimeType type, Role role) {
        roles.put(type, role);
    }

    /** The minutes of an hour (0 to 59) that pass the MIN rule. */
    public ArrayList<Integer> getMinsByRole() {
        ArrayList<Integer> mins = new ArrayList<>();
        Role role = roles.get(DateTimeType.MIN);
        for (int i = 0; i < 60; i++) {
            if (role == null || role.isPass(i)) mins.add(i);
        }
        return mins;
    }
}
