package com.tf.clipart;

/**
 * A gallery category: its name, the folder of its preview sheet and clips, and its clip count.
 */
class ClipArtInfo {
	private final String name;
	private final String path;
	private final int count;

	ClipArtInfo(String name, String path, int count) {
		this.name = name;
		this.path = path;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public int getCount() {
		return count;
	}
}
