// Stand-in for GeckoLib (GeckoLib): the library's start; it only records that it was started.
package software.bernie.geckolib;

public class GeckoLib {
    public static boolean initialized;

    public static void initialize() { initialized = true; }
}
