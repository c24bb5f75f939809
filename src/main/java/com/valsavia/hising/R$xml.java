/*
 * Holds int identifiers for four XML resources, ascending in value but skipping 2132017155 to
 * 2132017157.
 */
package com.valsavia.hising;

public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int network_security_config = 2132017158;

    private R$xml() {
    }
}
