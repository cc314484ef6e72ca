package com.velratro.tmc.common.dialog;

import java.io.Serializable;

/**
 * A kind of certificate a traveller can hold (身份证, 护照 ...): its name, its key as the server knows it,
 * and whether it is the one picked in a list.
 */
public class IdCardType implements Serializable {
    private String key;
    private String name;
    private boolean checked;
    /** Whether a name on this certificate is written in Chinese, and whether it may be written in either language. */
    private boolean chinese;
    private boolean bilingualism;

    public IdCardType() {
    }

    public IdCardType(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChinese() {
        return chinese;
    }

    public boolean isBilingualism() {
        return bilingualism;
    }
}
