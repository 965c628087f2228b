/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleUtil {
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
