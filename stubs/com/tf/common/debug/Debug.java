/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.debug;

public class Debug {
    /** On when the system property tfo.debug is "true", e.g. -Dtfo.debug=true. */
    public static final boolean DEBUG = Boolean.getBoolean("tfo.debug");
}
