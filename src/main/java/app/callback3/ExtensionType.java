/*
 * Tags cached animation files as JSON or zip by extension; tempName prefixes ".temp", so ZIP gives
 * ".temp.zip".
 */
package app.callback3;

public enum ExtensionType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExtensionType(String extension) {
        this.extension = extension;
    }

    public String tempName() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
