/*
 * Maps integer codes to other integer codes through fixed switch tables and returns -1 for any
 * code not listed; several inputs share one output, so neither table can be inverted.
 */
package common;

public class ColorMapping {
    public static int transferFromIso(int code) {
        switch (code) {
            case 1: case 6: case 7: return 3;
            case 4: return 10;
            case 13: return 2;
            case 16: return 6;
            case 18: return 7;
            default: return -1;
        }
    }

    public static int spaceFromIso(int code) {
        switch (code) {
            case 1: return 1;
            case 4: case 5: case 6: case 7: return 2;
            case 9: return 6;
            default: return -1;
        }
    }
}
