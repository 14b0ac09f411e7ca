package DORSAZA;

public class MatrixModel {
}
