package DORSAZA;

public class AttitudeDefinitionData {
}
