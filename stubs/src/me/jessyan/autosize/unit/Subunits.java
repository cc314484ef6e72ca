// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: the secondary layout units.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
