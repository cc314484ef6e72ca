package com.velratro.tmc.usecar.pages.cancelreason;

/** A row of a single-choice list (SelectOneUtil): opened when chosen, closed when another is. */
public interface ISeleceOne {
    void expand();

    void unExpand();
}
