package DORSAZA;

public class DemConfFile {
}
