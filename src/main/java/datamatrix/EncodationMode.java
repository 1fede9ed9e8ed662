/*
 * Lists seven encodation modes, whose ordinals index EncodationModeSwitchMap's table.
 */
package datamatrix;

public enum EncodationMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE
}
