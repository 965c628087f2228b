package com.tf.clipart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows a toolbar button's description in the status bar while the pointer is over it.
 */
class ToolBarMouseListener extends MouseAdapter {
	private final ClipArtToolBar toolBar;

	ToolBarMouseListener(ClipArtToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void mouseEntered(MouseEvent me) {
		ClipArtToolBar.getClipArt(toolBar).statusBar.showHint(((ToolBarButton) me.getSource()).getDescription());
	}

	public void mouseExited(MouseEvent me) {
		ClipArtToolBar.getClipArt(toolBar).statusBar.showHint(null);
	}
}
