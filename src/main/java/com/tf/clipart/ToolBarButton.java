package com.tf.clipart;

import javax.swing.SwingConstants;

import com.tf.common.control.TFButton;

/**
 * A gallery toolbar button: its label under its icon, and a description for the status bar.
 */
class ToolBarButton extends TFButton {
	private final String description;

	ToolBarButton(ClipArtToolBar toolBar, String label, String description) {
		this.description = description;
		setText(label);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		// The preview keeps the keyboard focus for its arrow keys.
		setFocusable(false);
	}

	String getDescription() {
		return description;
	}
}
