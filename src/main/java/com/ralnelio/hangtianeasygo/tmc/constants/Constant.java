package com.ralnelio.hangtianeasygo.tmc.constants;

/**
 * Travel-wide constants and the mode the travel part runs in.
 */
public class Constant {
    /** 3 while the travel part runs for a test team; HomeActivity sets it from the "istestteam" extra. */
    public static int TASK_TRAVEL;
    /** The business type a car booking is matched against its trip form under. */
    public static final String MACH_TAXI = "taxi";
}
