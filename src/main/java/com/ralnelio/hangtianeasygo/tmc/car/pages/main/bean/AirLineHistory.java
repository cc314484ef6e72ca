/*
 * Keeps a short list of recently used airlines, oldest first and capped at three, and is
 * serializable so the whole history can be stored or passed along. Adding an airline already
 * present by name moves it to the end instead of duplicating it.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AirLineHistory implements Serializable {
    ArrayList<AirLine> airLines;

    public AirLineHistory() {
        airLines = new ArrayList<>();

    }

    public ArrayList<AirLine> getAirLines() {
        return airLines;
    }

    /**
     * Example: with [A, B, C], adding B removes it from index 1 and appends it, giving [A, C, B];
     * adding D finds no match, drops the oldest A and gives [B, C, D].
     */
    public void add(AirLine airLine) {
        int position;
        for (position = 0; position < airLines.size(); position++) {
            if (airLine.getName().equals(airLines.get(position).getName())) {
                break;
            }
        }
        // 5 marks that no entry with the same name was found
        if (position >= airLines.size()) {
            position = 5;
        }
        if (position != 5) {
            airLines.remove(position);
        }
        if (this.airLines.size() >= 3) {
            this.airLines.remove(0);
        }
        this.airLines.add(airLine);
    }

    @Override
    public String toString() {
        return "AirLineHistory{" +
                "airLines=" + airLines +
                '}';
    }
}
