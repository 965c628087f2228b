package com.tf.clipart;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Sets the gallery's format, the file kind that Insert and View use, from the format box.
 */
class FormatItemListener implements ItemListener {
	private final ClipArtToolBar toolBar;

	FormatItemListener(ClipArtToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void itemStateChanged(ItemEvent ie) {
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			ClipArtToolBar.getClipArt(toolBar).setFormat(
			        (String) ClipArtToolBar.getFormatBox(toolBar).getSelectedItem());
		}
	}
}
