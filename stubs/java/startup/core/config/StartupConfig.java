// Stand-in for startup.core.config.StartupConfig (no library of this name is known), written for
// this app: it keeps the enabled flag.
package startup.core.config;

public final class StartupConfig {
    private static volatile boolean enabled;

    private StartupConfig() {
    }

    public static void setEnabled(boolean enabled) {
        StartupConfig.enabled = enabled;
    }
}
