package DORSAZA;

public class AngleModel {
}
