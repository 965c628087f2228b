/*
 * Shows one clip-art category as a single preview sheet. load stores the path, item count,
 * category and selection, and then calls render. render decodes the sheet from a class-path
 * resource, copies it into an offscreen image, writes category names when category 0 is shown, and
 * lays out a grid of 82-pixel cells, five per row. A clean copy of the sheet lets highlight erase
 * the old blue frame before it draws a new one and posts a status line to the owning TFClipArt.
 * paint only copies the offscreen image onto the panel.
 */
package com.tf.clipart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

class ClipArtPreview extends JPanel {

	/**
	 * Offscreen sheet that paint shows; highlight draws its frame straight into it.
	 */
	Image image = null;
	/**
	 * Copy of the sheet taken before any frame is drawn; it is used to wipe the previous
	 * highlight.
	 */
	Image selectedImage = null;
	Rectangle[] cells = null;
	int selectedIndex = 0;

	int imageHeight = 0;
	TFClipArt clipArt;
	int rowCount = 0;

	String path = null;
	int categoryIndex = 0;
	int itemCount = 0;
	boolean showNames = false;
	/**
	 * The sheet is drawn this many pixels higher, and highlight lifts its frames by the same
	 * amount so they stay aligned.
	 */
	private static int yOffset = 1;

	public ClipArtPreview(TFClipArt clipArt) {
		this.clipArt = clipArt;
		setLayout(null);
		addMouseListener(new PreviewMouseListener(this));
		addKeyListener(new PreviewKeyListener(this));
		setOpaque(true);
		setBackground(Color.white);
	}

	/**
	 * createImage yields null until the panel is displayable, so the sheet is rebuilt here from
	 * the stored arguments once a peer exists.
	 */
	public void addNotify() {
		super.addNotify();
		load(path, itemCount, categoryIndex, selectedIndex);
	}

