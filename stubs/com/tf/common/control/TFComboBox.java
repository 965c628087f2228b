/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.control;

public class TFComboBox extends javax.swing.JComboBox {
    public TFComboBox(Object[] items) {
        super(items);
    }
}
