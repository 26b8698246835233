package vrts.onegui.vm.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import vrts.onegui.util.NumUtil;
import vrts.onegui.util.VoStringUtil;
import vrts.util.resource.VLocalizedResource;

public class VNumUtil extends NumUtil {

    /** Display size long */
    public static int LONG_DISPLAY = 0;
    /** Display size short */
    public static int SHORT_DISPLAY = 1;
    /**
     * Read once at class load. The unit labels are looked up from it on every call.
     */
    private static VLocalizedResource resource = VoConstants.guiLocalizedResource;

    /**
     * Converts an unsigned (long) number of <code>blocks</code>
     * into a string that is in units of Kilobytes, Megabytes,
     * Gigabytes or Terabytes.
     * @param size - long number of blocks .
     * @param scale - target unit: 1 kilo, 2 mega, 3 giga, 4 tera;
     * any other value returns the block count
     * @param blockSize - block size in bytes
     * @return String representation of the size as a whole number of the
     * selected unit, or of a smaller unit if the size is below one of it.
     */
    public static final String sizetounits( long size,
            byte scale,
            int blockSize) {
        // Zero returns "0" with no unit suffix. size * blockSize must fit in a long.
        if (size == 0) return "0";
        long blocks = size * blockSize;

        switch (scale) {
        case 1:
            if (blocks < NumUtil.KILO) return Long.toString(size)+"s"; // in case it rounds down to zero.
            // Integer division truncates, so 1.9 units shows as 1.
            return Long.toString(blocks / NumUtil.KILO)+"k";
        case 2:
            // Below one of the chosen unit, each case falls back to the next smaller unit.
            if (blocks < NumUtil.MEGA) return sizetounits(size, (byte) 1, blockSize);
            return Long.toString(blocks / NumUtil.MEGA)+"m";
        case 3:
            if (blocks < NumUtil.GIGA) return sizetounits(size, (byte) 2, blockSize);
            return Long.toString(blocks / NumUtil.GIGA)+"g";
        case 4:
            if (blocks < NumUtil.TERA) return sizetounits(size, (byte) 3, blockSize);
            return Long.toString(blocks / NumUtil.TERA)+"t";
        // Any other scale returns the raw block count with an "s" suffix.
        default:
            return Long.toString(size)+"s";
        }
    }