	public void paint(Graphics g) {
		super.paint(g);

		if (image == null) {
			return;
		}

		// Source and destination rectangles are the same size, so nothing is scaled. The sheet
		// sits 1 pixel in from the top-left and is cut to the panel height minus 2. The source
		// stays within the sheet: past it, some pipelines draw a previous sheet's pixels.
		int sx1 = 0;
		int sy1 = 0;
		int sx2 = image.getWidth(this);
		int sy2 = Math.min(this.getHeight() - 2, image.getHeight(this));

		int dx1 = 1;
		int dy1 = 1;
		int dx2 = 1 + image.getWidth(this);
		int dy2 = 1 + sy2;

		g.drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, this);
	}

	public void load(String path, int count, int catIdx, int selIdx) {
		this.path = path;
		this.categoryIndex = catIdx;
		this.itemCount = count;
		this.selectedIndex = selIdx;
		this.showNames = false;
		// Category 0 lists the other categories, so its cells are labelled by name.
		if (this.categoryIndex == 0) {
			this.showNames = true;
		}

		render();

		if (image != null) {
			this.setPreferredSize(new Dimension(
			                                    image.getWidth(this),
			                                    image.getHeight(this)));
		}
		this.revalidate();
		this.repaint();
	}

	public void flush() {
		if (image != null) {
			image.flush();
			image = null;
		}
	}

	// draws the preview sheet and lays out one 82x82 cell per clip art, five per row
	void render() {
		// The old sheet is dropped first, so an early return below leaves image null and paint
		// draws nothing.
		flush();

		com.tf.common.imageutil.DecodedImage srcImage = loadImage(path);
		if (srcImage == null) {
			return;
		}

		imageHeight = srcImage.getHeight();
		image = createImage(srcImage.getWidth(), imageHeight);
		if (image == null) {
			return;
		}

		Graphics g = image.getGraphics();
		try {
			srcImage.draw(g, 0, 0 - yOffset, srcImage.getWidth(), imageHeight, this);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		// Rows round up on a 79-pixel pitch: a 400-pixel sheet gives 5 full rows plus a 5-pixel
		// remainder, so 6 rows and 30 cells.
		rowCount = imageHeight / 79;
		int remainder = imageHeight % 79;
		if (remainder != 0) {
			rowCount += 1;
		}

		int index = 0;
		cells = new Rectangle[rowCount * 5];
		for (int y = 0; y < rowCount; y++) {
			for (int x = 0; x < 5; x++) {
				index = y * 5 + x;
				// This simplifies to 79*x and 79*y, so cell 7 (row 1, column 2) sits at (158, 79);
				// 82-pixel squares on a 79 pitch overlap their neighbours by 3 pixels.
				cells[index] = new Rectangle(3 * (x + 1) + 76 * x - 3,
				                             3 * (y + 1) + 76 * y - 3,
				                             82, 82);
			}
		}

		g.setColor(Color.black);
		// itemCount must not exceed rowCount*5 or cells[i] is out of range; in category 0, cell i
		// shows the name of category i+1, centred with its baseline 10 pixels above the cell
		// bottom.
		for (int i = 0; i < itemCount; i++) {
			Rectangle rect = cells[i];

			if (showNames) {
				String name = ((ClipArtInfo) clipArt.getCategories().elementAt(
				                                                                           i + 1)).getName();
				FontMetrics fm = g.getFontMetrics();
				int w = fm.stringWidth(name);
				g.drawString(name, rect.x + (rect.width - w) / 2, rect.y
						+ rect.height - 10);
			}
		}
		g.dispose();

		// The snapshot is taken after the names but before highlight, so restoring it keeps the
		// labels and removes only the frame.
		selectedImage = createImage(srcImage.getWidth(), imageHeight);
		g = selectedImage.getGraphics();
		g.drawImage(image, 0, 0, this);
		g.dispose();
		highlight(selectedIndex);
		clipArt.previewLoaded();
	}

	void highlight(int selIndex) {
		String status = null;
		if (image == null) {
			return;
		}

		Graphics g = image.getGraphics();

		// On the first call after render the sheet has no frame yet, so with an unchanged index
		// nothing needs restoring.
		if (selIndex != selectedIndex) {
			g.drawImage(selectedImage, 0, 0, this);
			selectedIndex = selIndex;
		}

		Rectangle r = cells[selectedIndex];
		g.setColor(Color.blue);
		// Draw Rectangle on ClipArt
		g
		                           .drawRect(r.x + 3, r.y + 3 - yOffset, r.width - 7, r.height - 7);
		g
		                           .drawRect(r.x + 4, r.y + 4 - yOffset, r.width - 9, r.height - 9);
		g.drawRect(r.x + 5, r.y + 5 - yOffset, r.width - 11, r.height - 11);

		this.scrollRectToVisible(r);

		g.dispose();
		repaint();

		// Update the status (category name, index and count)
		Vector categories = clipArt.getCategories();

		ClipArtInfo catInfo = null;

		// Category 0 reports the selected category's name and item count; any other category
		// reports position out of total, so selectedIndex 2 gives 3/ followed by the count.
		if (showNames) {
			status = ((ClipArtInfo) categories.elementAt(selectedIndex + 1))
			                   .getName() + " : "
			                   + (((ClipArtInfo) categories
			                          .elementAt(selectedIndex + 1)).getCount());
		} else {
			catInfo = (ClipArtInfo) categories.elementAt(categoryIndex);
			status = catInfo.getName() + " : " + (selectedIndex + 1) + "/"
			                   + catInfo.getCount();
		}

		clipArt.statusBar.setStatus(status);
	}

	public static int getFormatCode(String path) {
		int formatCode = -1;
		// With no dot, lastIndexOf gives -1 and the whole path becomes the suffix; an unrecognised
		// suffix returns -1.
		int index = path.lastIndexOf('.');
		String suffix = path.substring(index + 1);

		if (suffix.equalsIgnoreCase("WMF") || suffix.equalsIgnoreCase("EMF")) {
			// metafile
			formatCode = 2;
		} else if (suffix.equalsIgnoreCase("GIF")) {
			formatCode = 0;
		} else if (suffix.equalsIgnoreCase("JPG")
		                   || suffix.equalsIgnoreCase("JPEG")) {
			formatCode = 1;
		} else if (suffix.equalsIgnoreCase("BMP")) {
			formatCode = 3;
		} else if (suffix.equalsIgnoreCase("PNG")) {
			formatCode = 4;
		}
		return formatCode;
	}

	/**
	 * Reads a resource into a byte array.
	 * 
	 * @param path
	 *            path of the resource
	 * @return if the reading was successful, returns the byte array of the
	 *         resource. else null.
	 */
	public byte[] readResource(String path) {
		// Backslashes become slashes, and the leading slash makes the name absolute on the class
		// path.
		String resourcePath = "/" + path.replace('\\', '/');
		InputStream resourceStream = getClass().getResourceAsStream(resourcePath);
		byte[] result = null;
		try {
			// available is only an estimate, so the buffer is at least 4096 bytes and the loop
			// reads until end of stream; a missing resource ends in the catch and yields null.
			int size = resourceStream.available();
			byte[] temp = new byte[Math.max(size, 4096)];

			ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
			int i;
			while ((i = resourceStream.read(temp)) != -1) {
				baos.write(temp, 0, i);
			}
			result = baos.toByteArray();
		} catch (Exception ie) {
			if (com.tf.common.debug.Debug.DEBUG)
				System.out.println(ie.getMessage());
			result = null;
		} finally {
			try {
				if (resourceStream != null)
					resourceStream.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Decodes the image resource at the given path.
	 */
	public com.tf.common.imageutil.DecodedImage loadImage(String path) {
		byte[] data = this.readResource(path);
		com.tf.common.imageutil.DecodedImage img = decodeImage(data, getFormatCode(path));
		return img;
	}

	public com.tf.common.imageutil.DecodedImage decodeImage(byte[] data, int format) {
		com.tf.common.imageutil.DecodedImage img = null;
		// Every Throwable, out-of-memory included, is absorbed and null is returned, which makes
		// render leave the panel empty.
		try {
			img = new com.tf.common.imageutil.DecodedImage(data, format);
		} catch (OutOfMemoryError e) {
			if (com.tf.common.debug.Debug.DEBUG)
				System.out.println(e.getMessage());
		} catch (Throwable e) {
			if (com.tf.common.debug.Debug.DEBUG)
				System.out.println(e.getMessage());
		}
		return img;
	}

	public int indexAt(Point p) {
		int index = -1;
		// Cells overlap, so a point in a shared strip goes to the lower index; the result can name
		// an empty cell past itemCount, and -1 means no cell.
		for (int i = 0; i < 5 * rowCount; i++) {
			if (cells[i].contains(p)) {
				index = i;
				break;
			}
		}
		return index;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public ClipArtSelection getSelection() {
		return new ClipArtSelection(categoryIndex, selectedIndex);
	}

	public String getImagePath() {
		ClipArtInfo catInfo = ((ClipArtInfo) clipArt.getCategories()
		                               .elementAt(categoryIndex));
		String logicalPath = catInfo.getPath();

		// The index is padded to three digits, so 7 becomes 007 and 42 becomes 042, while four or
		// more digits get no padding; Locale.US keeps the lowercased extension independent of the
		// default locale.
		int cnt = 3 - String.valueOf(selectedIndex).length();

		String zeros = "";
		while (cnt-- > 0) {
			zeros += "0";
		}

		return logicalPath + "/" + zeros + selectedIndex + "."
		                   + clipArt.getFormat().toLowerCase(Locale.US);
	}
}
