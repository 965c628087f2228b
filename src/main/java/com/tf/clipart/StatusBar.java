package com.tf.clipart;

/**
 * The gallery's status line. A hint, such as a button's description, shows over the status until
 * it is taken away.
 */
class StatusBar extends javax.swing.JLabel {
	private String status = " ";

	void setStatus(String status) {
		this.status = status;
		setText(status);
	}

	/** Shows the hint, or the status again when the hint is null. */
	void showHint(String hint) {
		setText(hint != null ? hint : status);
	}
}
