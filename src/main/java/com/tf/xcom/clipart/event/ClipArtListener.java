package com.tf.xcom.clipart.event;

/**
 * Receives the events of a clip art dialog.
 */
public interface ClipArtListener extends java.util.EventListener {

    /** An image was chosen; the event carries its data, type and name. */
    public void imageSelected( ClipArtEvent ev );

    public void collectionChanged( ClipArtEvent ev );

    /** The dialog is closing. */
    public void selectionCleared( ClipArtEvent ev );

    /** The dialog has opened. */
    public void refresh( ClipArtEvent ev );

    /** The dialog has closed. */
    public void closed( ClipArtEvent ev );
}
