package com.velratro.tmc.debug;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;

/**
 * A group of the debug tools: its name, and the rows (actions, settings) it opens into when tapped.
 */
public class DebugItem implements ExpandHelper.IExpandBase<Object> {
    private final String name;
    private final ArrayList<Object> children;
    private boolean expand;

    public DebugItem(String name, ArrayList<Object> children) {
        this.name = name;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    @Override
    public ArrayList<Object> getChildren() {
        return children;
    }

    @Override
    public boolean isExpand() {
        return expand;
    }

    @Override
    public boolean expand() {
        expand = true;
        return true;
    }

    @Override
    public boolean unExpand() {
        expand = false;
        return true;
    }
}
