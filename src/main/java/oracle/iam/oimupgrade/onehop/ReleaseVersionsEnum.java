/*
 * Maps each release name to its dotted version string and looks a release up by that string.
 */
package oracle.iam.oimupgrade.onehop;

public enum ReleaseVersionsEnum {

    R1("11.1.1.3.0"),
    R1PS1("11.1.1.5.0"),
    R1PS2("11.1.1.7.0"),
    R2("11.1.2.0.0"),
    R2PS1("11.1.2.1.0"),
    R2PS2("11.1.2.2.0"),
    R2PS3("11.1.2.3.0");


    String value = null;

    private ReleaseVersionsEnum(String value){
        this.value = value;
    }

    /**
     * Matches the whole string ignoring case and returns null when nothing matches, including for
     * null input.
     */
    public static ReleaseVersionsEnum getEnumFromRelString(String release) {
        ReleaseVersionsEnum retVal = null;
        ReleaseVersionsEnum[] relVersionarr = ReleaseVersionsEnum.values();
        for(ReleaseVersionsEnum enumval : relVersionarr) {
            if (enumval.value.equalsIgnoreCase(release)) {
                retVal = enumval;
                break;
            }
        }

        return retVal;

    }
}