    /**
     *  Converts an unsigned <code>long</code> integer
     *  of <code>blocks</code> to a <code>String</code>
     *  in <code>kilobytes</code>.
     *  @param blocks - size in blocks
     *  @param fix - digits right of radix
     *  @param blockSize - block size in bytes
     */
    private static String sizeToKilo(long blocks, int fix, int blockSize) {
        // The long byte count is cast to float, which keeps about seven significant digits. Any
        // exception leaves "0". With fix 0, Math.round returns an int, which caps at
        // Integer.MAX_VALUE.
        String result = "0";
        float rounded = setPrecision((float)(blocks*blockSize)/(float)NumUtil.KILO, fix);
        try {
            if (fix == 0) {
                result = Integer.toString(Math.round(rounded));
            } else {
                result =  Float.toString(rounded);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     *  Converts an unsigned <code>long</code> integer
     *  of <code>blocks</code> to a <code>String</code>
     *  in <code>megabytes</code>.
     *  @param blocks - size in blocks
     *  @param fix - digits right of radix
     *  @param blockSize - block size in bytes
     */
    private static String sizeToMega(long blocks, int fix, int blockSize) {
        String result = "0";
        float rounded = setPrecision((float)(blocks*blockSize)/(float)NumUtil.MEGA, fix);
        try {
            if (fix == 0) {
                result = Integer.toString(Math.round(rounded));
            } else {
                result =  Float.toString(rounded);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     *  Converts an unsigned <code>long</code> integer
     *  of <code>blocks</code> to a <code>String</code>
     *  in <code>Gigabytes</code>.
     *  @param blocks - size in blocks
     *  @param fix - digits right of radix
     *  @param blockSize - block size in bytes
     */
    private static String sizeToGiga(long blocks, int fix, int blockSize) {
        String result = "0";
        float rounded = setPrecision((float)(blocks*blockSize)/(float)NumUtil.GIGA, fix);
        try {
            if (fix == 0) {
                result = Integer.toString(Math.round(rounded));
            } else {
                result =  Float.toString(rounded);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     *  Converts an unsigned <code>long</code> integer
     *  of <code>blocks</code> to a <code>String</code>
     *  in <code>Terabytes</code>.
     *  @param blocks - size in blocks
     *  @param fix - digits right of radix
     *  @param blockSize - block size in bytes
     */
    private static String sizeToTera(long blocks, int fix, int blockSize) {
        String result = "0";
        float rounded = setPrecision((float)(blocks*blockSize)/(float)NumUtil.TERA, fix);
        try {
            if (fix == 0) {
                result = Integer.toString(Math.round(rounded));
            } else {
                result =  Float.toString(rounded);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     *  Converts an unsigned <code>long</code> integer
     *  of <code>blocks</code> to a <code>String</code>.
     *  @param blocks - size in blocks
     */
    private static String sizeToBlocks(long blocks) {
        String result = "0";
        try {
            result = Long.toString(blocks);
        } catch (Exception e) {}
        return result;
    }

    /**
     * Formats a number string with a leading zero before and a zero after
     * the decimal separator where needed, padded with zeros to
     * <code>fix</code> digits right of the radix.
     */
    private static String formatForDisplay(String input, int fix) {
        // Uses the default locale's separator, which matches DecimalFormat's symbols. "#.0" always
        // emits one fractional digit and drops a leading zero, so 0.5 first formats as ".5" and a
        // "0" is prepended. When fix is above 1, zeros are only appended. For example, 1.25
        // formats as "1.2", and with fix 3 becomes "1.200". Any parse failure returns "0".
        String output = "0";
        try {
            StringBuffer calc = new StringBuffer();
            char dc = (new DecimalFormatSymbols()).getDecimalSeparator();
            String dcs = (new StringBuffer().append(dc)).toString();

            if (input.equals(dcs)) {
                input = "0"+dcs+"0";
            }
            double number = Double.valueOf(input).doubleValue();
            DecimalFormat df = new DecimalFormat("#.0");
            String formatted = df.format(number);
            if (formatted == null || formatted.equals(""))
                return output;
            String leftPart = formatted.substring(0, 1);
            String rightPart = formatted.substring(formatted.length()-1);
            if (leftPart.equals(dcs)) {
                calc.append("0");
            }
            calc.append(formatted);
            if (rightPart.equals(dcs)) {
                calc.append("0");
            }
            if ((fix-1) > 0){
                int i = calc.toString().indexOf(dcs);
                int length = calc.toString().length()-1-i;
                if (length < fix) {
                    for (int j=length; j<fix; j++) {
                        calc.append("0");
                    }
                }
            }
            output = calc.toString();
        } catch (Exception e) {}
        return output;
    }

    /**
     * Converts a <code>long</code> integer
     * size to a <code>String</code> in its correct display units.
     * @param blocks
     * @param unit - 0 sectors, 1 KB, 2 MB, 3 GB, 4 TB, any other value
     *  chooses the unit automatically
     * @param blockSize - block size in bytes
     */
    public static final String sizeToGridDisplayUnits(long blocks,
            byte unit,
            int blockSize) {
        // Short labels with zero decimals.
        return sizeToGridDisplayUnits(blocks, unit, SHORT_DISPLAY, 0, blockSize);
    }

    /**
     * Converts a <code>long</code> integer
     * size to a <code>String</code> in its correct display units.
     * If <code>unit</code> is not one of 0 to 4,
     * an optimized display unit will be returned.
     * @param blocks - size in blocks
     * @param unit - 0 sectors, 1 KB, 2 MB, 3 GB, 4 TB, any other value
     *  chooses the unit automatically
     * @param mode - either <code>SHORT_DISPLAY</code> or <code>LONG_DISPLAY</code>
     * @param fix - maximum digits right of radix
     * @param blockSize - block size in bytes
     */
    public static final String sizeToGridDisplayUnits(long blocks,
            byte unit,
            int mode,
            int fix,
            int blockSize) {
        try {
            if (blocks == 0) return "0";
            // Automatic unit choice uses this byte total: the largest unit of which the size is at
            // least one whole unit.
            long full = blocks * blockSize;

            final String TB = " " + resource.getText("TB");
            final String GB = " " + resource.getText("GB");
            final String MB = " " + resource.getText("MB");
            final String KB = " " + resource.getText("KB");
            final String SECTORS = " " + resource.getText("SECTORS");

            switch (unit) {
            case 4:
                // Each branch scales and rounds to fix decimals, strips zeros, then reformats and
                // pads for display.
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToTera(blocks, fix, blockSize)), fix)  + TB;
                return formatForDisplay(stripZeros(sizeToTera(blocks, fix, blockSize)), fix) + NumUtil.TSTRING;
            case 3:
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToGiga(blocks, fix, blockSize)), fix) + GB;
                return formatForDisplay(stripZeros(sizeToGiga(blocks, fix, blockSize)), fix) + NumUtil.GSTRING;
            case 2:
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToMega(blocks, fix, blockSize)), fix) + MB;
                return formatForDisplay(stripZeros(sizeToMega(blocks, fix, blockSize)), fix) + NumUtil.MSTRING;
            case 1:
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToKilo(blocks, fix, blockSize)), fix) + KB;
                return formatForDisplay(stripZeros(sizeToKilo(blocks, fix, blockSize)), fix) + NumUtil.KSTRING;
            case 0:
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToBlocks(blocks)), 0) + SECTORS;
                return formatForDisplay(stripZeros(sizeToBlocks(blocks)), 0) + NumUtil.SSTRING;
            default:
                if(full >= NumUtil.TERA) {
                    if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToTera(blocks, fix, blockSize)), fix) + TB;
                    return formatForDisplay(stripZeros(sizeToTera(blocks, fix, blockSize)), fix) + NumUtil.TSTRING;
                }
                if(full >= NumUtil.GIGA) {
                    if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToGiga(blocks, fix, blockSize)), fix) + GB;
                    return formatForDisplay(stripZeros(sizeToGiga(blocks, fix, blockSize)), fix) + NumUtil.GSTRING;
                }
                if(full >= NumUtil.MEGA) {
                    if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToMega(blocks, fix, blockSize)), fix) + MB;
                    return formatForDisplay(stripZeros(sizeToMega(blocks, fix, blockSize)), fix) + NumUtil.MSTRING;
                }
                if(full >= NumUtil.KILO) {
                    if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToKilo(blocks, fix, blockSize)), fix) + KB;
                    return formatForDisplay(stripZeros(sizeToKilo(blocks, fix, blockSize)), fix) + NumUtil.KSTRING;
                }
                if (mode == SHORT_DISPLAY) return formatForDisplay(stripZeros(sizeToBlocks(blocks)), 0) + SECTORS;
                return formatForDisplay(stripZeros(sizeToBlocks(blocks)), 0) + NumUtil.SSTRING;
            }
        } catch (Exception e) {}
        // Reached only when an exception was swallowed above.
        return "0";
    }

    /**
     * stripZeros, strips the '0' characters from a number string that
     * contains a decimal separator.
     */
    private static String stripZeros(String string) {
        char dc = (new DecimalFormatSymbols()).getDecimalSeparator();
        int index = string.indexOf((new StringBuffer().append(dc)).toString());
        // Strings without a separator are returned unchanged, so an integer like "100" keeps its
        // zeros.
        if (index > -1) {
            return VoStringUtil.stripCharacter(string, '0');
        } else
            return string;
    }

    /**
     * Converts a display size string, such as "10 MB", into a
     * <code>long</code> size. Only the first character after the space
     * is kept as the unit.
     * @param input display size to convert
     * @param unit passed on to <code>sizeToLong</code>
     */
    public final static long displaySizeToLong(String input, int unit)
    throws NumberFormatException {
        // An empty input after stripping gives 0. If a space remains, it must be followed by at
        // least one character, since only that first character is kept as the unit.
        input = VoStringUtil.stripWhite(input);
        if (input.length() <= 0) return 0;
        StringBuffer test = new StringBuffer();
        int space = input.indexOf(' ');
        if (space < 0) {
            test.append(input);
        } else {
            test.append(input.substring(0, space));
            test.append(input.substring(space+1, space+2));
        }
        return sizeToLong(test.toString(), unit);
    }

    /**
     * Multiplies by 10^precision, rounds, and divides back. 3.14159 with precision 2 gives
     * round(314.159) = 314, so 3.14. A precision of 0 or less rounds to a whole number. The float
     * result is not always an exact decimal.
     */
    public static final float setPrecision(float value, int precision)
    {
        int fix = 1;
        for (int e=0; e<precision; e++) {
            fix = fix * 10;
        }
        return ((float)Math.round(value * fix) / (float)fix);
    }
}
