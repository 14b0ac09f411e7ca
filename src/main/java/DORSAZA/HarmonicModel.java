package DORSAZA;

public class HarmonicModel {
}
