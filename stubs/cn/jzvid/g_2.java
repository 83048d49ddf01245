package cn.jzvid;

/**
 * Stand-in for the JZVideo player's manager, which no registry serves: i() pauses the player that
 * last started, and j() resumes it if i() paused it.
 */
public class g_2 {
    static JZVideoPlayerStandard current;
    private static boolean pausedByHold = false;

    public static void i() {
        if (current != null && current.playing) {
            current.H();
            pausedByHold = true;
        }
    }

    public static void j() {
        if (pausedByHold) {
            pausedByHold = false;
            current.W();
        }
    }
}
