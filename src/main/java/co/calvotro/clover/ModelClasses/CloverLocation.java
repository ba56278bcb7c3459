package co.calvotro.clover.ModelClasses;

public class CloverLocation {
}
