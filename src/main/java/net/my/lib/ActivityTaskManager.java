package net.my.lib;

/**
 * The application's keeper of its activities; one instance per process.
 */
public class ActivityTaskManager {
    private static ActivityTaskManager instance;

    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }
}
