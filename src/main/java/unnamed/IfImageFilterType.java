/*
 * Lists the image filter presets, pairing each with a tag string and a short display label, both
 * exposed as public final fields rather than getters.
 */
package unnamed;

public enum IfImageFilterType {
    IF1977Filter(" @ifimage IF1977Filter ", "1977"),
    IFAmaroFilter(" @ifimage IFAmaroFilter", "Amaro"),
    IFBrannanFilter(" @ifimage IFBrannanFilter", "Brannan"),
    IFEarlybirdFilter(" @ifimage IFEarlybirdFilter", "Earlybird"),
    IFHefeFilter(" @ifimage IFHefeFilter", "Hefe"),
    IFHudsonFilter(" @ifimage IFHudsonFilter", "huds"),
    IFInkwellFilter(" @ifimage IFInkwellFilter", "Inkw"),
    IFLomoFilter(" @ifimage IFLomoFilter", "Lomo"),
    IFLordKelvinFilter(" @ifimage IFLordKelvinFilter", "Lord"),
    IFNashvilleFilter(" @ifimage IFNashvilleFilter", "Nash"),
    IFRiseFilter(" @ifimage IFRiseFilter", "Rise"),
    IFSierraFilter(" @ifimage IFSierraFilter", "Sierra"),
    IFSutroFilter(" @ifimage IFSutroFilter", "Sutro"),
    IFToasterFilter(" @ifimage IFToasterFilter", "Toast"),
    IFValenciaFilter(" @ifimage IFValenciaFilter", "Valen"),
    IFWaldenFilter(" @ifimage IFWaldenFilter", "Wald"),
    IFXprollFilter(" @ifimage IFXprollFilter", "Xpro");

    public final String tag;
    public final String label;

    private IfImageFilterType(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }
}
