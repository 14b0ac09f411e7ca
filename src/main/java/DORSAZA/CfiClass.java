package DORSAZA;

/**
 * Base of the CFI classes that only offer static services.<BR>
 */
public class CfiClass {
}
