package common;

/**
 * Launch state read by the main screen: whether the app was started for an automated test run
 * (ATRUN extra), and which offers entry the bottom navigation shows (0: none, 1: offer categories,
 * 2: food offers).
 */
public final class DeepLinkHandler {
    public static final String TAG = "DeepLinkHandler";
    public static boolean isAtRun;
    public static int launchMode;
}
