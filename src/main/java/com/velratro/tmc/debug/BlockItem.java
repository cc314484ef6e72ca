package com.velratro.tmc.debug;

/**
 * A gap between two groups of the debug tools.
 */
public class BlockItem {
}
