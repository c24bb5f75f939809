package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountFormatter {
    /**
     * A count as shown in the app: below 10000 as is, above in units of ten thousand ("w") with
     * one decimal, e.g. 12000 gives "1.2w" and 10000 gives "1w".
     */
    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal w = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }
}
