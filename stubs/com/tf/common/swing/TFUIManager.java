/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.swing;

import javax.swing.UIManager;

public class TFUIManager {

    /** Sets the platform look and feel; Swing's default stays when that fails. */
    public static void initialize() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
