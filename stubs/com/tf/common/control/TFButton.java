/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.control;

public class TFButton extends javax.swing.JButton {
}
