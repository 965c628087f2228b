package com.tf.clipart;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The arrow keys move the selection by a cell or a row, within the items; Enter opens it.
 */
class PreviewKeyListener extends KeyAdapter {
	private final ClipArtPreview preview;

	PreviewKeyListener(ClipArtPreview preview) {
		this.preview = preview;
	}

	public void keyPressed(KeyEvent ke) {
		int step;
		switch (ke.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			step = -1;
			break;
		case KeyEvent.VK_RIGHT:
			step = 1;
			break;
		case KeyEvent.VK_UP:
			step = -5;
			break;
		case KeyEvent.VK_DOWN:
			step = 5;
			break;
		case KeyEvent.VK_ENTER:
			ke.consume();
			preview.clipArt.openSelection();
			return;
		default:
			return;
		}
		// Consumed, so the scroll pane does not scroll as well.
		ke.consume();
		int index = preview.selectedIndex + step;
		if (index >= 0 && index < preview.itemCount) {
			preview.highlight(index);
		}
	}
}
