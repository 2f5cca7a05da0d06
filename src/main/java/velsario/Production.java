package velsario;

/**
 * The production screen of the full program is not part of this project. The reports use only its
 * rounding helper.
 */
public class Production {

    public static double RoundTo2Decimals(double value) {
        // Rounds to two places with halves going up: 12.3456 becomes 1234.56, then 1235, then
        // 12.35.
        return Math.round(value * 100) / 100.0;
    }
}
