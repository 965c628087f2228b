package com.tf.clipart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click selects the cell under the pointer; a double click opens it. A point off the items does
 * nothing.
 */
class PreviewMouseListener extends MouseAdapter {
	private final ClipArtPreview preview;

	PreviewMouseListener(ClipArtPreview preview) {
		this.preview = preview;
	}

	public void mouseClicked(MouseEvent me) {
		preview.requestFocusInWindow();
		int index = preview.indexAt(me.getPoint());
		if (index < 0 || index >= preview.itemCount) {
			return;
		}
		preview.highlight(index);
		if (me.getClickCount() == 2) {
			preview.clipArt.openSelection();
		}
	}
}
