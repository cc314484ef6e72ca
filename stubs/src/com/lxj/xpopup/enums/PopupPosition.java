// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the members this app calls.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor; without one it goes below. */
public enum PopupPosition {
    Top
}
