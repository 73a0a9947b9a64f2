/*
 * Status codes 0 through 5 as int constants on a source-retained annotation, declared out of
 * numeric order.
 */
package api.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusCodes {
    int statusTwo = 2;
    int statusThree = 3;
    int statusFour = 4;
    int statusFive = 5;
    int statusZero = 0;
    int statusOne = 1;
}
