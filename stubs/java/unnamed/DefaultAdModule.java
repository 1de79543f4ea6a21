// Stand-in for the ad network SDK's default module.
package unnamed;

public class DefaultAdModule implements AdModule {
}
