package com.velratro.tmc.debug;

/**
 * One debug tool: its name and what it does when tapped.
 */
public class DebugAction {
    private final String name;
    private final Runnable action;

    public DebugAction(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void run() {
        action.run();
    }
}
