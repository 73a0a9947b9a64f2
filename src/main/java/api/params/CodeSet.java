/*
 * Holds seven int constants, 1 through 7, as fields of an annotation type.
 */
package api.params;

public @interface CodeSet {
    int codeOne = 1;
    int codeTwo = 2;
    int codeThree = 3;
    int codeFour = 4;
    int codeFive = 5;
    int codeSix = 6;
    int codeSeven = 7;
}
