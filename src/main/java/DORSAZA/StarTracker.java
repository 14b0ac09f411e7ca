package DORSAZA;

public class StarTracker {
}
