/*
 * Library codes, held as non-final public statics; POINTING is 1.
 */
package DORSAZA;

public class EnumEECommon {

////////////////// CFI libraries
public static long POINTING = 1;

}
