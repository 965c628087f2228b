package com.tf.clipart;

/**
 * A view of the gallery: the category shown and the cell selected in it.
 */
class ClipArtSelection {
	private final int categoryIndex;
	private final int selectedIndex;

	ClipArtSelection(int categoryIndex, int selectedIndex) {
		this.categoryIndex = categoryIndex;
		this.selectedIndex = selectedIndex;
	}

	int getCategoryIndex() {
		return categoryIndex;
	}

	int getSelectedIndex() {
		return selectedIndex;
	}
}
