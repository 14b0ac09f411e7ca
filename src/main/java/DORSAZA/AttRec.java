package DORSAZA;

public class AttRec {
}
