/*
 * Builds a non-floating toolbar of eight buttons plus a WMF/GIF format combo box, and forwards
 * every button action to TFClipArt. Labels come from one resource string split on '|', and
 * tooltips come from numbered desc keys. Every button except exit starts disabled, and TFClipArt
 * later switches buttons on or off by action command through setButtonEnabled. Format changes go
 * to a separate item listener that is attached once the box shows the current format.
 */
package com.tf.clipart;

import com.tf.common.control.TFButton;
import com.tf.common.control.TFComboBox;
import com.tf.common.control.TFToolBar;
import com.tf.common.util.Resources;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

public class ClipArtToolBar extends TFToolBar implements
		ActionListener {
        
    private final static String IMAGE_DIR = "com/tf/clipart/images/";
    
    /**
     * ICON_FILES, BUTTON_IDS and the label and desc resources are parallel arrays: index i of each
     * belongs to the same button.
     */
    private final static String[] ICON_FILES = {
    	IMAGE_DIR + "clipart_HistoryBack_18.gif",
    	IMAGE_DIR + "clipart_HistoryForward_18.gif",
    	IMAGE_DIR + "clipart_Up_18.gif",
    	IMAGE_DIR + "clipart_PreviousCategory_18.gif",
    	IMAGE_DIR + "clipart_NextCategory_18.gif",
    	IMAGE_DIR + "clipart_InsertClipart_18.gif",
    	IMAGE_DIR + "clipart_ClipPreview_18.gif",
    	IMAGE_DIR + "clipart_Exit_18.gif"
    };
    
    private final static String[] BUTTON_IDS = {
    	"back",	"forward",	"home",	"prevCategory",	"nextCategory", "insert",	"view",	"exit"
    };
    
	private TFClipArt clipArt;

	// Resources
	private static Resources resources = 
			Resources.getBundle("com.tf.clipart.resources.TFClipArtResource",
			    Locale.getDefault(), ClipArtToolBar.class.getClassLoader());

	private final String[] formats = {"WMF", "GIF"};
	private TFComboBox formatBox = new TFComboBox(formats);
        
	public ClipArtToolBar(TFClipArt clipArt) {
		this.clipArt = clipArt;
		buildToolBar();
	}
         
        /**
          * creates and adds tool bar items.
          */
        private void buildToolBar() {
            setFloatable(false);                        
            // The label string must split into at least eight tokens, one for each entry in
            // BUTTON_IDS.
            String res = resources.getString("clipArt.toolbar");
            StringTokenizer st = new StringTokenizer(res, "|");
            String[] labels = new String[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens()) {
                labels[i++] = st.nextToken();
            }

            ToolBarMouseListener mouseListener = new ToolBarMouseListener(this);

            for (i=0; i<BUTTON_IDS.length; i++) {                
            	ToolBarButton btn = new ToolBarButton(this, 
		                                labels[i],
		                                resources.getString("clipArt.toolbar.desc" + i));
            	
            	btn.addActionListener(this);
                btn.addMouseListener(mouseListener);
                btn.setActionCommand(BUTTON_IDS[i]);
                
                // set 3-state icons
                setButtonIcons(btn, ICON_FILES[i]);
                add(btn);

				// Only index 7, exit, starts enabled; the rest stay disabled until
				// setButtonEnabled is called.
				if (i != 7) {
					btn.setEnabled(false);
				}
				// add separator
				if (i == 1 || i == 2 || i == 4 || i == 6) {
					// The resulting order is back forward | home | prevCategory nextCategory |
					// format box, insert, view | exit.
					addSeparator();
				}
				if (i == 4) { // add the format combo box
					formatBox.setMaximumSize(formatBox.getPreferredSize());
					add(formatBox);
				}
			}

			// Set the format combo box
			formatBox.setSelectedItem(clipArt.getFormat());
			// The listener is attached after the initial selection is set, so setting it fires no
			// format change.
			formatBox.addItemListener(new FormatItemListener(this));
        
			setBorder(BorderFactory.createEtchedBorder());
        }
        
        private void setButtonIcons(AbstractButton button, String fileName){
                Icon[] icons = com.tf.common.swing.IconLoader.loadIcons(fileName,18,this.getClass());
                button.setIcon(icons[0]); // normal
                button.setRolloverIcon(icons[1]); //  rollover
                button.setDisabledIcon(icons[2]); // disable state
        }
        
	public void actionPerformed(ActionEvent ae) {
		clipArt.actionPerformed(ae);
	}
        
    /**
      * sets the given button's enabled state.
      */
	public void setButtonEnabled(String command, boolean enabled) {
		// Only TFButton children are checked; the first one with a matching action command is
		// changed, and an unknown command changes nothing.
		JButton btn = null;
		Component comp = null;
		for (int i = 0; i < getComponentCount(); i++) {
			comp = getComponent(i);
			if (comp instanceof TFButton) {
				btn = (JButton) comp;
				if (btn.getActionCommand().equals(command)) {
					btn.setEnabled(enabled);
					break;
				}
			}
		}

	}

	/**
	 * These static package accessors expose the private fields to other classes in this package.
	 */
	static TFComboBox getFormatBox(ClipArtToolBar toolBar) {
		return toolBar.formatBox;
	}

	static TFClipArt getClipArt(ClipArtToolBar toolBar) {
		return toolBar.clipArt;
	}

}
