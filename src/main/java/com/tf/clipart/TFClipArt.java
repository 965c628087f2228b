package com.tf.clipart;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import com.tf.common.imageutil.DecodedImage;
import com.tf.common.util.Resources;
import com.tf.xcom.clipart.event.ClipArtEvent;
import com.tf.xcom.clipart.event.ClipArtListener;

/**
 * The clip art gallery: a toolbar, the preview sheet of the overview or of one category, and a
 * status bar. Category 0 is the overview, whose cells are the categories 1 to n.
 */
public class TFClipArt extends JDialog {

	private static Resources resources =
			Resources.getBundle("com.tf.clipart.resources.TFClipArtResource",
			    Locale.getDefault(), TFClipArt.class.getClassLoader());

	StatusBar statusBar = new StatusBar();
	private final ClipArtListener listener;
	private final Vector categories = new Vector();
	private String format = "WMF";
	private final ClipArtToolBar toolBar;
	private final ClipArtPreview preview;
	/** The views opened, as ClipArtSelection, and the place of the one shown. */
	private final Vector history = new Vector();
	private int historyIndex = 0;

	public TFClipArt(Frame owner, ClipArtListener listener) {
		super(owner, resources.getString("clipArt.title"));
		this.listener = listener;
		readCategories();
		toolBar = new ClipArtToolBar(this);
		preview = new ClipArtPreview(this);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(preview), BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		history.addElement(new ClipArtSelection(0, 0));
		display(0);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent we) {
				preview.requestFocusInWindow();
			}
		});
		setSize(560, 340);
	}

	/** Reads the three '|'-separated lists of names, paths and counts in step. */
	private void readCategories() {
		StringTokenizer names = new StringTokenizer(resources.getString("clipArt.categoryNames"), "|");
		StringTokenizer paths = new StringTokenizer(resources.getString("clipArt.categoryPaths"), "|");
		StringTokenizer counts = new StringTokenizer(resources.getString("clipArt.categoryCounts"), "|");
		while (names.hasMoreTokens()) {
			categories.addElement(new ClipArtInfo(names.nextToken(), paths.nextToken(),
			                                      Integer.parseInt(counts.nextToken())));
		}
	}

	public Vector getCategories() {
		return categories;
	}

	public String getFormat() {
		return format;
	}

	void setFormat(String format) {
		this.format = format;
	}

	/** Enables the buttons that apply to the view shown. */
	public void previewLoaded() {
		int category = preview.getSelection().getCategoryIndex();
		toolBar.setButtonEnabled("back", historyIndex > 0);
		toolBar.setButtonEnabled("forward", historyIndex < history.size() - 1);
		toolBar.setButtonEnabled("home", category > 0);
		toolBar.setButtonEnabled("prevCategory", category > 1);
		toolBar.setButtonEnabled("nextCategory", category > 0 && category < categories.size() - 1);
		toolBar.setButtonEnabled("insert", category > 0);
		toolBar.setButtonEnabled("view", category > 0);
	}

	public void actionPerformed(ActionEvent ae) {
		String command = ae.getActionCommand();
		int category = preview.getSelection().getCategoryIndex();
		if (command.equals("back")) {
			retrace(-1);
		} else if (command.equals("forward")) {
			retrace(1);
		} else if (command.equals("home")) {
			open(0, Math.max(category - 1, 0));
		} else if (command.equals("prevCategory")) {
			open(category - 1, 0);
		} else if (command.equals("nextCategory")) {
			open(category + 1, 0);
		} else if (command.equals("insert")) {
			insert();
		} else if (command.equals("view")) {
			view();
		} else if (command.equals("exit")) {
			dispose();
		}
	}

	/** On the overview opens the selected category; in a category inserts the selected clip. */
	void openSelection() {
		ClipArtSelection selection = preview.getSelection();
		if (selection.getCategoryIndex() == 0) {
			open(selection.getSelectedIndex() + 1, 0);
		} else {
			insert();
		}
	}

	/** Opens a new view: the views after the one shown are dropped. */
	private void open(int category, int cell) {
		history.setElementAt(preview.getSelection(), historyIndex);
		history.setSize(historyIndex + 1);
		history.addElement(new ClipArtSelection(category, cell));
		display(historyIndex + 1);
	}

	/** Goes back or forward through the views opened, keeping the cell selected in each. */
	private void retrace(int step) {
		history.setElementAt(preview.getSelection(), historyIndex);
		display(historyIndex + step);
	}

	private void display(int index) {
		historyIndex = index;
		ClipArtSelection selection = (ClipArtSelection) history.elementAt(index);
		ClipArtInfo info = (ClipArtInfo) categories.elementAt(selection.getCategoryIndex());
		preview.load(info.getPath() + "/preview.gif", info.getCount(),
		             selection.getCategoryIndex(), selection.getSelectedIndex());
	}

	private void insert() {
		String path = preview.getImagePath();
		listener.imageSelected(new ClipArtEvent(this, preview.readResource(path),
		                                        ClipArtPreview.getFormatCode(path), path));
	}

	private void view() {
		String path = preview.getImagePath();
		DecodedImage clip = preview.loadImage(path);
		if (clip == null) {
			getToolkit().beep();
			return;
		}
		JDialog window = new JDialog(this, path);
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		window.getContentPane().add(new JLabel(new ImageIcon(clip.getImage())));
		window.pack();
		window.setLocationRelativeTo(this);
		window.setVisible(true);
	}

	/**
	 * Runs the gallery on its own with a ClipArtEventLogger listener. The null owner is Swing's
	 * shared owner frame, which goes away with the dialog, so the run ends when it is closed.
	 */
	public static void main(String[] args) {
		com.tf.common.swing.TFUIManager.initialize();
		new TFClipArt(null, new com.tf.clipartx.ClipArtEventLogger()).setVisible(true);
	}
}
