/*
 * Forwards three ClipArtDialog window events to the dialog: open fires refresh, closing fires
 * selection cleared, and closed fires closed. Instances come only from the package constructor
 * that takes a ClipArtDialogAccessTag, which ignores the tag.
 */
package com.tf.clipartx;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
  * Listener for the open and close window events
  * of ClipArtDialog
  */
class ClipArtWindowListener extends WindowAdapter {
    private final ClipArtDialog owner;
    private ClipArtWindowListener(ClipArtDialog owner){
        this.owner = owner;
    }

    public void windowOpened(WindowEvent we) {
        owner.fireRefresh();
    }
    
    public void windowClosed(WindowEvent we) {
        owner.fireClosed();
    }
    
    public void windowClosing(WindowEvent we) {
        owner.fireSelectionCleared();
    }

    ClipArtWindowListener(ClipArtDialog owner, ClipArtDialogAccessTag tag) {
        this(owner);
    }
}
