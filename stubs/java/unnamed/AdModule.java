// Stand-in for the ad network SDK's module type.
package unnamed;

public interface AdModule {
}
