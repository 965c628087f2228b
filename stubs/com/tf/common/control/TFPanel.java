/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.control;

public class TFPanel extends javax.swing.JPanel {
    private int panelStyle;

    public void setPanelStyle(int style) {
        this.panelStyle = style;
    }
}
