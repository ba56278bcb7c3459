package co.calvotro.clover.ModelClasses;

public class FeatureBankObject {
}
