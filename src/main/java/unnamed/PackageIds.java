/*
 * Five package-name constants sharing one base name; four of them add a one-letter suffix.
 */
package unnamed;

public class PackageIds {

    public static final String VARIANT_A = "com.pinkanaloglook.uselfiecamera";
    public static final String VARIANT_B = "com.pinkanaloglook.uselfiecamera.b";
    public static final String VARIANT_D = "com.pinkanaloglook.uselfiecamera.d";
    public static final String VARIANT_E = "com.pinkanaloglook.uselfiecamera.e";
    public static final String VARIANT_P = "com.pinkanaloglook.uselfiecamera.p";
}
