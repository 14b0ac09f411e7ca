package DORSAZA;

public class ParamModel {
}
