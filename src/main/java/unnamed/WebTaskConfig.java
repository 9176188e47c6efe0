package unnamed;

/**
 * Whether web pages that ask for it (extra showProgressBar) show the reading-task timer. Nothing
 * turns it off, so it is on.
 */
public class WebTaskConfig {
    private static boolean disabled;

    public static boolean isDisabled() {
        return disabled;
    }
}
